package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of the games the user follows.
 */
data class MyGameListBean(
    @SerializedName("data")
    var data: List<SimpleGameBean>? = null
)
