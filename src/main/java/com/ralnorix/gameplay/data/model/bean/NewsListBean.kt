package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of news articles.
 */
data class NewsListBean(
    @SerializedName("data")
    var data: List<SimpleNewsBean>? = null
)
