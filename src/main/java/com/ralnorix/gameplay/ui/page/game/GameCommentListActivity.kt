/*
 * Shows a game's comments in a paged, pull-to-refresh list with the user's own review pinned at
 * row 0. List states from RequestGameCommentViewModel arrive in createObserver, and on a
 * successful refresh the own review is fetched and merged in before the adapter is filled. The
 * header count and the result returned by backCommentData both add one when row 0's author matches
 * the current user in the app view model. Like events from the shared event view model update
 * matching rows in place.
 */
package com.ralnorix.gameplay.ui.page.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showCommentOptionsMenu
import com.ralnorix.gameplay.app.ext.showGameCommentDialog
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.app.ext.loadListData
import app.image.ImageLoader
import provider.AppViewModelProvider
import com.ralnorix.gameplay.data.model.bean.GameCommentBean
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.databinding.ActivityGameCommentListBinding
import com.ralnorix.gameplay.ui.adapter.GameCommentAdapter
import com.ralnorix.gameplay.ui.page.mine.ReportActivity
import com.ralnorix.gameplay.viewmodel.request.RequestGameCommentViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GameCommentListActivity : BaseActivity<BaseViewModel, ActivityGameCommentListBinding>() {
    private lateinit var loadService: LoadService<Any>

    /**
     * Read lazily from the extra that start puts in; the many `!!` uses on it or its id throw if
     * the activity was launched without it.
     */
    private val gameBean: SimpleGameBean? by lazy { intent.getParcelableExtra("gameBean") }

    private val commentViewModel: RequestGameCommentViewModel by viewModels()

    private val listAdapter by lazy { GameCommentAdapter(ArrayList(), gameBean) }

    companion object {
        /**
         * launch returns Unit rather than null, so startActivity runs only when no launcher is
         * given, and only a launcher's caller receives the result set by backCommentData.
         */
        fun start(context: Context, gameBean: SimpleGameBean, launcher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context, GameCommentListActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("gameBean", gameBean)
            intent.putExtras(bundle)
            launcher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    override fun createObserver() {
        // On a successful refresh the adapter is filled only inside the getMyCommentList callback;
        // load-more pages and failures go straight to loadListData.
        commentViewModel.commentList.observe(this) { state ->
            if (state.isRefresh && state.isSuccess) {
                // 需要获取我的单独一条评论
                commentViewModel.getMyCommentList(gameBean?.id!!) { myComment ->
                    if (!TextUtils.isEmpty(myComment.content)) {

                        // Example: rows [A, B] with own review by A gives [mine, B], replacing
                        // rather than duplicating; rows [B, C] gives [mine, B, C].
                        if ((state.listData ?: arrayListOf()).isNotEmpty()) {
                            if (state.listData!![0].author?.id == myComment.author?.id) {
                                state.listData!!.set(0, myComment)
                            } else {
                                state.listData!!.add(0, myComment)
                            }
                        } else {
                            // With a null listData the safe call skips the insert and the review
                            // is not shown.
                            state.listData?.add(0, myComment)
                        }
                    }
                    loadListData(state, listAdapter, loadService, mViewBind.swipeRefreshLayout)
                    // The header counts the own review at row 0, so it is worked out again now the rows are in.
                    commentViewModel.count.value = commentViewModel.count.value
                }
            } else {
                loadListData(state, listAdapter, loadService, mViewBind.swipeRefreshLayout)
            }
        }
        // Example: a count of 12 with row 0 written by the current user shows 13 in the header.
        commentViewModel.count.observe(this) {
            var count = it
            if (listAdapter.data.isNotEmpty()) {
                if (listAdapter.data[0].author?.id == AppViewModelProvider.appViewModel().userInfo.value?.id) {
                    count += 1
                }
            }
            mViewBind.layoutSimpleGameInfo.gameCommentPeople.text = "${count}位玩家评论"
        }
        AppViewModelProvider.eventViewModel().gameCommentZanEvent.observe(this) { commentZan ->
            for (i in 0 until listAdapter.data.size) {
                // There is no break, so every row with this id is updated. Any likeMy other
                // than 1 counts as an unlike and lowers the count by one.
                if (listAdapter.data[i].id == commentZan.id) {
                    // 更新点赞状态和点赞数量
                    listAdapter.data[i].likeMy = commentZan.likeMy
                    // Example: like 5 becomes 6 when likeMy is 1 and 4 otherwise; a null like
                    // throws here.
                    var likeCount = listAdapter.data[i].like!!
                    if (commentZan.likeMy == 1) {   // 点赞
                        listAdapter.data[i].like = likeCount + 1
                    } else {
                        listAdapter.data[i].like = likeCount - 1
                    }
                    // 局部刷新
                    listAdapter.notifyItemChanged(i)
                }
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title is left unchanged when there is no scoreStr.
        gameBean?.scoreStr?.let { mViewBind.titleBar.setTitle(it) }
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                // The result must be set before finish, or the caller would not get the updated
                // list and count.
                backCommentData()
                finish()
            }
        })
        // The retry callback runs later, after loadService is assigned, and restarts from the
        // first page.
        loadService = mViewBind.gameCommentList.loadServiceInit {
            loadService.showLoading()
            initData()
        }

        // 游戏信息重用布局
        gameBean?.let {
            mViewBind.layoutSimpleGameInfo.gameName.text = it.name
            ImageLoader.loadRounded(this, it.logo, mViewBind.layoutSimpleGameInfo.gameLogo)
            mViewBind.layoutSimpleGameInfo.gameScore.text = "${it.score}分"
        }

        mViewBind.gameCommentList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mViewBind.gameCommentList.adapter = listAdapter
        // 点击事件
        listAdapter.setOnItemClickListener { _, _, position ->
            // 进入二级评论列表页面
            GameCommentReplyListActivity.start(this, listAdapter.getItem(position).id!!)
        }
        // Both ids must be registered or setOnItemChildClickListener gets no clicks from them;
        // only the more button is handled below.
        listAdapter.addChildClickViewIds(R.id.game_comment_more/*更多*/, R.id.game_comment_share/*分享*/)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.game_comment_more) {
                showMorePop(listAdapter.getItem(position))
            }
        }

        // 分页加载
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            // Passing false appends a page and skips the own-review merge in createObserver.
            getGameCommentList(false)
        }
        // 下拉刷新
        mViewBind.swipeRefreshLayout.init {
            getGameCommentList()
        }
        // 游戏评论
        mViewBind.commitBtn.setOnClickListener {
            // Both dialog callbacks reload from the top so the pinned review reflects the change.
            showGameCommentDialog(this, this, gameBean!!, {
                initData()
            }) {
                initData()
            }
        }
    }

    private fun backCommentData() {
        // Throws if count has never been posted; applies the same plus-one rule as the header so
        // the caller gets the figure that was shown.
        var count = commentViewModel.count.value!!
        if (listAdapter.data.isNotEmpty()) {
            if (listAdapter.data[0].author?.id == AppViewModelProvider.appViewModel().userInfo.value?.id) {
                count += 1
            }
        }
        // The Intent that started the activity is reused as the result, carrying the adapter's
        // current rows with any like changes.
        intent.putParcelableArrayListExtra("gameCommentList", listAdapter.data as ArrayList<GameCommentBean.GameCommentData>)
        intent.putExtra("reviewCount", count)
        setResult(RESULT_OK, intent)
    }

    override fun onBackPressed() {
        // Back presses return the same result as the title bar's left button.
        backCommentData()
        super.onBackPressed()
    }

    override fun initData() {
        getGameCommentList()
    }

    private fun getGameCommentList(isRefresh: Boolean = true) {
        // Page number 1 is passed for both refresh and load more; isRefresh tells the view model
        // which of the two is meant.
        commentViewModel.getGameCommentList(gameBean?.id!!, 1, isRefresh)
    }

    private fun showMorePop(commentData: GameCommentBean.GameCommentData) {
        // The menu receives the comment author's id with three callbacks in order: edit, delete
        // and report; edit and delete both reload the list from the top afterwards.
        showCommentOptionsMenu(commentData.author?.id!!, {
            // 编辑
            showGameCommentDialog(this, this, gameBean!!, {
                initData()
            }) {
                initData()
            }
        }, {
            // 删除
            commentViewModel.deleteComment(commentData.id!!) {
                // 删除后刷新数据
                initData()
            }
        }, {
            // 举报
            ReportActivity.start(this, 2, commentData.author?.id!!, commentData.author?.nickname!!)
        })
    }
}
