/*
 * Update request for the user; all five fields are nullable and none has a default, so each must
 * be passed, possibly as null.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class UserUpdateApi(
    @HttpRename("headimg")
    var headimg: Int?,
    @HttpRename("nickname")
    var nickname: String?,
    @HttpRename("profile")
    var profile: String?,
    @HttpRename("birthday")
    var birthday: String?,
    @HttpRename("sex")
    var sex: Int?
) : IRequestApi {

    override fun getApi(): String {
        return "/user/update"
    }
}
