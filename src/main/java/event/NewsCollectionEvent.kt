package event

/**
 * Posted on EventViewModel.newsCollectionEvent after a news item's favourite state changed:
 * [like] 1 = now a favourite, anything else = not.
 */
data class NewsCollectionEvent(val newsId: Int, val like: Int)
