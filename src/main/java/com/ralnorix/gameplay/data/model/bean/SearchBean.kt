package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Search result: matching games and matching news.
 */
data class SearchBean(
    @SerializedName("game")
    var game: List<SimpleGameBean>? = null,
    @SerializedName("news")
    var news: List<SimpleNewsBean>? = null
)
