package com.ralnorix.gameplay.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean

import provider.AppViewModelProvider

/**
 * 简单的新闻item
 */
class SimpleNewsAdapter2(data: ArrayList<SimpleNewsBean>) :
    BaseQuickAdapter<SimpleNewsBean, BaseViewHolder>(R.layout.item_simple_news2, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SimpleNewsBean) {
        val news_cover = holder.getView<ImageView>(R.id.game_cover)
        val news_title = holder.getView<TextView>(R.id.news_title)
        val news_create_time = holder.getView<TextView>(R.id.news_create_time)
        val mImgCollection = holder.getView<ImageView>(R.id.news_collection_img)
        val mNumCollection = holder.getView<TextView>(R.id.news_collection_num)

        ImageLoader.loadUrl(context, item.cover, news_cover)
        news_title.text = item.title
        news_create_time.text = item.createdAt

        // Only is_like equal to 1 counts as liked. Null or any other value shows the unliked icon.
        if (item.is_like() != null && item.is_like() == 1) {
            mImgCollection.setImageResource(R.drawable.news_message_sel)
        } else {
            mImgCollection.setImageResource(R.drawable.news_message_unsel)
        }
        // A null fav is shown as 0.
        mNumCollection.text = (item.fav ?: 0).toString()
    }

    // One observer per list, not one per bind, so counts do not drift and recycled rows are not
    // repainted: an event updates every row of that news once and redraws it from its bean.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Posted so the list is attached and has a lifecycle owner
        recyclerView.post {
            recyclerView.findViewTreeLifecycleOwner()?.let { owner ->
                AppViewModelProvider.eventViewModel().newsCollectionEvent.observe(owner) { event ->
                    // The event is app-wide, so only events for this row's news id apply. A row
                    // with a null id ignores every event.
                    data.forEachIndexed { index, item -> if (item.id != null && event.newsId == item.id) {
                        if (event.like == 1) {
                            item.set_like(1)
                            // The bean is updated, then its row is redrawn from it. For example,
                            // fav 5 becomes 6.
                            item.fav = (item.fav ?: 0) + 1
                        } else {
                            item.set_like(0)
                            item.fav = (item.fav ?: 0) - 1
                        }
                        notifyItemChanged(index + headerLayoutCount)
                    } }
                }
            }
        }
    }
}
