/*
 * Gson fills this page from the server's JSON. Each SimpleVideoBean pairs a playable clip and its
 * size with its game, a review preview and the follow flag, while t sits beside the list and not
 * inside any item. Every field is nullable with a null default, so a key missing from the response
 * simply leaves null.
 */
package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of recommended game videos; t is the tourist id the server hands out.
 */
data class HomeRecommendVideoBean(
    @SerializedName("t")
    var t: Long? = null,
    @SerializedName("list")
    var list: List<SimpleVideoBean>? = null
) {
    /**
     * isLikeGame is 1 when the user follows the game.
     */
    data class SimpleVideoBean(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("cover")
        var cover: String? = null,
        @SerializedName("play_addr")
        var playAddr: String? = null,
        @SerializedName("width")
        var width: Int? = null,
        @SerializedName("height")
        var height: Int? = null,
        @SerializedName("game")
        var game: SimpleGameBean? = null,
        @SerializedName("review")
        var review: Review? = null,
        @SerializedName("is_like_game")
        var isLikeGame: Int? = null
    ) {
        /**
         * A preview of the game's reviewers and the review count.
         */
        data class Review(
            @SerializedName("review_user")
            var reviewUser: ArrayList<ReviewUser>? = null,
            @SerializedName("review_count")
            var reviewCount: Int? = null
        ) {
            /**
             * One reviewer in the preview, given as id, headimg and nickname, each null when the
             * server omits it.
             */
            data class ReviewUser(
                @SerializedName("id")
                var id: Int? = null,
                @SerializedName("headimg")
                var headimg: String? = null,
                @SerializedName("nickname")
                var nickname: String? = null
            )
        }
    }
}
