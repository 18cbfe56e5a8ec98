/*
 * Glue between a ListState result and one page of a quick adapter. A single call updates the swipe
 * spinner, the LoadSir state and the load-more footer together.
 */
package com.ralnorix.gameplay.app.ext

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kingja.loadsir.core.LoadService
import com.ralnorix.gameplay.R
import state.ListState

/**
 * Pull to refresh in the app's colour; onRefresh runs on every pull.
 */
fun SwipeRefreshLayout.init(onRefresh: () -> Unit) {
    setColorSchemeColors(ContextCompat.getColor(context, R.color.main_color))
    setOnRefreshListener { onRefresh() }
}

/**
 * Puts one page into the adapter: a refresh replaces the rows, a further page is appended. The
 * load-more footer ends when no full page came back. A failed refresh shows the error page, a
 * failed further page the footer's retry; an empty first page shows the empty page. Stops the
 * refresh spinner in every case.
 */
fun <T> loadListData(
    state: ListState<T>,
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>?,
    swipeRefresh: SwipeRefreshLayout?
) {
    // The spinner is stopped first, before any early return, so a failure never leaves it running.
    swipeRefresh?.isRefreshing = false
    // Adapters without LoadMoreModule get null here, and every footer call below is skipped for
    // them.
    val loadMore = if (adapter is LoadMoreModule) adapter.loadMoreModule else null
    if (!state.isSuccess) {
        if (state.isRefresh) loadService?.showError() else loadMore?.loadMoreFail()
        return
    }
    // A null listData is treated as an empty page, so a null refresh shows the empty page.
    val list = state.listData ?: arrayListOf()
    if (state.isRefresh) {
        adapter.setList(list)
        if (list.isEmpty()) loadService?.showEmpty() else loadService?.showSuccess()
    } else {
        adapter.addData(list)
        loadService?.showSuccess()
    }
    // The argument to loadMoreEnd hides the end footer. When the refresh is the only page, the
    // footer is gone; after a later page, it stays as the no-more footer.
    if (state.hasMore) loadMore?.loadMoreComplete() else loadMore?.loadMoreEnd(state.isRefresh)
}
