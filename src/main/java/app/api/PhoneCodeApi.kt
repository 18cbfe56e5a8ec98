/*
 * Requests a verification code for a phone number; from is a caller-set integer sent alongside it.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 手机验证码api
 */
class PhoneCodeApi(
    @HttpRename("phone")
    var phone: String,
    @HttpRename("from")
    var from: Int,
) : IRequestApi  {
    override fun getApi(): String = "/user/phone/code"
}
