package com.ralnorix.gameplay.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import app.image.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.question.MyLikeBean

class MyLikeAdapter(data: ArrayList<MyLikeBean.Data>) :
    BaseQuickAdapter<MyLikeBean.Data, BaseViewHolder>(R.layout.item_my_like, data), LoadMoreModule {
    /**
     * Each row shows the liker's avatar and a "liked your review" line. A missing author passes a
     * null headimg to loadCircle.
     */
    override fun convert(holder: BaseViewHolder, item: MyLikeBean.Data) {
        val ivHead = holder.getView<ImageView>(R.id.review_head)
        val tvName = holder.getView<TextView>(R.id.review_name)
        ImageLoader.loadCircle(context, item.author?.headimg, ivHead)
        tvName.text = "${item.author?.nickname ?: ""}赞了你的评价"
    }
}
