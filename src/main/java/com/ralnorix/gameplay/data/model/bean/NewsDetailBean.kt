package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A news article with its counters and the game it belongs to.
 */
data class NewsDetailBean(
    @SerializedName("detail")
    var detail: Detail? = null
) {
    /**
     * content is HTML. is_like is 1 when the user has favourited the article.
     */
    data class Detail(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("pv")
        var pv: Int? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("is_like")
        var is_like: Int? = null,
        @SerializedName("fav")
        var fav: Int? = null,
        @SerializedName("reply")
        var reply: Int? = null,
        @SerializedName("share")
        var share: Int? = null,
        @SerializedName("share_url")
        var shareUrl: String? = null,
        @SerializedName("game")
        var game: SimpleGameBean? = null
    )
}
