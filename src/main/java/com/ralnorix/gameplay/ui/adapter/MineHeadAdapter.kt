/*
 * Shows each HeadImgBean as a rounded image in item_mine_head_img, loaded through ImageLoader from
 * its url, and a null url is passed on as an empty string.
 */
package com.ralnorix.gameplay.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.HeadImgBean
import app.image.ImageLoader

class MineHeadAdapter(data: ArrayList<HeadImgBean>) :
    BaseQuickAdapter<HeadImgBean, BaseViewHolder>(R.layout.item_mine_head_img, data) {
    override fun convert(holder: BaseViewHolder, item: HeadImgBean) {
        val img = holder.getView<ImageView>(R.id.head_img)
        ImageLoader.loadRounded(context, item.url ?: "", img)
    }
}
