/*
 * Logs in with a phone and code; from defaults to 1, and shareUserId has no default, so it must be
 * passed by name to keep that default.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 手机号登录
 */
class PhoneLoginApi(
    @HttpRename("phone")
    var phone: String,
    @HttpRename("code")
    var code: String,
    @HttpRename("from")
    var from: Int = 1,
    @HttpRename("shareUserId")
    var shareUserId : Int?,
) : IRequestApi {
    override fun getApi(): String  {
        return "/user/phone/login"
    }
}
