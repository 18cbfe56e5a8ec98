/*
 * Binds each CommonTagBean to one pill label in item_game_news_cate, showing its name and choosing
 * text color and background from the item's isSelected flag. The adapter keeps no selection of its
 * own, so code that flips isSelected must rebind the item to restyle it.
 */
package com.ralnorix.gameplay.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.CommonTagBean

class GameNewsCateAdapter(tagList: ArrayList<CommonTagBean>) :
    BaseQuickAdapter<CommonTagBean, BaseViewHolder>(R.layout.item_game_news_cate, tagList) {
    override fun convert(holder: BaseViewHolder, item: CommonTagBean) {
        val text = holder.getView<TextView>(R.id.game_tag_text)
        text.text = item.name
        // Both branches set the color and the background, because a recycled holder otherwise
        // keeps the style of the item it showed last.
        if (item.isSelected) {
            text.setTextColor(context.getColor(R.color.main_color))
            text.setBackgroundResource(R.drawable.round_bg_main_light)
        } else {
            text.setTextColor(context.getColor(R.color.text_6))
            text.setBackgroundResource(R.drawable.round_bg_grey)
        }
    }
}
