/*
 * Parameterless request whose only content is the user detail path.
 */
package app.api

import com.hjq.http.config.IRequestApi

class UserDetailApi() : IRequestApi {

    override fun getApi(): String {
        return "/user/detail"
    }
}
