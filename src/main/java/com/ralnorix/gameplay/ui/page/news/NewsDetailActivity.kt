/*
 * Shows one news article and its replies, keyed by the "newsId" extra. initData asks
 * RequestNewsDetailViewModel for the detail and for the first page of replies, and the observers
 * registered in createObserver render whatever arrives. setBottomInfo writes the favorite, reply
 * and share counters to the bottom bar, and also to the reply-list sheet's views once that sheet
 * has been bound. A new reply or a successful share reloads everything through initData, while
 * edits, deletes and like changes patch the shared adapter in place. App-wide events keep the
 * favorite state and reply likes in step with changes made elsewhere.
 */
package com.ralnorix.gameplay.ui.page.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.loadListData
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.setRichContent
import com.ralnorix.gameplay.app.ext.showError
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.app.ext.showCommentOptionsMenu
import com.ralnorix.gameplay.app.ext.showNewsReplyDialog
import com.ralnorix.gameplay.app.ext.showShareMenu
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.CommentReply
import com.ralnorix.gameplay.data.model.bean.NewsDetailBean
import com.ralnorix.gameplay.databinding.ActivityNewsDetailPageBinding
import com.ralnorix.gameplay.ui.adapter.CommentReplyAdapter
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import com.ralnorix.gameplay.ui.page.mine.ReportActivity
import com.ralnorix.gameplay.viewmodel.request.RequestNewsDetailViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kingja.loadsir.core.LoadService
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import app.api.ShareUpdateApi
import provider.AppViewModelProvider
import app.image.ImageLoader
import network.request
import app.util.HtmlUtils

/**
 * @note 资讯详情
 */

class NewsDetailActivity : BaseActivity<BaseViewModel, ActivityNewsDetailPageBinding>() {
    /**
     * A separate view model from the BaseActivity type argument; it holds the newsDetail,
     * replyList and loadServiceStatus LiveData observed below.
     */
    private val newsDetailViewModel by viewModels<RequestNewsDetailViewModel>()

    //资讯id
    private val newsId by lazy {
        // Read lazily, so the intent is available by first use; a missing extra yields 0, while
        // launch always puts one.
        intent.getIntExtra("newsId", 0)
    }

    /**
     * Must be assigned in initView before loadServiceStatus emits, because that observer calls
     * showSuccess or showError on it.
     */
    private lateinit var loadService: LoadService<Any>

    /**
     * A single adapter instance: replyList results fill it even while no sheet is open, and it is
     * attached to a RecyclerView only inside the reply-list sheet.
     */
    private val listAdapter by lazy {
        CommentReplyAdapter(arrayListOf(), true)
    }

    //评论排序
    private var replyOrder = 1

    /**
     * These dialog views stay null until the reply-list sheet is first bound; setBottomInfo uses
     * safe calls, so it works whether or not the sheet was opened.
     */
    private var dialogReplyCollectionImg: ImageView? = null

    private var dialogReplyCollection: TextView? = null

    private var dialogReplyCount: TextView? = null

    private var dialogReplyShare: TextView? = null

    /**
     * Reloads both the detail and the first reply page; runs at start, on retry, after a new reply
     * is committed and after a successful share.
     */
    override fun initData() {
        getNewsDetail()
        getReplyList()
    }

    private fun getNewsDetail() {
        newsDetailViewModel.getNewsDetail(newsId)
    }

