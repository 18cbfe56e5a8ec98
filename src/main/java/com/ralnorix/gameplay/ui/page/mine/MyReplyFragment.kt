/*
 * Lists the replies to the user's reviews page by page and marks them as read. initData asks
 * RequestGameCommentViewModel for the first page and sends the clean request. The page comes back
 * on myReviewList, and loadListData spreads it over the adapter, the LoadSir page and the swipe
 * refresh. Pull to refresh reloads page one, load-more asks for the next page, and the LoadSir
 * retry runs initData again. When the clean request succeeds, the app-wide user info is reloaded,
 * and MessageActivity's red dots follow it.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadListData
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.databinding.FragmentMyReplyBinding
import com.ralnorix.gameplay.ui.adapter.MyReplyAdapter
import com.ralnorix.gameplay.ui.page.game.GameCommentReplyListActivity
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import com.ralnorix.gameplay.viewmodel.request.RequestGameCommentViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.api.MessageCleanApi
import network.request
import provider.AppViewModelProvider

/**
 * Replies other users made to my reviews (the second page of MessageActivity).
 */
class MyReplyFragment : BaseFragment<BaseViewModel, FragmentMyReplyBinding>() {
    /**
     * Starts empty and is filled only by loadListData from each page that arrives.
     */
    private val adapter by lazy { MyReplyAdapter(ArrayList()) }
    private val commentViewModel: RequestGameCommentViewModel by viewModels()
    /**
     * Assigned at the start of initView; the retry lambda reads it only when it runs, by which
     * point it is set.
     */
    private lateinit var loadService: LoadService<Any>

    override fun initData() {
        getList()
        messageRedClear()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tapping the error or empty page shows the loading page, reloads page one and sends the
        // read-marking request again.
        loadService = mViewBind.recyclerView.loadServiceInit {
            loadService.showLoading()
            initData()
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mViewBind.recyclerView.adapter = adapter
        mViewBind.swipeRefreshLayout.init {
            getList()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // false asks for the next page, appended to the list.
            getList(false)
        }
        adapter.setOnItemClickListener { _, _, position ->
            // A reply to a news comment opens that news page; any other reply opens the review it
            // belongs to; a row without one stays put.
            val item = adapter.getItem(position)
            // A null or 0 newsId means the row is not about news, so the !! is reached only with a
            // non-zero id. For example, newsId 25 opens news 25, and newsId 0 with reviewId 7
            // opens the replies of review 7.
            if ((item.newsId ?: 0) != 0) NewsDetailActivity.launch(requireContext(), item.newsId!!)
            else item.reviewId?.let {
                GameCommentReplyListActivity.start(requireContext(), it)
            }
        }
    }

    private fun getList(isRefresh: Boolean = true) {
        // isRefresh true, the default, reloads page one and replaces the list; false fetches the
        // following page and appends it.
        commentViewModel.getMyReviewList(isRefresh)
    }

    /** Marks the received replies as read (cate_id 1), then refreshes the unread counts. */
    private fun messageRedClear() {
        // Goes through network.request on the fragment as a LifecycleOwner, so the call is dropped
        // once the fragment is destroyed; the default error handler ignores a failure, and the
        // dots then stay as they are.
        request({
            EasyHttp.get(viewLifecycleOwner).api(MessageCleanApi(1))
                .execute(object : ResponseClass<ApiResponse<Any?>>() {})
        }, {
            AppViewModelProvider.appViewModel().getUserInfo()
        })
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner keeps a page that arrives after the view is gone from
        // reaching the old binding.
        commentViewModel.myReviewList.observe(viewLifecycleOwner) {
            loadListData(it, adapter, loadService, mViewBind.swipeRefreshLayout)
        }
    }
}
