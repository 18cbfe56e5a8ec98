/*
 * Request descriptor for the bind-cancel endpoint, sending one id parameter.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class BindCancelApi(
    @HttpRename("id")
    var id: Int
) : IRequestApi {
    override fun getApi(): String = "/user/bind/cancel"
}
