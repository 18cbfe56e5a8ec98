/*
 * Shows the list loaded by commentViewModel.getMyLikeList in a RecyclerView with pull-to-refresh
 * and load-more, and opens a comment's reply list when a row is tapped. initView wires the
 * load-state service, adapter and listeners. initData requests the list and sends a message-clear
 * request. createObserver passes each result to loadListData, which updates the adapter, load
 * state and refresh spinner.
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
import com.ralnorix.gameplay.ui.adapter.MyLikeAdapter
import com.ralnorix.gameplay.ui.page.game.GameCommentReplyListActivity
import com.ralnorix.gameplay.viewmodel.request.RequestGameCommentViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.api.MessageCleanApi
import network.request
import provider.AppViewModelProvider

class MyLikeFragment : BaseFragment<BaseViewModel, FragmentMyReplyBinding>() {
    /**
     * Starts empty; rows arrive only through loadListData in createObserver.
     */
    private val adapter by lazy { MyLikeAdapter(ArrayList()) }
    private val commentViewModel: RequestGameCommentViewModel by viewModels()
    /**
     * Assigned in initView; the observer in createObserver reads it, so it must be set before any
     * list result is delivered.
     */
    private lateinit var loadService: LoadService<Any>
    override fun initData() {
        getList()
        messageRedClear()
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadService = mViewBind.recyclerView.loadServiceInit {
            // This lambda only runs on a retry, after loadServiceInit has returned, so
            // loadService is already assigned. The retry reloads the list and repeats the message
            // clear call.
            loadService.showLoading()
            initData()
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mViewBind.recyclerView.adapter = adapter
        // Pull-to-refresh calls getList with the default showLoading of true, while load-more
        // below passes false.
        mViewBind.swipeRefreshLayout.init {
            getList()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            getList(false)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The non-null assertion throws if the tapped item has no reviewId.
            GameCommentReplyListActivity.start(requireContext(), item.reviewId!!)
        }
    }

    private fun getList(showLoading: Boolean = true) {
        commentViewModel.getMyLikeList(showLoading)
    }

    private fun messageRedClear() {
        request({
            // The request is tied to viewLifecycleOwner, so it follows the fragment's view
            // lifecycle rather than the fragment's.
            EasyHttp.get(viewLifecycleOwner).api(MessageCleanApi(2))
                .execute(object : ResponseClass<ApiResponse<Any?>>() {})
        }, {
            // Second block given to request; it asks the app-wide view model to fetch user info
            // again.
            AppViewModelProvider.appViewModel().getUserInfo()
        })
    }

    override fun createObserver() {
        // Observing on viewLifecycleOwner stops updates when the view is destroyed.
        commentViewModel.myLikeList.observe(viewLifecycleOwner) {
            loadListData(
                it,
                adapter,
                loadService,
                mViewBind.swipeRefreshLayout
            )
        }
    }

}
