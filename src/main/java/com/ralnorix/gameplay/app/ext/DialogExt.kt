/*
 * Builds DialogX bottom sheets and dialogs for game reviews, news replies, free text input, option
 * menus and sharing. The review dialog first fetches the user's existing review for the game,
 * prefills the editor from it, and on submit either creates or updates the review depending on
 * whether that fetched content was empty. The reply and input dialogs pick create or update mode
 * from whether a prior text was passed in. The menu and share functions hand an empty item list to
 * BottomMenu and draw their own RecyclerView in a custom layout. The two share functions build
 * ShareSDK parameters inside a TaskRunner task, and the card variant first renders a card view
 * into a bitmap file.
 */
package com.ralnorix.gameplay.app.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.MyReviewDetailApi
import app.image.ImageLoader
import app.image.ImageUtils
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.CommentReply
import com.ralnorix.gameplay.data.model.bean.GameCommentBean
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.ui.adapter.BottomMenuAdapter
import com.ralnorix.gameplay.ui.adapter.BottomShareAdapter
import com.ralnorix.gameplay.viewmodel.request.RequestGameCommentViewModel
import com.ralnorix.gameplay.viewmodel.request.RequestNewsDetailViewModel
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import com.willy.ratingbar.ScaleRatingBar
import com.hjq.bar.OnTitleBarListener
import jp.wasabeef.richeditor.RichEditor
import provider.AppViewModelProvider
import task.TaskRunner
import java.util.HashMap

/**
 * 显示游戏评论对话框。
 * @param context 上下文
 * @param lifecycleOwner 生命周期拥有者
 * @param gameBean 游戏信息
 * @param successCommit 评论成功回调
 * @param successUpdate 评论更新成功回调
 */
fun showGameCommentDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    gameBean: SimpleGameBean,
    successCommit: (() -> Unit)? = null,
    successUpdate: (() -> Unit)? = null,
) {
    // Fetches this user's review of the game before anything is shown; gameBean.id must be
    // non-null, or the !! throws before the request is sent.
    EasyHttp.get(lifecycleOwner)
        .api(MyReviewDetailApi(gameBean.id!!))
        .request(object : HttpCallback<ApiResponse<GameCommentBean.GameCommentData>>(null) {
            override fun onSucceed(result: ApiResponse<GameCommentBean.GameCommentData>) {
                super.onSucceed(result)
                // Only a response code of 1 opens the dialog; any other code ends here with
                // nothing shown and no message.
                if (result.code == 1) {
                    BottomDialog.build(MaterialStyle.style())
                        .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_custom_comment) {
                            override fun onBind(dialog: BottomDialog, v: View) {
                                val titleBar = v.findViewById<TitleBar>(R.id.title_bar)
                                val gameNameTv = v.findViewById<TextView>(R.id.game_name)
                                val gameLogoImg = v.findViewById<ImageView>(R.id.game_logo)
                                val gameScoreTv = v.findViewById<TextView>(R.id.game_score)
                                val gameCommentCountTv = v.findViewById<TextView>(R.id.game_comment_people)
                                val commentRatingBar = v.findViewById<ScaleRatingBar>(R.id.game_comment_star)
                                val commentRatingTv = v.findViewById<TextView>(R.id.game_comment_star_pro)
                                val commentEdit = v.findViewById<RichEditor>(R.id.game_comment_edit)
                                val commitBtn = v.findViewById<TextView>(R.id.commit_btn)
                                // The editor's font size and colour are set before content is
                                // loaded, so the prefilled review uses the same style as newly
                                // typed text.
                                commentEdit.setEditorFontSize(14)
                                commentEdit.setEditorFontColor(ContextCompat.getColor(context, R.color.text_3))
                                commentEdit.setInputEnabled(true)

                                //修改回显
                                commentEdit.focusEditor()
                                // result.data is the fetched review; its content also decides, at
                                // submit time, whether this is a new review or an edit.
                                result.data.run {
                                    // The stored score is on a ten-point scale and the bar shows
                                    // half of it: a score of 7 shows 3.5 stars, and a null score
                                    // shows 0 stars, which the submit check treats as not yet
                                    // rated.
                                    commentRatingBar.rating = (score ?: 0f) / 2
                                    commentRatingTv.text = ""
                                    commentEdit.setRichContent(content)
                                }
                                // The title bar's right button closes the dialog without sending
                                // anything; typed text and rating are discarded.
                                titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                                    override fun onRightClick(titleBar: TitleBar?) {
                                        super.onRightClick(titleBar)
                                        dialog.dismiss()
                                    }
                                })
                                commitBtn.setOnClickListener {
                                    // A rating of exactly 0 is rejected first, so a review with
                                    // text but no stars never reaches the request.
                                    if (commentRatingBar.rating == 0f) {
                                        ToastUtils.showShort("请打分")
                                    } else if (commentEdit.html.trim().isNullOrEmpty()) {
                                        ToastUtils.showShort("说点什么...")
                                    } else {
                                        // Empty fetched content means the user has no review yet,
                                        // so a new one is committed; otherwise the existing review
                                        // is updated by its id.
                                        if (TextUtils.isEmpty(result.data.content)) {
                                            // The star rating is doubled back to the ten-point
                                            // scale: 3.5 stars sends 7. The lambda dismisses the
                                            // dialog and then calls successCommit.
                                            RequestGameCommentViewModel().commentCommit(gameBean.id!!, (commentRatingBar.rating * 2).toInt(), commentEdit.html) {
                                                ToastUtils.showShort("评价成功")
                                                dialog.dismiss()
                                                successCommit?.invoke()
                                            }
                                        } else {
                                            // Updates use the fetched review's id, which must be
                                            // non-null here; the same doubled score and the raw
                                            // editor HTML are sent, and successUpdate is called
                                            // instead of successCommit.
                                            RequestGameCommentViewModel().commentUpdate(result.data.id!!, (commentRatingBar.rating * 2).toInt(), commentEdit.html) {
                                                ToastUtils.showShort("评价成功")
                                                dialog.dismiss()
                                                successUpdate?.invoke()
                                            }
                                        }

                                    }
                                }
                                // The header shows name, logo, score and review count from the
                                // passed-in gameBean, not from the fetched review.
                                gameNameTv.text = gameBean.name
                                ImageLoader.loadRounded(context, gameBean.logo, gameLogoImg)
                                gameScoreTv.text = "${gameBean.score}分"
                                gameCommentCountTv.text = "${gameBean.reviewCount}位玩家评价"

                            }
                        })
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                        .setAllowInterceptTouch(false)
                        .show()
                }
            }
        })

}

