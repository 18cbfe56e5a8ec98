package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of replies and the total reply count.
 */
data class CommentReplyBean(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("data")
    var data: List<CommentReply>? = null
)
