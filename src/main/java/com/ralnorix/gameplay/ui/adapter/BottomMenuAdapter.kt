/*
 * Shows menu rows from two parallel lists: each row's text and icon come from titles and icons at
 * its layout position, so icons needs an entry for every title.
 */
package com.ralnorix.gameplay.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R

/**
 * description 底部菜单adapter
 */
class BottomMenuAdapter(var titles: ArrayList<String>,var icons: ArrayList<Int>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_menu,titles) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val icon = holder.getView<ImageView>(R.id.icon)
        val title = holder.getView<TextView>(R.id.title)
        // A resource id of 0 marks a row without an icon, and that icon view is hidden with GONE.
        if (icons[holder.layoutPosition] != 0){
            icon.visibility = View.VISIBLE
            icon.setImageResource(icons[holder.layoutPosition])
        } else {
            icon.visibility = View.GONE
        }
        title.text = titles[holder.layoutPosition]
    }

}
