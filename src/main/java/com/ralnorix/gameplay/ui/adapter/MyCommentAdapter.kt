/*
 * Lists game reviews with paging through LoadMoreModule. Each row shows the reviewed game's
 * rounded logo and name, a star bar, the review body in a read-only RichEditor, the creation time,
 * and like and comment counts. A missing game leaves the logo source and name empty.
 */
package com.ralnorix.gameplay.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.ext.setRichContent
import com.ralnorix.gameplay.data.model.bean.GameCommentBean
import com.willy.ratingbar.ScaleRatingBar
import jp.wasabeef.richeditor.RichEditor
import app.image.ImageLoader

class MyCommentAdapter(data: ArrayList<GameCommentBean.GameCommentData>) :
    BaseQuickAdapter<GameCommentBean.GameCommentData, BaseViewHolder>(R.layout.item_my_comment, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GameCommentBean.GameCommentData) {
        val logo = holder.getView<ImageView>(R.id.game_logo)
        val name = holder.getView<TextView>(R.id.game_name)
        val star = holder.getView<ScaleRatingBar>(R.id.game_comment_star)
        val content = holder.getView<RichEditor>(R.id.game_comment_content)
        val createTime = holder.getView<TextView>(R.id.game_create_time)
        val tv_zan_ount = holder.getView<TextView>(R.id.tv_zan_ount)
        val tv_pinglun_count = holder.getView<TextView>(R.id.tv_pinglun_count)

        ImageLoader.loadRounded(context, item.game?.logo ?: "", logo)
        name.text = item.game?.name ?: ""
        // The review's own score is halved onto the star bar, so a score of 8.0 shows 4 stars. A
        // missing score shows 0.
        star.rating = (item.score ?: 0F) / 2
        // Font size 14, color text_3 and disabled input are applied before setRichContent loads
        // the body. This repeats on every bind because the editor view is reused with the holder.
        content.apply {
            setEditorFontSize(14)
            setEditorFontColor(ContextCompat.getColor(this@MyCommentAdapter.context, R.color.text_3))
            setInputEnabled(false);
        }.also {
            it.setRichContent(item.content)
        }
        // createdAt is shown exactly as received, with no date formatting.
        createTime.text = item.createdAt
        tv_zan_ount.text = item.like.toString()
        tv_pinglun_count.text = item.comments.toString()
    }
}
