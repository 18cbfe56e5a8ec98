/*
 * Sends phone, code and token to the change-phone path; all three are required and non-null, and
 * from defaults to 3.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 我的-更换手机号获取accesstoken
 */
class ChangePhoneApi(
    @HttpRename("from")
    var from: Int = 3,
    @HttpRename("phone")
    var phone: String,
    @HttpRename("code")
    var code: String,
    @HttpRename("token")
    var token: String
) : IRequestApi {
    override fun getApi(): String = "/user/change/phone"
}
