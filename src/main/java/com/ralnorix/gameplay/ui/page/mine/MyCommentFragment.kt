/*
 * Shows the signed-in user's own game comments in a vertical list with pull-to-refresh, paging and
 * a load-state overlay. initView wires the list, refresh and load-more handlers. getCommentList
 * asks commentViewModel for a page with isMine set. createObserver passes each commentList
 * emission to loadListData, which updates the adapter, loadService and refresh layout together.
 * Row clicks open the reply list or an options menu, and edit and delete callbacks reload the
 * first page through initData.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadListData
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showCommentOptionsMenu
import com.ralnorix.gameplay.app.ext.showGameCommentDialog
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.GameCommentBean
import com.ralnorix.gameplay.databinding.FragmentMyReplyBinding
import com.ralnorix.gameplay.ui.adapter.MyCommentAdapter
import com.ralnorix.gameplay.ui.page.game.GameCommentReplyListActivity
import com.ralnorix.gameplay.viewmodel.request.RequestGameCommentViewModel
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import provider.AppViewModelProvider

class MyCommentFragment : BaseFragment<BaseViewModel, FragmentMyReplyBinding>() {
    private val commentViewModel: RequestGameCommentViewModel by viewModels()
    private lateinit var loadService: LoadService<Any>

    private val adapter by lazy {
        MyCommentAdapter(arrayListOf())
    }

    /**
     * 点击更多弹出菜单
     */
    private fun showMorePop(data: GameCommentBean.GameCommentData) {
        // The !! requires user info to be loaded before the menu is opened; it throws otherwise.
        val userId = AppViewModelProvider.appViewModel().userInfo.value?.id!!

        // The first action opens the comment dialog for data.game, the second deletes the comment,
        // and the last does nothing; each completed change reloads the list from the first page.
        showCommentOptionsMenu(userId, {
            showGameCommentDialog(
                requireContext(), viewLifecycleOwner, data.game!!, {
                    initData()
                }, {
                    initData()
                })
        }, {
            //删除点击事件
            commentViewModel.deleteComment(data.id!!) {
                initData()
            }
        }, {})
    }

    override fun initView(savedInstanceState: Bundle?) {
        //状态页面
        loadService = mViewBind.recyclerView.loadServiceInit {
            // Retry from the status page shows the loading state, then requests the first page
            // again.
            loadService.showLoading()
            initData()
        }
        //初始化recyclerView
        mViewBind.recyclerView.layoutManager =
            LinearLayoutManager(context)
                .apply { orientation = LinearLayoutManager.VERTICAL }
        mViewBind.recyclerView.adapter = adapter

        mViewBind.swipeRefreshLayout.init {
            getCommentList()
        }

        // Load-more passes false so the view model appends the next page instead of refreshing.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getCommentList(false)
        }

        /**
         * item添加点击事件
         */
        adapter.addChildClickViewIds(R.id.item_comment_layout)
        adapter.addChildClickViewIds(R.id.game_comment_more)
        // Only the two registered ids reach this listener; the position indexes the adapter's
        // current data.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.game_comment_more -> {
                    //点击弹窗菜单
                    showMorePop(adapter.getItem(position))
                }
                R.id.item_comment_layout -> {
                    //评论页
                    GameCommentReplyListActivity
                        .start(requireContext(), adapter.getItem(position).id!!)
                }
            }
        }
    }

    /**
     * Defaults to a refresh, so refresh, retry and initData all restart from the first page.
     */
    private fun getCommentList(isFirstQuery: Boolean = true) {
        commentViewModel.getGameCommentList(isRefresh = isFirstQuery, isMine = true)
    }

    override fun createObserver() {
        // Observes with viewLifecycleOwner so updates stop when the view is destroyed; loadService
        // is lateinit and must be assigned in initView before the first emission.
        commentViewModel.commentList.observe(viewLifecycleOwner) { listState ->
            loadListData(
                listState,
                adapter,
                loadService,
                mViewBind.swipeRefreshLayout
            )
        }
    }

    override fun initData() {
        getCommentList()
    }
}
