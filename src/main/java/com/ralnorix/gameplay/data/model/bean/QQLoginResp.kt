package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Outcome of a QQ authorisation; accessToken is sent on as the login code.
 */
data class QQLoginResp(
    @SerializedName("is_success")
    var isSuccess: Boolean? = null,
    @SerializedName("is_from_sec")
    var isFromSec: Boolean? = null,
    @SerializedName("is_bind")
    var isBind: Boolean? = null,
    @SerializedName("access_token")
    var accessToken: String? = null
)
