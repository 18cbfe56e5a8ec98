/*
 * Shows a game's comment list in a fragment that shares the game detail view model with its host
 * activity and owns a comment view model for fetching pages. Pull to refresh, load more and the
 * LoadSir retry all reach getGameCommentList, which needs the game id already loaded. The list
 * observer merges the user's own comment into refreshed pages before handing them to loadListData.
 * App-wide events keep like counts in step and reload the list after a comment is committed, and
 * each item's more button opens edit, delete and report actions.
 */
package com.ralnorix.gameplay.ui.page.game

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadListData
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showCommentOptionsMenu
import com.ralnorix.gameplay.app.ext.showGameCommentDialog
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.GameCommentBean
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.databinding.FragmentGameCommentBinding
import com.ralnorix.gameplay.ui.adapter.GameCommentAdapter
import com.ralnorix.gameplay.ui.page.mine.ReportActivity
import com.ralnorix.gameplay.viewmodel.request.RequestGameCommentViewModel
import com.ralnorix.gameplay.viewmodel.request.RequestGameDetailViewModel
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import provider.AppViewModelProvider

class GameCommentFragment : BaseFragment<BaseViewModel, FragmentGameCommentBinding>() {

    private val gameDetailViewModel: RequestGameDetailViewModel by activityViewModels()
    private val commentViewModel: RequestGameCommentViewModel by viewModels()

    /**
     * The game cover and name are read once, on first access in initView; if the game detail is
     * not loaded by then they stay null for this adapter.
     */
    private val listAdapter: GameCommentAdapter by lazy {
        GameCommentAdapter(
            arrayListOf(), SimpleGameBean(cover = gameDetailViewModel.gameDetailData.value?.game?.cover,
            name = gameDetailViewModel.gameDetailData.value?.game?.name)
        )
    }

    /**
     * This must be assigned in initView before any list result reaches the observer, or reading it
     * throws.
     */
    lateinit var loadService: LoadService<Any>


    /**
     * Sent as the sort order with every list request; nothing shown here changes it from 1.
     */
    private var commentOrder = 1
    override fun createObserver() {

        commentViewModel.commentList.observe(viewLifecycleOwner) {
            if (it.isRefresh && it.isSuccess) {  // on refresh the user's own comment is put first
                // On refresh the shown list waits for the user's own comment to be fetched, and
                // loadListData runs only inside this callback. The game id must already be
                // loaded here, or !! throws.
                commentViewModel.getMyCommentList(gameDetailViewModel.gameDetailData.value?.game?.id!!) { myComment ->
                    if (!TextUtils.isEmpty(myComment.content)) {
                        // For an empty page the own comment becomes the only item; if listData is
                        // null the safe call skips the add.
                        if (it.listData.isNullOrEmpty()) {
                            it.listData?.add(0, myComment)
                        } else {
                            // A first item by the same author is replaced, so that author's
                            // comment is not listed twice. For example, page [A, B] with own
                            // comment by A gives [own, B]; by C it gives [own, A, B].
                            if (it.listData!![0].author?.id == myComment.author?.id) {
                                it.listData!![0] = myComment
                            } else {
                                it.listData?.add(0, myComment)
                            }

                        }

                    }



                    loadListData(it, listAdapter, loadService, mViewBind.swipeRefreshLayout)
                }
            } else {
                                // Load-more pages and failed loads are shown as they arrive,
                                // without the own-comment step.
                                loadListData(it, listAdapter, loadService, mViewBind.swipeRefreshLayout)
            }
        }

        AppViewModelProvider.eventViewModel().gameCommentZanEvent.observe(viewLifecycleOwner) {
            // Every item with the event's id is updated. A likeMy of 1 adds one to the count and
            // any other value subtracts one; a null like count throws.
            for (i in 0 until listAdapter.data.size) {
                if (listAdapter.data[i].id == it.id) {
                    listAdapter.data[i].likeMy = it.likeMy
                    if (it.likeMy == 1) {
                        listAdapter.data[i].like = listAdapter.data[i].like!! + 1
                    } else {
                        listAdapter.data[i].like = listAdapter.data[i].like!! - 1
                    }
                    // Only the changed row is redrawn.
                    listAdapter.notifyItemChanged(i)
                }
            }
        }


        // Bound to the fragment rather than its view lifecycle; a true value reloads from the
        // first page.
        AppViewModelProvider.eventViewModel().commentCommitResultOk.observe(this) {
            if (it) {
                initData()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The retry action shows the loading state again, then refetches the first page.
        loadService = mViewBind.recyclerView.loadServiceInit {
            loadService.showLoading()
            initData()
        }
        mViewBind.recyclerView.layoutManager = (LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false))
        mViewBind.recyclerView.adapter = listAdapter




        // A tap opens the reply list for that comment's id.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            GameCommentReplyListActivity.start(requireContext(),listAdapter.getItem(position).id!!)
        }

        listAdapter.addChildClickViewIds(R.id.game_comment_more)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.game_comment_more -> {
                    showMorePop(listAdapter.getItem(position))
                }
            }
        }

        // A pull requests the first page; load more asks for the next one by passing false.
        mViewBind.swipeRefreshLayout.init {
            getGameCommentList()
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            getGameCommentList(false)
        }
    }


    private fun getGameCommentList(isRefresh: Boolean = true) {
        commentViewModel.getGameCommentList(gameDetailViewModel.gameDetailData.value?.game?.id!!,commentOrder, isRefresh)
    }

    override fun initData() {
        getGameCommentList()
    }



    //更多
    private fun showMorePop(data: GameCommentBean.GameCommentData) {
        // The author id goes to the menu along with three actions, in order edit, delete and
        // report. Both edit dialog callbacks and a finished delete reload the list; report needs a
        // non-null author id and nickname, or !! throws.
        showCommentOptionsMenu(data.author?.id!!, {
            showGameCommentDialog(
                requireContext(), viewLifecycleOwner,
                SimpleGameBean(
                    id = gameDetailViewModel.gameDetailData.value?.game?.id,
                    logo = gameDetailViewModel.gameDetailData.value?.game?.logo,
                    name = gameDetailViewModel.gameDetailData.value?.game?.name,
                    score = gameDetailViewModel.gameDetailData.value?.game?.score,
                    reviewCount = gameDetailViewModel.gameDetailData.value?.game?.reviewCount
                ), {
                    initData()
                }, {
                    initData()
                })
        }, {
            //删除
            commentViewModel.deleteComment(data.id!!) {
                //执行刷新操作
                initData()
            }
        }, {
            //投诉
            ReportActivity.start(requireContext(), 1, data.author?.id!!, data.author?.nickname!!)
        }
        )
    }


}