/**
 * 显示新闻回复对话框。
 * @param context 上下文
 * @param newsId 新闻ID
 * @param parentId 父回复ID（可选）
 * @param replyTo 回复给谁（可选）
 * @param rootId 根回复ID（可选）
 * @param replyId 回复ID（可选）
 * @param editContent 编辑内容（可选）
 * @param successCommit 提交回复成功回调
 * @param successUpdate 更新回复成功回调
 */
fun showNewsReplyDialog(
    context: Context,
    newsId: Int,
    parentId: Int? = null,
    replyTo: String? = null,
    rootId: Int? = null,
    replyId: Int? = null,
    editContent: String? = null,
    successCommit: (() -> Unit)? = null,
    successUpdate: ((String) -> Unit)? = null,
) {
    // Unlike the review dialog, this one opens at once with no request; the mode depends only on
    // the arguments.
    BottomDialog.build(MaterialStyle.style())
        .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_custom_news_reply) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val titleBar = v.findViewById<TitleBar>(R.id.title_bar)
                val replyEdit = v.findViewById<EditText>(R.id.news_reply_edit)
                val commitBtn = v.findViewById<TextView>(R.id.commit_btn)
                // With a replyTo name the hint names the person being answered; without one the
                // layout's own hint stays.
                replyTo?.let {
                    replyEdit.hint = "回复 $replyTo："
                }
                // The old text is prefilled only when editing, so the user changes it rather than
                // retyping.
                editContent?.let { replyEdit.setText(it) }
                titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                    override fun onRightClick(titleBar: TitleBar?) {
                        super.onRightClick(titleBar)
                        dialog.dismiss()
                    }
                })
                commitBtn.setOnClickListener {
                    // The text is trimmed before the check, so input of only spaces or newlines is
                    // rejected with a prompt.
                    if (replyEdit.text.toString().trim().isNullOrEmpty()) {
                        ToastUtils.showShort("说点什么...")
                    } else {
                        // A non-null editContent (the old text, put into the field above) selects
                        // update mode, and replyId must then be non-null.
                        if (editContent == null) {
                            // New replies send the trimmed text and pass parentId and rootId
                            // through exactly as given, null included.
                            RequestNewsDetailViewModel().commitReply(newsId, replyEdit.text.toString().trim(), parentId, rootId) {
                                ToastUtils.showShort("发表成功")
                                dialog.dismiss()
                                successCommit?.invoke()
                            }
                        } else {
                            RequestNewsDetailViewModel().updateReply(replyId!!, replyEdit.text.toString().trim()) {
                                ToastUtils.showShort("发表成功")
                                dialog.dismiss()
                                // successUpdate receives the same trimmed text that was sent to
                                // updateReply.
                                successUpdate?.invoke(replyEdit.text.toString().trim())
                            }
                        }

                    }
                }
            }
        })
        .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        .setAllowInterceptTouch(false)
        .show()
}

