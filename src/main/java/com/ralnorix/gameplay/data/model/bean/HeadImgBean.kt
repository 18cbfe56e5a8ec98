package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * One avatar the user can pick.
 */
data class HeadImgBean(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("url")
    var url: String? = null
)
