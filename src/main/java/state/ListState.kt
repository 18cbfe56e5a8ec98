/*
 * With the default 10, a page of 10 gives hasMore true, while 7 entries, an empty list or null
 * give false.
 */
package state

/**
 * One page of a list request as a screen shows it.
 *
 * isSuccess tells whether the request succeeded, isRefresh whether the page replaces the list (the
 * first page) or is appended to it. listData is a mutable copy of the page (null when the request
 * gave no list), so a screen can still put an entry of its own in front. hasMore is true when a full
 * page of pageSize entries came back, so another page may follow.
 */
class ListState<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean,
    data: List<T>?,
    pageSize: Int = PAGE_SIZE
) {
    /**
     * The copy keeps a screen's later edits from reaching the list that was passed in.
     */
    val listData: ArrayList<T>? = data?.let { ArrayList(it) }

    val hasMore: Boolean = data != null && data.size >= pageSize

    companion object {
        /**
         * The page size every list request of the app asks for.
         */
        const val PAGE_SIZE = 10
    }
}
