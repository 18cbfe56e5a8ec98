/*
 * Binds each CommentReply to an item_comment_reply row in a list that supports load-more. Each row
 * shows the author name and avatar, the reply text rendered from HTML, the time, the like and
 * reply counts, and a like icon. A tap on the like area sends the like through a newly created
 * news or game-comment request view model, chosen by isNews. The content is capped at three lines,
 * with an expand/collapse toggle whose visibility is decided after layout. The click itself does
 * not change the icon or counts shown here.
 */
package com.ralnorix.gameplay.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.CommentReply
import com.ralnorix.gameplay.viewmodel.request.RequestGameCommentViewModel
import com.ralnorix.gameplay.viewmodel.request.RequestNewsDetailViewModel
import html.fromHtml
import app.image.ImageLoader

/**
 * 说明：ReplyAdapter
 *
 */
class CommentReplyAdapter (data: ArrayList<CommentReply>, var isNews: Boolean = false) :BaseQuickAdapter<CommentReply, BaseViewHolder>(R.layout.item_comment_reply, data) , LoadMoreModule {
    /**
     * Runs on every bind, including recycled rows. Each view state below is set on both branches,
     * so nothing is left over from a previous item.
     */
    override fun convert(holder: BaseViewHolder, item: CommentReply) {
        val contentView: TextView = holder.getView(R.id.comment_reply_content)
        val contentOpenView: TextView = holder.getView(R.id.comment_reply_content_open)
        val author = item.author
        holder.setText(R.id.comment_reply_name, author?.nickname)
        // With no target nickname (null or empty), the reply shows its content alone. Otherwise
        // the content is prefixed with 回复 and the nickname in #04D194. For example, nickname N and
        // content "ok" gives 回复  N：ok.
        if (item.toUser?.nickname.isNullOrEmpty()) {
            holder.setText(R.id.comment_reply_content,fromHtml(item.content.toString()))
        } else {
            holder.setText(R.id.comment_reply_content,fromHtml("回复  <font color=\"#04D194\">" + (item.toUser?.nickname ?: "") + "</font>："+item.content))
        }

        holder.setText(R.id.comment_reply_create_time, item.createdAt)
        holder.setText(R.id.comment_zan_num, item.like?.toString())
        holder.setText(R.id.comment_reply_num, item.comments?.toString())
        ImageLoader.loadCircle(context,item.author?.headimg,holder.getView(R.id.comment_reply_head))

        val zanLayout:ImageView = holder.getView(R.id.zan_image)
        // Any likeMy other than 1, null included, shows the unliked icon.
        if(item.likeMy != 1) {
            zanLayout.setImageResource(R.drawable.new_message_zan)
        } else {
            zanLayout.setImageResource(R.drawable.new_message_zan_ok)
        }
        holder.getView<View>(R.id.zan_layout).setOnClickListener {
            if (isNews) {
                // The id must be non-null when the like area is tapped; the !! throws otherwise.
                RequestNewsDetailViewModel().newsZan(item.id!!)
            } else {
                RequestGameCommentViewModel().gameCommentZan(item.id!!, false)
            }
        }

        // A recycled row starts collapsed again. lineCount is only known after layout, so the
        // check waits 200 ms. The toggle is shown only for content of three or more lines.
        contentView.maxLines = 3
        contentOpenView.text = "展开"
        contentView.postDelayed({
            if (contentView.lineCount < 3) {
                contentOpenView.visibility = View.GONE
            } else {
                contentOpenView.visibility = View.VISIBLE
            }
        },200)

        // Replaces the listener from any earlier bind. It reads maxLines at tap time, so it acts
        // on whatever state the row is in.
        contentOpenView.setOnClickListener {
            // Collapsed (three lines at most) expands to at most 99 lines; expanded collapses back
            // to three.
            if (contentView.maxLines == 3) { //打开
                contentView.maxLines = 99
                contentOpenView.text = "收起"
            } else {    //关闭
                contentView.maxLines = 3
                contentOpenView.text = "展开"
            }
        }
    }
}
