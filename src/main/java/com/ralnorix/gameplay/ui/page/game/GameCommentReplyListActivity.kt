/*
 * Shows one game review with its game summary and a paged list of its replies, and lets the user
 * like, share, reply to, delete or report. Startup runs from the load service's retry through
 * initData to getDetail; a successful detail request fills the header and then asks for the first
 * reply page, whose results come back through the view model's replyList observer. The shared
 * state is the review id from the intent, commentDetailBean and replyOrder, which every getList
 * call sends. Like events from the app-wide event view model update the header or the matching
 * reply rows in place, while posting and deleting call initData to reload everything.
 */
package com.ralnorix.gameplay.ui.page.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadListData
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.setRichContent
import com.ralnorix.gameplay.app.ext.showCommentOptionsMenu
import com.ralnorix.gameplay.app.ext.showCommentCardShareDialog
import com.ralnorix.gameplay.app.ext.showInputDialog
import com.ralnorix.gameplay.app.ext.showError
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.CommentReply
import com.ralnorix.gameplay.data.model.bean.GameCommentDetailBean
import com.ralnorix.gameplay.databinding.ActivityGameReplyBinding
import com.ralnorix.gameplay.ui.adapter.CommentReplyAdapter
import com.ralnorix.gameplay.ui.page.mine.ReportActivity
import com.ralnorix.gameplay.viewmodel.request.RequestGameCommentViewModel
import provider.AppViewModelProvider
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.api.ReviewDetailApi
import app.image.ImageLoader
import network.request

class GameCommentReplyListActivity : BaseActivity<BaseViewModel, ActivityGameReplyBinding>() {
    /**
     * Defaults to 0 when the extra is missing; the same value is the review id for the detail
     * request, the reply list and new replies.
     */
    private val id: Int by lazy { intent.getIntExtra("id",0) }
    private val listAdapter: CommentReplyAdapter by lazy {
        CommentReplyAdapter(arrayListOf())
    }
    private val commentViewModel: RequestGameCommentViewModel by viewModels()
    /**
     * Assigned in initView; the retry lambda and getDetail's callbacks both use it, so getDetail
     * must not run before initView.
     */
    private lateinit var loadService: LoadService<Any>
    /**
     * Stays null until the first detail request succeeds; the header click handlers read it with
     * !!, so they expect the detail to be loaded.
     */
    private var commentDetailBean :GameCommentDetailBean? = null
    /**
     * Holds 1 or 2, set only by the two sort tabs.
     */
    private var replyOrder = 1

