package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Holder of the star-distribution rows.
 */
class GameStarBean {
    /**
     * One bar of the distribution: the star count and the share of reviews (percent) that gave it.
     */
    data class GameScoreRate(
        @SerializedName("star")
        var star: Number? = null,
        @SerializedName("rate")
        var rate: Int? = null
    )
}
