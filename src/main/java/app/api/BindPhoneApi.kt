/*
 * Request for binding a phone; each field is sent under its @HttpRename key to the path from
 * getApi.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * Every field except from must be passed, and only provider is non-nullable; from defaults to 2.
 */
class BindPhoneApi(

    @HttpRename("phone")
    var phone: String?,
    @HttpRename("code")
    var code: String?,
    @HttpRename("token")
    var token: String?,
    @HttpRename("opToken")
    var opToken: String?,
    @HttpRename("operator")
    var operator: String?,
    @HttpRename("from")
    var from: Int = 2,
    @HttpRename("provider")
    var provider: String

) : IRequestApi {
    override fun getApi(): String = "/user/bind/phone"
}
