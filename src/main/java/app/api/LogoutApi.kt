/*
 * Parameterless request; getApi returns only the account logout path.
 */
package app.api

import com.hjq.http.config.IRequestApi

class LogoutApi() : IRequestApi {

    override fun getApi(): String {
        return "/user/account/logout"
    }
}
