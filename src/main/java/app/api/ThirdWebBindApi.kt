/*
 * Sends code and from to the third web bind path; state and client both default to 1.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 三方授权获取accesstoken
 */
class ThirdWebBindApi(

    @HttpRename("code")
    var code: String,
    @HttpRename("state")
    var state: Int = 1,
    @HttpRename("from")
    var from: String,
    @HttpRename("client")
    var client: Int = 1

) : IRequestApi {
    override fun getApi(): String = "/user/third/web/bind"
}
