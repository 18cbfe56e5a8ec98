package com.ralnorix.gameplay.data.model.bean.question

import com.google.gson.annotations.SerializedName
import com.ralnorix.gameplay.data.model.bean.Author

/**
 * One page of replies the user's reviews received.
 */
data class MyReviewBean(
    @SerializedName("data")
    var data: List<Data>? = null
) {
    /**
     * A reply: its author and text, and the review it answers (reviewId).
     */
    data class Data(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("review_id")
        var reviewId: Int? = null,
        /** The news item of a reply to a news comment (0 for game reviews). */
        @SerializedName("news_id")
        var newsId: Int? = null,
        @SerializedName("author")
        var author: Author? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("like")
        var like: Int? = null,
        @SerializedName("comments")
        var comments: Int? = null
    )
}
