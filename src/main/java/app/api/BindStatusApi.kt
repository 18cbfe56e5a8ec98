/*
 * Parameterless request for the bind-status path; it carries no fields.
 */
package app.api

import com.hjq.http.config.IRequestApi

class BindStatusApi() : IRequestApi {
    override fun getApi(): String = "/user/bind/status"
}
