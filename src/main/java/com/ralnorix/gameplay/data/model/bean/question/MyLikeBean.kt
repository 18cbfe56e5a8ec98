package com.ralnorix.gameplay.data.model.bean.question

import com.google.gson.annotations.SerializedName
import com.ralnorix.gameplay.data.model.bean.Author

/**
 * One page of likes the user's reviews received.
 */
data class MyLikeBean(
    @SerializedName("data")
    var data: List<Data>? = null
) {
    /**
     * Who liked, and which review.
     */
    data class Data(
        @SerializedName("author")
        var author: Author? = null,
        @SerializedName("review_id")
        var reviewId: Int? = null
    )
}
