package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A category tag. isSelected is set on the client only.
 */
data class CommonTagBean(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @Transient
    var isSelected: Boolean = false
)