    /**
     * isRefresh true requests a fresh first page; load-more passes false so the view model can
     * tell a next-page request apart.
     */
    private fun getReplyList(isRefresh: Boolean = true) {
        newsDetailViewModel.getNewsReplyList(newsId, replyOrder, isRefresh)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The lambda is the retry action of the wrapped scroll view: it shows the loading state
        // again and repeats both requests.
        loadService = mViewBind.parentScrollView.loadServiceInit {
            loadService.showLoading()
            initData()
        }
        mViewBind.backBtn.setOnClickListener {
            finish()
        }
        mViewBind.gameInfoLayout.root.setOnClickListener {
            // Nothing opens before the detail has loaded or for an article without a game.
            newsDetailViewModel.newsDetail.value?.game?.id?.let {
                GameDetailActivity.start(this@NewsDetailActivity, it)
            }
        }

        mViewBind.layoutNewsBottom.collectionImg.setOnClickListener {
            newsDetailViewModel.addNewsFavorite(newsId)
        }
        mViewBind.layoutNewsBottom.commentEdit.setOnClickListener {
            showReplyDialog()
        }
        mViewBind.layoutNewsBottom.commentImg.setOnClickListener {
            showReplyListDialog()
        }

        initRichEditor()
        // Tapping a reply opens the composer aimed at that reply's author and id, so the new reply
        // is attached under it.
        listAdapter.setOnItemClickListener { _, _, position ->
            showReplyDialog(
                toUserId = listAdapter.getItem(position).author?.id,
                toUserName = listAdapter.getItem(position).author?.nickname,
                toReviewId = listAdapter.getItem(position).id
            )
        }
        //显示更多
        listAdapter.addChildClickViewIds(R.id.comment_reply_more)
        // Only comment_reply_more is registered as a child click target, so any other view id
        // falls through the when.
        listAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.comment_reply_more -> {
                    showMorePop(listAdapter.getItem(position))
                }
            }

        }
        // Requests the next page with the current replyOrder.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            getReplyList(isRefresh = false)
        }

        mViewBind.layoutNewsBottom.shareImg.setOnClickListener {
            share()
        }
    }

    /**
     * The rich editor serves only as an HTML viewer; its font is set here and its input disabled.
     */
    private fun initRichEditor() {
        mViewBind.newsRichEditor.setEditorFontSize(16)
        mViewBind.newsRichEditor.setEditorFontColor(ContextCompat.getColor(this, R.color.text_3))
        //禁止输入
        mViewBind.newsRichEditor.setInputEnabled(false)
    }

    override fun createObserver() {
        newsDetailViewModel.newsDetail.observe(this) {
            mViewBind.gameInfoLayout.gameName.text = it.game?.name ?: ""
            ImageLoader.loadUrl(
                this, it.game?.logo, mViewBind.gameInfoLayout.gameLogo
            )
            mViewBind.gameInfoLayout.gameScore.text =
                it.game?.score.toString() + "分"
            mViewBind.gameInfoLayout.gameCommentPeople.text =
                it.game?.reviewCount.toString() + "位玩家评价"
            mViewBind.titleOne.text = it.title
            // The subtitle joins the creation time and the view count.
            mViewBind.titleTwo.text = it.createdAt + "    " + it.pv + "浏览"
            mViewBind.newsTitle.text = it.title
            //富文本编辑器
            mViewBind.newsRichEditor.setRichContent(it.content)
            //底部
            setBottomInfo(it)
        }

        // Only true counts as success; false or null shows the error page with its retry.
        newsDetailViewModel.loadServiceStatus.observe(this) {
            when (it) {
                true -> {
                    loadService.showSuccess()
                }

                else -> {
                    loadService.showError()
                }
            }
        }

        // Events for other articles are ignored; for this one the detail is refetched, so the icon
        // and counters come from the server.
        AppViewModelProvider.eventViewModel().newsCollectionEvent.observe(this) {
            if (it.newsId != newsId) {
                return@observe
            }
            getNewsDetail()
        }

        newsDetailViewModel.replyList.observe(this) {
            loadListData(it, listAdapter, null, null)
        }

        // Likes are adjusted locally: likeStatus 1 adds one and any other value subtracts one,
        // with a null count taken as 0, e.g. 5 becomes 6 or 4. Replies whose id is null never
        // match.
        AppViewModelProvider.eventViewModel().newsReplyZanEvent.observe(this) {
            listAdapter.data.forEach { reply ->
                if (reply.id != null && reply.id == it.replyId) {
                    if (it.likeStatus == 1) {
                        reply.like = (reply.like ?: 0) + 1
                    } else {
                        reply.like = (reply.like ?: 0) - 1
                    }
                    reply.likeMy = it.likeStatus
                    listAdapter.notifyItemChanged(listAdapter.getItemPosition(reply))
                }
            }
        }
    }

    /**
     * 设置底部信息
     */
    private fun setBottomInfo(detail: NewsDetailBean.Detail) {
        // Only is_like == 1 selects the icon; null or any other value shows the unselected one.
        // Each counter goes to the bar and, when bound, to the sheet.
        if (detail.is_like != null && detail.is_like == 1) {
            mViewBind.layoutNewsBottom.collectionImg.setImageResource(R.drawable.news_message_sel)
            dialogReplyCollectionImg?.setImageResource(R.drawable.news_message_sel)
        } else {
            mViewBind.layoutNewsBottom.collectionImg.setImageResource(R.drawable.news_message_unsel_black)
            dialogReplyCollectionImg?.setImageResource(R.drawable.news_message_unsel_black)
        }
        mViewBind.layoutNewsBottom.collectionNum.text = detail.fav.toString()
        dialogReplyCollection?.text = detail.fav.toString()

        mViewBind.layoutNewsBottom.commentNum.text = detail.reply.toString()
        dialogReplyCount?.text = detail.reply.toString()

        mViewBind.layoutNewsBottom.shareNum.text = detail.share.toString()
        dialogReplyShare?.text = detail.share.toString()
    }

    /**
     * 分享
     */
    private fun share() {
        //标题
        val title = newsDetailViewModel.newsDetail.value?.title
        //描述
        val desc = newsDetailViewModel.newsDetail.value?.content ?: ""
        //描述
        val content = HtmlUtils.toPlainText(desc)
        //链接
        val url = newsDetailViewModel.newsDetail.value?.shareUrl
        //图标
        val icon = newsDetailViewModel.newsDetail.value?.game?.logo
        // Title, URL and icon are null before the detail loads; the HTML body is flattened to
        // plain text, falling back to empty text.
        showShareMenu(
            title = title,
            text = content,
            url = url,
            imgUrl = icon,
            shareSuccess = {
                //分享统计, then the detail reloaded with the new count
                request({
                    // The share is recorded against the loaded detail's id, or 0 when none has
                    // loaded.
                    EasyHttp.get(this@NewsDetailActivity).api(
                        ShareUpdateApi(
                            2, newsDetailViewModel.newsDetail.value?.id ?: 0
                        )
                    ).execute(object : ResponseClass<ApiResponse<Any?>>() {})
                }, { initData() })
            }
        )
    }

    /**
     * 显示更多
     */
    private fun showMorePop(bean: CommentReply) {
        // onEdit and onDelete use bean.id!!, which throws for a reply without an id. A delete
        // removes the row from the adapter only after the server call succeeds.
        showCommentOptionsMenu(
            userId = bean.author?.id ?: 0,
            onEdit = {
                //编辑回复
                showReplyDialog(
                    replyId = bean.id!!,
                    content = bean.content
                )
            },
            onDelete = {
                newsDetailViewModel.deleteReply(bean.id!!, success = {
                    listAdapter.remove(bean)
                })
            },
            onReport = {

                ReportActivity.start(
                    this@NewsDetailActivity,
                    3,
                    bean.author?.id ?: 0,
                    bean.author?.nickname ?: ""
                )
            }
        )
    }

    /**
     * 回复弹窗
     * @param replyId 编辑时的评论Id
     * @param toReviewId 回复Id，回复某人里面的回复时，这个必填
     */
    private fun showReplyDialog(
        toUserId: Int? = null,
        toUserName: String? = null,
        toReviewId: Int? = null,
        replyId: Int? = null,
        content: String? = null
    ) {
        // toUserId is sent as parentId and toReviewId as rootId. A commit reloads everything,
        // while an update rewrites the matching row in place.
        showNewsReplyDialog(
            context = this,
            newsId = newsId,
            parentId = toUserId,
            replyTo = toUserName,
            rootId = toReviewId,
            replyId = replyId,
            editContent = content,
            successCommit = {
                initData()
            },
            successUpdate = { newContent ->
                listAdapter.data.forEach { reply ->
                    if (reply.id == replyId) {
                        // Matched against the replyId captured when the dialog was opened, so only
                        // the edited reply changes.
                        reply.content = newContent
                        listAdapter.notifyItemChanged(listAdapter.getItemPosition(reply))
                    }
                }
            }
        )
    }

    /**
     * With no replies loaded there is nothing to list, so the composer opens straight away.
     */
    private fun showReplyListDialog() {
        //没有数据时，直接谈发布回复
        if (listAdapter.data.isEmpty()) {
            showReplyDialog()
            return
        }
        // The menu is given an empty item list; all of its content comes from the custom layout
        // bound below.
        BottomMenu.show(arrayListOf<CharSequence>())
            .setCustomView(
                object : OnBindView<BottomDialog>(R.layout.dialog_news_reply) {
                    override fun onBind(dialog: BottomDialog, v: View) {
                        val orderOne = v.findViewById<TextView>(R.id.reply_order1)
                        val orderTwo = v.findViewById<TextView>(R.id.reply_order2)
                        val recyclerView = v.findViewById<RecyclerView>(R.id.recycler_view)

                        val commentEdit = v.findViewById<TextView>(R.id.comment_edit)
                        // Keeping these views in fields lets later setBottomInfo calls, such as
                        // after a favorite event reloads the detail, refresh the open sheet.
                        dialogReplyCollectionImg = v.findViewById(R.id.collection_img)
                        dialogReplyCollection = v.findViewById(R.id.collection_num)
                        dialogReplyCount = v.findViewById(R.id.comment_num)
                        val shareImg = v.findViewById<ImageView>(R.id.share_img)
                        dialogReplyShare = v.findViewById(R.id.share_num)

                        // Fills the sheet's counters at once from the detail already loaded.
                        newsDetailViewModel.newsDetail.value?.let {
                            setBottomInfo(it)
                        }

                        dialogReplyCollectionImg?.setOnClickListener {
                            newsDetailViewModel.addNewsFavorite(newsId)
                        }
                        commentEdit.setOnClickListener {
                            showReplyDialog()
                        }
                        shareImg.setOnClickListener {
                            share()
                        }

                        // Each sort button stores its order, highlights itself, greys the other
                        // button, and reloads from the first page.
                        orderOne.setOnClickListener {
                            replyOrder = 1
                            orderOne.setTextColor(
                                ContextCompat.getColor(
                                    this@NewsDetailActivity, R.color.main_color
                                )
                            )

                            orderTwo.setTextColor(
                                ContextCompat.getColor(
                                    this@NewsDetailActivity, R.color.text_6
                                )
                            )
                            getReplyList()
                        }

                        orderTwo.setOnClickListener {
                            replyOrder = 2
                            orderOne.setTextColor(
                                ContextCompat.getColor(
                                    this@NewsDetailActivity, R.color.text_6
                                )
                            )

                            orderTwo.setTextColor(
                                ContextCompat.getColor(
                                    this@NewsDetailActivity, R.color.main_color
                                )
                            )
                            getReplyList()
                        }

                        recyclerView.setLayoutManager(
                            LinearLayoutManager(
                                v.context,
                                LinearLayoutManager.VERTICAL, false
                            )
                        )

                        // Because the adapter is shared, replies already loaded appear
                        // immediately, and the listeners set in initView also work inside the
                        // sheet.
                        recyclerView.adapter = listAdapter
                    }
                })
            .setAllowInterceptTouch(false)
            .setNoSelect()
            .show()
    }

    companion object {
        /**
         * A given intentFlag replaces every flag on the intent rather than adding to them. A
         * caller without an Activity context can supply FLAG_ACTIVITY_NEW_TASK through it.
         */
        fun launch(context: Context, newsId: Int, intentFlag: Int? = null) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("newsId", newsId)
            if (intentFlag != null) {
                intent.flags = intentFlag
            }
            context.startActivity(intent)
        }
    }
}
