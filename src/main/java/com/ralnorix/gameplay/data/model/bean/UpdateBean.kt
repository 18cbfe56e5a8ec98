package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Answer of the update check. force: 0 no update, 1 forced update, 2 optional update.
 */
data class UpdateBean(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("force")
    var force: Int? = null,
    @SerializedName("content")
    var content: String? = null
)