/**
 * 显示输入对话框。
 * @param initialText 初始文本
 * @param replyTo 回复给谁（可选）
 * @param onCreate 创建时的回调
 * @param onUpdate 更新时的回调
 */
fun showInputDialog(
    initialText: String?,
    replyTo: String? = null,
    onCreate: ((String) -> Unit)? = null,
    onUpdate: ((String) -> Unit)? = null
) {
    // No request is made here; the text is simply handed back through onCreate or onUpdate.
    BottomDialog.build(MaterialStyle.style())
        .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_custom_reply) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val input = v.findViewById<EditText>(R.id.dialog_edit)
                // The field takes focus before the keyboard is shown, so typing goes straight into
                // it; the application context is used because no context is passed in.
                input.requestFocus()
                val context = App.instance.applicationContext
                showKeyboard(context)
                replyTo?.let {
                    input.hint = "回复 $replyTo："
                }
                // A null initialText shows an empty field and selects create mode at submit; an
                // empty string still selects update mode.
                input.setText(initialText ?: "")
                val btnSure = v.findViewById<TextView>(R.id.sure_button)
                btnSure.setOnClickListener {
                    // The dialog is dismissed before the callback runs, and the callback gets the
                    // untrimmed text, which may be empty because this dialog does no check.
                    dialog.dismiss()
                    if (initialText != null) {
                        onUpdate?.invoke(input.text.toString())
                    } else {
                        onCreate?.invoke(input.text.toString())
                    }
                }

            }
        })
        .setAllowInterceptTouch(false)
        .show()
}


/**
 * 显示评论选项菜单。
 * @param userId 用户ID
 * @param onEdit 编辑回调
 * @param onDelete 删除回调
 * @param onReport 举报回调
 */
fun showCommentOptionsMenu(
    userId: Int,
    onEdit: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    onReport: (() -> Unit)? = null
) {
    // Both lists are filled in matching order so each title lines up with its icon by position.
    val titles: ArrayList<String>
    val icons: ArrayList<Int>
    // If the signed-in user's id equals userId, edit and delete are offered; otherwise, or when no
    // user info is loaded and the id is null, only report is offered.
    if (AppViewModelProvider.appViewModel().userInfo.value?.id == userId) {
        titles = arrayListOf("编辑", "删除")
        icons = arrayListOf(R.drawable.menu_edit, R.drawable.menu_delete)
    } else {
        titles = arrayListOf("举报")
        icons = arrayListOf(R.drawable.menu_report)
    }
    // The choice is dispatched by title string, so these literals must match the titles built
    // above exactly; a missing callback makes the choice do nothing.
    showBottomMenu(titles, icons) { title, _ ->
        when (title) {
            "编辑" -> onEdit?.invoke()
            "删除" -> onDelete?.invoke()
            "举报" -> onReport?.invoke()
        }
    }

}


/**
 * 显示底部菜单。
 * @param titles 菜单标题列表
 * @param icons 菜单图标列表
 * @param onSelect 选择回调
 */
fun showBottomMenu(
    titles: ArrayList<String>,
    icons: ArrayList<Int>,
    onSelect: ((String, Int) -> Unit)? = null
) {
    // BottomMenu gets an empty item list because every item is drawn by the RecyclerView in the
    // custom layout.
    BottomMenu.show(arrayListOf<CharSequence>())
        .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_my_bottom_menu) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val menuRecycler = v.findViewById<RecyclerView>(R.id.menu_recycler)
                val cancelBtn = v.findViewById<TextView>(R.id.cancel_btn)
                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                }
                menuRecycler.layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.VERTICAL, false)
                // titles and icons are read by index together, so both lists must have the same
                // length.
                val adapter = BottomMenuAdapter(titles, icons)
                // onSelect gets the title at the clicked position and the position itself, and
                // runs before the menu is dismissed.
                adapter.setOnItemClickListener { _, _, position ->
                    onSelect?.invoke(titles[position], position)
                    dialog.dismiss()
                }
                menuRecycler.adapter = adapter
            }
        })
        .setNoSelect()
        .show()

}

