package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Outcome of a WeChat authorisation. The same class is serialised into the request's state, so the
 * flags come back with the answer.
 */
data class WxLoginResp(
    @SerializedName("is_success")
    var isSuccess: Boolean? = null,
    @SerializedName("is_from_sec")
    var isFromSec: Boolean? = null,
    @SerializedName("is_bind")
    var isBind: Boolean? = null,
    @SerializedName("code")
    var code: String? = null
)
