/*
 * Binds MyReviewBean.Data replies into item_my_reply rows for a paged list. Each row shows the
 * author's round avatar, a "replied to your review" line, the reply text, its creation time, and
 * the like and comment counts.
 */
package com.ralnorix.gameplay.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import app.image.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.question.MyReviewBean

class MyReplyAdapter(data: ArrayList<MyReviewBean.Data>) :
    BaseQuickAdapter<MyReviewBean.Data, BaseViewHolder>(R.layout.item_my_reply, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyReviewBean.Data) {
        val ivHead = holder.getView<ImageView>(R.id.review_head)
        val tvName = holder.getView<TextView>(R.id.review_name)
        val contentTV = holder.getView<TextView>(R.id.game_reply_content)
        val timeTV = holder.getView<TextView>(R.id.game_create_time)
        val zan_count = holder.getView<TextView>(R.id.tv_zan_ount)
        val pinglun_count = holder.getView<TextView>(R.id.tv_pinglun_count)
        // A missing author passes a null headimg to loadCircle.
        ImageLoader.loadCircle(context, item.author?.headimg, ivHead)
        tvName.text = "${item.author?.nickname}\t回复了你的评价"
        contentTV.text = item.content
        timeTV.text = item.createdAt
        // The counts are shown as their plain toString form, so like 3 shows "3".
        zan_count.text = item.like.toString()
        pinglun_count.text = item.comments.toString()
    }
}