/**
 * 显示分享菜单。
 * @param title 分享标题
 * @param text 分享文本
 * @param url 分享链接
 * @param imgUrl 分享图片URL
 * @param shareSuccess 分享成功回调
 */
fun showShareMenu(
    title: String? = "示例乐园",
    text: String? = "示例乐园",
    url: String? = "https://www.demo-site.example/",
    imgUrl: String? = null,
    shareSuccess: (() -> Unit)? = null,
): BottomMenu {
    // Built without showing so the item list can be cleared first; it is shown only at the end.
    val bottomMenu = BottomMenu.build()
        .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_my_bottom_share) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val menuRecycler = v.findViewById<RecyclerView>(R.id.menu_recycler)
                val cancelBtn = v.findViewById<TextView>(R.id.cancel_btn)
                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                }
                // Four columns hold the four share targets in one row.
                menuRecycler.layoutManager = GridLayoutManager(v.context, 4, LinearLayoutManager.VERTICAL, false)
                val titles = arrayOf("QQ", "QQ空间", "微信好友", "微信朋友圈")
                val icons = arrayOf(R.drawable.icon_share_qq, R.drawable.icon_share_qqzone, R.drawable.icon_share_wechat, R.drawable.icon_share_wechat_moments)
                // The share adapter gets the same four titles and icons, and the click handler
                // maps each position to a share target.
                val adapter = BottomShareAdapter(titles, icons)
                adapter.setOnItemClickListener { _, _, position ->
                    TaskRunner.runTask {
                        // Only non-null arguments are copied in; the URL goes into both url and
                        // titleUrl.
                        val sp = Platform.ShareParams()
                        title?.let { sp.setTitle(it) }
                        text?.let { sp.setText(text) }
                        url?.let {
                            sp.url = it
                            sp.titleUrl = it
                        }
                        imgUrl?.let {
                            sp.setImageUrl(it)
                        }
                        // shareType is a fixed value here; the card share below uses a different
                        // one for an image file.
                        sp.shareType = 4
                        // Positions 0 and 1 both map to the QQ platform, 2 and 3 to the two WeChat
                        // targets, and any other position gives null, which makes the listener and
                        // share calls below do nothing.
                        val platform: Platform? = when (position) {
                            0, 1 -> {
                                ShareSDK.getPlatform(QQ.NAME)
                            }

                            2 -> {
                                ShareSDK.getPlatform(Wechat.NAME)
                            }

                            3 -> {
                                ShareSDK.getPlatform(WechatMoments.NAME)
                            }

                            else -> null
                        }
                        // Only a completed share shows a toast and calls shareSuccess; errors are
                        // just logged and a cancel is ignored.
                        platform?.platformActionListener = object : PlatformActionListener {
                            override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
                                ToastUtils.showShort("分享成功")
                                shareSuccess?.invoke()
                            }

                            override fun onError(platform: Platform?, action: Int, error: Throwable?) {
                                LogUtils.e(error)
                            }

                            override fun onCancel(platform: Platform?, action: Int) {

                            }
                        }
                        platform?.share(sp)
                    }
                }
                menuRecycler.adapter = adapter
            }
        })
        .setAllowInterceptTouch(false)
        .setNoSelect()
    // Clearing menuList leaves the menu with no built-in items, so only the custom grid is shown.
    bottomMenu.menuList = arrayListOf()
    bottomMenu.show()
    // The shown menu is returned so the caller can keep a reference and dismiss it.
    return bottomMenu
}

/**
 * 显示评论卡片分享对话框。
 * @param gameBean 游戏信息
 * @param simpleReply 评论内容
 * @param shareSuccess 分享成功回调
 */
