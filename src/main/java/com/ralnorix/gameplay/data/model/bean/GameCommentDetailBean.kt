package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A single review with its game and author.
 */
data class GameCommentDetailBean(
    @SerializedName("detail")
    var detail: GameCommentBean.GameCommentData? = null
)