    companion object {
        /**
         * The id extra put here is the one the lazy id property reads back.
         */
        fun start(context: Context, id: Int) {
            val intent = Intent(context, GameCommentReplyListActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun createObserver() {
        // Each emitted list state goes to loadListData with the adapter and the swipe layout, and
        // null as the third argument.
        commentViewModel.replyList.observe(this) { state ->
            loadListData(
                state,
                listAdapter,
                null,
                mViewBind.swipeRefreshLayout
            )
        }
        AppViewModelProvider.eventViewModel().gameCommentZanEvent.observe(this, Observer {
            // Only reacts when the event's id equals the review shown here; needLoad true makes
            // setParentZan adjust the stored like count as well as the icon.
            if (commentDetailBean?.detail?.id==it.id){

                setParentZan(it.likeMy,true)
            }
        })
        AppViewModelProvider.eventViewModel().gameReplyZanEvent.observe(this, Observer {
           // Checks every row, since any visible reply may match the event's id; a like of 4
           // becomes 5 when likeMy is 1 and 3 otherwise, and like!! throws if the row's count is
           // null.
           for (i in 0 until listAdapter.data.size) {
                if (listAdapter.data[i].id  == it.id) {
                    listAdapter.data[i].likeMy = it.likeMy
                  if (it.likeMy==1){
                      listAdapter.data[i].like = listAdapter.data[i].like!! + 1
                  }else{
                      listAdapter.data[i].like = listAdapter.data[i].like!! - 1
                  }
                    listAdapter.notifyItemChanged(i)
                }
            }
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
           finish()
            }

        })
        loadService = mViewBind.swipeRefreshLayout.loadServiceInit {
            // Retry shows the loading state and reruns initData, which fetches the detail and then
            // the list again.
            loadService.showLoading()
            initData()
        }
        // Each tab stores its order, highlights itself, dims the other and reloads the list from
        // the first page.
        mViewBind.layoutCommentReply.replyOrder1.setOnClickListener{
            replyOrder = 1
            mViewBind.layoutCommentReply.replyOrder1.setTextColor(getColor(R.color.main_color))
            mViewBind.layoutCommentReply.replyOrder2.setTextColor(getColor(R.color.text_6))
            getList(true)
        }
        mViewBind.layoutCommentReply.replyOrder2.setOnClickListener{
            replyOrder = 2
            mViewBind.layoutCommentReply.replyOrder1.setTextColor(getColor(R.color.text_6))
            mViewBind.layoutCommentReply.replyOrder2.setTextColor(getColor(R.color.main_color))
            getList(true)
        }

        mViewBind.layoutCommentReply.recyclerView.layoutManager =
            LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        mViewBind.layoutCommentReply.recyclerView.adapter = listAdapter
        // Pull-to-refresh reloads only the reply list, not the review detail.
        mViewBind.swipeRefreshLayout.init {
            getList(true)
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            getList(false)
        }
        mViewBind.gameInfoLayout.getRoot().setOnClickListener {
            GameDetailActivity.start(this, commentDetailBean?.detail?.game?.id!!)
        }
         listAdapter.setOnItemClickListener { adapter, view, position ->
            showReplyDialog(listAdapter.getItem(position).author?.id!!, toUser = listAdapter.getItem(position).author?.nickname)
        }
        // Registering the view id is what lets the child-click listener below receive taps on the
        // more button.
        listAdapter.addChildClickViewIds(R.id.comment_reply_more)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.comment_reply_more){
                showMorePop(listAdapter.getItem(position))
            }
        }

        listAdapter.loadMoreModule.setOnLoadMoreListener {
            getList(false)
        }
        val layoutComment =  mViewBind.itemCommentLayout
            layoutComment.moreReplyBtn.visibility= View.GONE//隐藏查看回复
        layoutComment.gameCommentMore.setOnClickListener{
            // No toUser is passed here, so a reply posted from this dialog is sent with a null
            // target user id.
            showReplyDialog(commentDetailBean?.detail?.author?.id!!)
        }
        layoutComment.gameCommentBottom.gameReplyImg.setOnClickListener{
            showReplyDialog(commentDetailBean?.detail?.author?.id!!)
        }
        layoutComment.gameCommentBottom.zanLayout.setOnClickListener{
              commentViewModel.gameCommentZan(commentDetailBean?.detail?.id!!)
        }
        layoutComment.gameCommentBottom.gameCommentShare.setOnClickListener{
            // Builds the share card from the review's author and content wrapped in a
            // CommentReply.
            showCommentCardShareDialog(commentDetailBean?.detail?.game!!,CommentReply(
                author = commentDetailBean?.detail?.author,
                content = commentDetailBean?.detail?.content))
        }

        mViewBind.layoutCustomReplyBottom.root.setOnClickListener{
            showReplyDialog(commentDetailBean?.detail?.author?.id!!)
        }


    }

    override fun initData() {
        getDetail()

    }

    private fun getList(refresh: Boolean) {
        commentViewModel.getGameReplyList(id,replyOrder,refresh)
    }

    private fun getDetail() {

        // On success the order is: show content, store the bean, request the first reply page,
        // then fill the header views; on failure the load service shows the error message.
        request({
            EasyHttp.get(this@GameCommentReplyListActivity)
                .api(ReviewDetailApi(id))
                .execute(object : ResponseClass<ApiResponse<GameCommentDetailBean>>() {})
        }, success = {
            loadService.showSuccess()
            commentDetailBean = it
            getList(true)
           setDetailData(it)
        },
            error = {
                loadService.showError(it.errorMsg)

            })
    }

