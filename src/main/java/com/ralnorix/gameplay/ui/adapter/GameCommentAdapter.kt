/*
 * Binds each game comment to an item_game_comment row. A row shows the author, star score,
 * read-only rich-text content, time, counts, a like icon and a preview of the first reply. Section
 * labels come from the row's position and from whether its author matches the signed-in user held
 * in the app view model, so they depend on the list order. A like tap goes through a new
 * RequestGameCommentViewModel. A share tap opens the comment card share dialog with gameBean,
 * which the owner can replace through the public var.
 */
package com.ralnorix.gameplay.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.ext.setRichContent
import com.ralnorix.gameplay.app.ext.showCommentCardShareDialog
import com.ralnorix.gameplay.data.model.bean.CommentReply
import com.ralnorix.gameplay.data.model.bean.GameCommentBean
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.viewmodel.request.RequestGameCommentViewModel
import com.willy.ratingbar.ScaleRatingBar
import provider.AppViewModelProvider
import html.fromHtml
import app.image.ImageLoader
import jp.wasabeef.richeditor.RichEditor

/**
 * 说明：GameCommentAdapter
 *
 */
class GameCommentAdapter (data: ArrayList<GameCommentBean.GameCommentData>,  var gameBean: SimpleGameBean?) :BaseQuickAdapter<GameCommentBean.GameCommentData, BaseViewHolder>(R.layout.item_game_comment, data) , LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GameCommentBean.GameCommentData) {
        val headImg = holder.getView<ImageView>(R.id.game_comment_head)
        val nameView: TextView = holder.getView(R.id.game_comment_name)
        val score = holder.getView<ScaleRatingBar>(R.id.game_comment_star)
        val contentView = holder.getView<RichEditor>(R.id.game_comment_content)
        val bottomView = holder.getView<LinearLayout>(R.id.game_comment_bottom)
        val createTime = bottomView.findViewById<TextView>(R.id.game_create_time)
        val commentNum = bottomView.findViewById<TextView>(R.id.game_reply_num)
        val zanNum = bottomView.findViewById<TextView>(R.id.game_zan_num)

        val replyLayout: LinearLayout = holder.getView(R.id.game_reply_layout)
        val replyContent: TextView = holder.getView(R.id.first_reply_content)
        val replyMoreContent: TextView = holder.getView(R.id.more_reply_btn)
        val commentShare: ImageView = holder.getView(R.id.game_comment_share)

        val myLabelTxt: TextView = holder.getView(R.id.my_label_text)
        val allLabelTxt: TextView = holder.getView(R.id.all_label_text)
        val splitLine: View = holder.getView(R.id.my_line)


        val id = item.author?.id
        val userId =  AppViewModelProvider.appViewModel().userInfo.value?.id

        // The current user's own comment shows the "my" label and split line at any position.
        // Otherwise row 0 gets the "all" label, and row 1 gets it only when row 0 belongs to the
        // user. For example, the user's comment at row 0 with others after it gives "my" on row 0,
        // "all" on row 1 and no label below. With no own comment, only row 0 shows "all".
        if (id == userId) {
            myLabelTxt.visibility = View.VISIBLE
            splitLine.visibility = View.VISIBLE
            allLabelTxt.visibility = View.GONE
        } else if (holder.layoutPosition == 0) {
            myLabelTxt.visibility = View.GONE
            splitLine.visibility = View.GONE
            allLabelTxt.visibility = View.VISIBLE
        }else if (holder.layoutPosition == 1) {
            // Reads row 0's author from the adapter's data, which is present whenever row 1 is
            // being bound.
            val id = getItem(0).author?.id
            if (id == AppViewModelProvider.appViewModel().userInfo.value?.id) {
                myLabelTxt.visibility = View.GONE
                splitLine.visibility = View.GONE
                allLabelTxt.visibility = View.VISIBLE
            } else {
                myLabelTxt.visibility = View.GONE
                splitLine.visibility = View.GONE
                allLabelTxt.visibility = View.GONE
            }
        } else {
            myLabelTxt.visibility = View.GONE
            splitLine.visibility = View.GONE
            allLabelTxt.visibility = View.GONE
        }

        val zanLayout:ImageView = holder.getView(R.id.zan_image)
        if(item.likeMy != 1) {
            zanLayout.setImageResource(R.drawable.new_message_zan)
        } else {
            zanLayout.setImageResource(R.drawable.new_message_zan_ok)
        }
        holder.getView<View>(R.id.zan_layout).setOnClickListener {
            // The id must be non-null when tapped; the !! throws otherwise.
            RequestGameCommentViewModel().gameCommentZan(item.id!!)
        }

        commentShare.setOnClickListener {
            // gameBean must be set before the share icon is tapped. The card is built from this
            // comment's author and content only.
            showCommentCardShareDialog(gameBean!!, CommentReply(author = item.author, content = item.content))
        }

        ImageLoader.loadCircle(context, item.author?.headimg, headImg)
        nameView.text = item.author?.nickname
        // The score is halved for the star bar. For example, 8.0 shows 4 stars and a missing score
        // shows 0.
        score.setRating((item.score ?: 0.0f) / 2)

        // Font size and color are set before the content, and input is disabled, so the editor
        // works only as a display.
        contentView.setEditorFontSize(14)
        contentView.setEditorFontColor(ContextCompat.getColor(context, R.color.text_3))
        contentView.setInputEnabled(false)
        contentView.setRichContent(item.content)
        createTime.text = item.createdAt


        commentNum.text = item.comments.toString()
        zanNum.text = item.like.toString()


        // A null or empty embedded reply list hides the preview block entirely.
        if ((item.comment ?: arrayListOf<CommentReply>()).isEmpty()) {
            replyLayout.visibility = View.GONE
        } else {
            replyLayout.visibility = View.VISIBLE
            // Only the first embedded reply is previewed, with both names in #333333 and any
            // missing name left empty.
            replyContent.text = fromHtml("<font color=\"#333333\">" +(item.comment!![0].author?.nickname ?: "") +"</font>" + "  回复  <font color=\"#333333\">" + (item.comment!![0].toUser?.nickname ?: "") + "</font>："+item.comment!![0].content)

            // The count is the size of the embedded reply list, not item.comments. For example,
            // three embedded replies show 查看全部3条回复  >, while a single reply hides the link.
            if (item.comment!!.size > 1) {
                replyMoreContent.visibility = View.VISIBLE
                replyMoreContent.text = ("查看全部" + item.comment!!.size+ "条回复" + "  >")
            } else {
                replyMoreContent.visibility = View.GONE

            }

        }


    }



}
