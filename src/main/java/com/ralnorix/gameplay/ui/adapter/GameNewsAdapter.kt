/*
 * Binds SimpleNewsBean items to item_game_news rows in a load-more list. Each row shows the title,
 * a meta line of time, views and replies, and an optional thumbnail block whose count badge
 * appears only when there are several images.
 */
package com.ralnorix.gameplay.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean
import app.image.ImageLoader

/**
 * 说明：GameNewsAdapter
 *
 */
class GameNewsAdapter (data: ArrayList<SimpleNewsBean>) :BaseQuickAdapter<SimpleNewsBean, BaseViewHolder>(R.layout.item_game_news, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SimpleNewsBean) {
        val title = holder.getView<TextView>(R.id.news_title)
        val time = holder.getView<TextView>(R.id.news_info)
        val img = holder.getView<RelativeLayout>(R.id.news_img_layout)
        val img2 = holder.getView<ImageView>(R.id.news_img2)
        val imgLayout = holder.getView<LinearLayout>(R.id.news_img_num_layout)
        val imgNum = holder.getView<TextView>(R.id.news_img_num)
        title.text = item.title
        // Fields are joined with two spaces. For example, createdAt T, pv 120 and reply 4 give "T
        // 120浏览  4评论". A null field prints as the text null through toString.
        time.text = item.createdAt.toString() + "  " + item.pv.toString()  + "浏览  " + item.reply.toString() + "评论"

        // A null or empty image list hides the whole image block. Only the first image is ever
        // loaded.
        if (item.images == null) {
            img.visibility = View.GONE
        } else if (item.images!!.isEmpty()) {
            img.visibility = View.GONE
        } else if (item.images!!.size == 1) {
            ImageLoader.loadRounded(context, item.images!![0], img2)
            img.visibility = View.VISIBLE
            imgLayout.visibility = View.GONE
            imgNum.text = item.images!!.size.toString()
        } else {
            // With two or more images the badge shows the total over the first image. For example,
            // 5 images show 5.
            img.visibility = View.VISIBLE
            ImageLoader.loadRounded(context, item.images!![0], img2)
            img2.visibility = View.VISIBLE
            imgLayout.visibility = View.VISIBLE
            imgNum.text = item.images!!.size.toString()
        }
    }
}