    private fun setDetailData(bean: GameCommentDetailBean) {
        mViewBind.itemCommentLayout.root.setBackgroundResource(R.drawable.transparent)
        ImageLoader.loadRounded(this, bean.detail?.game?.logo, mViewBind.gameInfoLayout.gameLogo)
        // The reply count text is cleared and not set anywhere else in this class.
        mViewBind.layoutCommentReply.replyCount.text = ""
        mViewBind.gameInfoLayout.gameName.text = bean?.detail?.game?.name ?: ""
        mViewBind.gameInfoLayout.gameScore.text = bean.detail?.game?.score.toString()
        mViewBind.gameInfoLayout.gameCommentPeople.text =
            "${bean.detail?.game?.reviewCount}位玩家评价"
        val layoutComment = mViewBind.itemCommentLayout
        layoutComment.itemCommentLayout.visibility = View.VISIBLE
        ImageLoader.loadCircle(
            this,
            bean.detail?.author?.headimg,
             layoutComment.gameCommentHead
        )
        layoutComment.gameCommentName.text = bean.detail?.author?.nickname
        // Halves the score for the star bar, so a score of 8 shows 4 stars; a null score shows 0.
        layoutComment.gameCommentStar.rating = (bean.detail?.score ?: 0f) / 2
        layoutComment.gameCommentContent.setEditorFontSize(14)
        layoutComment.gameCommentContent.setEditorFontColor(ContextCompat.getColor(this, R.color.text_3))
        // Input is disabled, so the rich-text editor only displays the review content.
        layoutComment.gameCommentContent.setInputEnabled(false)
        layoutComment.gameCommentContent.setRichContent(bean.detail?.content)

        layoutComment.gameReplyLayout.visibility = View.GONE
        layoutComment.gameCommentBottom.gameCreateTime.text = bean.detail?.createdAt
        layoutComment.gameCommentBottom.gameReplyNum.text = bean.detail?.comments.toString()
        layoutComment.gameCommentBottom.gameZanNum.text = bean.detail?.like.toString()
        // needLoad stays false, so only the icon is set and the server's like count is left as
        // shown above.
        setParentZan(bean.detail?.likeMy ?: 0)
    }

   private fun setParentZan(likeMy:Int, needLoad:Boolean = false){
       val layoutComment = mViewBind.itemCommentLayout
       if (likeMy == 1) {
           layoutComment.gameCommentBottom.zanImage.setImageResource(R.drawable.new_message_zan_ok)
       } else {
           layoutComment.gameCommentBottom.zanImage.setImageResource(R.drawable.new_message_zan)
       }
       // A null stored count counts as 0, so a like from null gives 1 and an unlike from null
       // gives -1.
       if (needLoad){
           commentDetailBean?.detail?.like =  if (likeMy == 1) {
               (commentDetailBean?.detail?.like ?: 0) + 1
           } else {
               (commentDetailBean?.detail?.like ?: 0) - 1
           }
           layoutComment.gameCommentBottom.gameZanNum.text = commentDetailBean?.detail?.like.toString()
       }

   }
    //展示弹窗
    private fun showMorePop(data: CommentReply) {
        // The author id goes to the menu together with the delete and report callbacks.
        showCommentOptionsMenu(
            data.author?.id!!, // 当前回复的作者ID即可|
            onDelete = { -> // 删除回调
               deleteReply(data.id!!)
            },
            onReport = { -> // 举报回调
                ReportActivity.start(
                    context = this,
                    sourceType = 1,
                    sourceId = data.author?.id!!,
                    sourceName = data.author?.nickname!!
                )
            }
        )
    }
    //删除
    private fun deleteReply(replyId: Int){
        // After a successful delete, initData reloads both the detail and the reply list.
        commentViewModel.deleteReply(replyId){
            initData()
        }
    }
    //发布回复
    private fun replyCommit(toUserId:Int?,content:String) {
        // toUserId may be null, meaning the reply is to the review itself; on success a toast is
        // shown and the page reloads.
        commentViewModel.replyCommit(id,toUserId,content){
            ToastUtils.showShort("发表成功")
            initData()
        }
    }
    //编辑回复
    private fun replyUpdate(id:Int, content:String) {
        // This id parameter is a reply id and hides the class's review id inside this method.
        commentViewModel.replyUpdate(id,content){
            ToastUtils.showShort("更新回复成功")
            initData()
        }
    }

    private fun showReplyDialog(
        toUserId: Int,
        replyId:Int? = null,
        content: String? = null,
        toUser: String? = null
    ) {
        // content prefills the dialog and toUser names the reply target; replyId is read only by
        // the update callback, with !!.
        showInputDialog(
            initialText = content,
            replyTo = toUser,
            onCreate = {
                // the target user id is only sent when replying to a named user
                replyCommit(if (toUser.isNullOrEmpty()) null else toUserId,it)
            },
            onUpdate = {
                replyUpdate(replyId!!,it)
            }
        )
    }



}
