package event

/**
 * Posted on EventViewModel.newsReplyZanEvent after the user's like on a news reply changed:
 * [likeStatus] 1 = liked now, anything else = not.
 */
data class NewsReplyZanEvent(val replyId: Int, val likeStatus: Int)
