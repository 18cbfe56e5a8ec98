/*
 * Sends one-key login tokens and the operator; provider defaults to "mob", but shareUserId follows
 * it with no default, so keeping that default needs shareUserId passed by name.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 一键登录
 */
class OneKeyLoginApi(
    @HttpRename("token")
    var token: String,
    @HttpRename("opToken")
    var opToken: String,
    @HttpRename("operator")
    var operator: String,
    @HttpRename("provider")
    var provider: String = "mob",
    @HttpRename("shareUserId")
    var shareUserId: Int?,
) : IRequestApi {
    override fun getApi(): String {
        return "/user/phone/onekey"
    }
}
