/*
 * Shows share targets from two parallel arrays: titles is copied into a new list for the adapter's
 * data, and each row takes its icon and text from icons and titles at its layout position.
 */
package com.ralnorix.gameplay.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R

/**
 * description 底部分享的adapter
 */
class BottomShareAdapter(var titles: Array<String>, var icons: Array<Int>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_share,titles.toCollection(ArrayList())) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val icon = holder.getView<ImageView>(R.id.icon)
        val title = holder.getView<TextView>(R.id.title)
        icon.setImageResource(icons[holder.layoutPosition])
        title.text = titles[holder.layoutPosition]
    }

}
