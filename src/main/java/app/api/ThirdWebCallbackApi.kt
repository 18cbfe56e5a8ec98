/*
 * Has the same fields as ThirdWebBindApi plus a nullable shareUserId, sent to the callback path;
 * state and client default to 1.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 三方授权获取accesstoken
 */
class ThirdWebCallbackApi(

    @HttpRename("code")
    var code: String,
    @HttpRename("state")
    var state: Int = 1,
    @HttpRename("from")
    var from: String,
    @HttpRename("client")
    var client: Int = 1,
    @HttpRename("shareUserId")
    var shareUserId: Int?

) : IRequestApi {
    override fun getApi(): String = "/user/third/web/callback"
}
