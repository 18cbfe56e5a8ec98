package event

/**
 * Posted on EventViewModel.gameCommentZanEvent / gameReplyZanEvent after the user's like on the
 * review or reply [id] changed: [likeMy] 1 = liked now, anything else = not.
 */
data class ZanEvent(val id: Int, val likeMy: Int)
