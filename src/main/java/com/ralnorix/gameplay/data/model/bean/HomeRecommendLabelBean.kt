package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of interest tags offered on the home cards.
 */
data class HomeRecommendLabelBean(
    @SerializedName("data")
    var data: ArrayList<Data>? = null
) {
    /**
     * isSelected is set on the client only.
     */
    data class Data(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @Transient
        var isSelected: Boolean? = null
    )
}