fun showCommentCardShareDialog(
    gameBean: SimpleGameBean,
    simpleReply: CommentReply,
    shareSuccess: (() -> Unit)? = null
) {
    // Holds the card view once the card dialog binds; the share handler reads it with !!, so
    // sharing assumes onBind has already run.
    var cardView: CardView? = null
    // The card shows the game cover, the reply author's avatar and nickname, a star rating and the
    // reply text, and it is the view drawn into the shared image.
    val customDialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_comment_card_share) {
        override fun onBind(dialog: CustomDialog, v: View) {
            cardView = v.findViewById<CardView>(R.id.card_view)
            val gameCover = v.findViewById<ImageView>(R.id.game_cover)
            val headImg = v.findViewById<ImageView>(R.id.head_img)
            val nickName = v.findViewById<TextView>(R.id.nick_name)
            val ratingBar = v.findViewById<ScaleRatingBar>(R.id.comment_star)
            val richEditor = v.findViewById<RichEditor>(R.id.rich_editor)
            ImageLoader.loadUrlNoPlaceholder(App.instance.applicationContext, gameBean.cover, gameCover)
            ImageLoader.loadCircle(App.instance.applicationContext, simpleReply.author?.headimg, headImg)
            nickName.text = simpleReply.author?.nickname
            // The stars show the game's score halved, not a score from the reply: a game score of
            // 9 shows 4.5 stars.
            ratingBar.rating = (gameBean.score ?: 0f) / 2
            richEditor.setEditorFontSize(14)
            richEditor.setEditorFontColor(ContextCompat.getColor(App.instance.applicationContext, R.color.white))
            // Input is turned off and the editor background made transparent, so the reply reads
            // as static text on the card.
            richEditor.setInputEnabled(false)
            richEditor.setBackgroundColor(ContextCompat.getColor(App.instance.applicationContext, R.color.transparent))
            richEditor.setRichContent(simpleReply.content)
        }
    })
    customDialog.setMaskColor(Color.parseColor("#80000000"))
    // The card dialog is shown first and the share menu opens over it; the two close together
    // through the callback set below.
    customDialog.show()
    val bottomMenu = BottomMenu.build()
        .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_my_bottom_share) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val menuRecycler = v.findViewById<RecyclerView>(R.id.menu_recycler)
                val cancelBtn = v.findViewById<TextView>(R.id.cancel_btn)
                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                }
                menuRecycler.layoutManager = GridLayoutManager(v.context, 4, LinearLayoutManager.VERTICAL, false)
                val titles = arrayOf("QQ", "QQ空间", "微信好友", "微信朋友圈")
                val icons = arrayOf(R.drawable.icon_share_qq, R.drawable.icon_share_qqzone, R.drawable.icon_share_wechat, R.drawable.icon_share_wechat_moments)
                val adapter = BottomShareAdapter(titles, icons)
                adapter.setOnItemClickListener { _, _, position ->
                    TaskRunner.runTask {
                        // The bitmap takes the card's current laid-out size; a width or height of
                        // 0 would make Bitmap.createBitmap throw.
                        val dWidth = cardView!!.width
                        val dHeight = cardView!!.height
                        val bitmap = Bitmap.createBitmap(dWidth, dHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        // Drawing the view onto the canvas copies what the card currently shows
                        // into the bitmap, which is then saved to the cache and shared by file
                        // path.
                        cardView!!.draw(canvas)
                        val cachePath = ImageUtils.saveBitmapToCache(bitmap)
                        val sp = Platform.ShareParams()
                        sp.imagePath = cachePath
                        sp.shareType = 2
                        // Same position-to-platform mapping as in showShareMenu, with null for any
                        // other position.
                        val platform: Platform? = when (position) {
                            0, 1 -> {
                                ShareSDK.getPlatform(QQ.NAME)
                            }

                            2 -> {
                                ShareSDK.getPlatform(Wechat.NAME)
                            }

                            3 -> {
                                ShareSDK.getPlatform(WechatMoments.NAME)
                            }

                            else -> null
                        }
                        platform?.platformActionListener = object : PlatformActionListener {
                            override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
                                ToastUtils.showShort("分享成功")
                                shareSuccess?.invoke()
                            }

                            override fun onError(platform: Platform?, action: Int, error: Throwable?) {
                                LogUtils.e(error)
                            }

                            override fun onCancel(platform: Platform?, action: Int) {

                            }
                        }
                        platform?.share(sp)
                    }
                }
                menuRecycler.adapter = adapter
            }
        })
        .setAllowInterceptTouch(false)
        .setNoSelect()
    bottomMenu.menuList = arrayListOf()
    // The menu's mask is transparent so the card dialog behind it stays visible while a target is
    // chosen.
    bottomMenu.setMaskColor(ContextCompat.getColor(App.instance.applicationContext, R.color.transparent))
    // Dismissing the share menu, by cancel or otherwise, also dismisses the card dialog, so the
    // card never stays open on its own.
    bottomMenu.setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
        override fun onDismiss(dialog: BottomDialog?) {
            super.onDismiss(dialog)
            customDialog.dismiss()
        }
    })
    bottomMenu.show()

}
