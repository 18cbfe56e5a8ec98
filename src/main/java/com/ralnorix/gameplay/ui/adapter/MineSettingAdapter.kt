/*
 * Renders BaseLayoutItemBean rows in item_base_layout with an optional left icon and label,
 * optional right text and circular avatar, a tip line, and two separators. Each nullable field
 * decides whether its view is VISIBLE or GONE, and each boolean decides the same for a separator.
 * Every view is written on every bind, so a recycled row shows only the current item's data.
 */
package com.ralnorix.gameplay.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.BaseLayoutItemBean
import app.image.ImageLoader

class MineSettingAdapter(data: ArrayList<BaseLayoutItemBean>) :
    BaseQuickAdapter<BaseLayoutItemBean, BaseViewHolder>(R.layout.item_base_layout, data) {
    override fun convert(holder: BaseViewHolder, item: BaseLayoutItemBean) {
        val left_icon = holder.getView<ImageView>(R.id.left_icon)
        val left_text = holder.getView<TextView>(R.id.left_text)
        val right_text = holder.getView<TextView>(R.id.right_text)
        val right_tips = holder.getView<TextView>(R.id.right_tips)
        val right_head_img = holder.getView<ImageView>(R.id.head_img)
        val line = holder.getView<View>(R.id.line)
        val bold_line = holder.getView<View>(R.id.bold_line)
        // Each let/run pair sets visibility in both branches. Without the GONE branch, a recycled
        // row would keep another item's icon, avatar or text.
        item.leftIcon?.let {
            left_icon.visibility = View.VISIBLE
            left_icon.setImageResource(it)
        } ?: run {
            left_icon.visibility = View.GONE
        }
        item.rightHeadImg?.let {
            right_head_img.visibility = View.VISIBLE
            // The avatar is drawn as a circle with a 1-wide border in the white color resource.
            ImageLoader.loadCircle(context, it, right_head_img, borderWidth = 1, borderColor = ContextCompat.getColor(context, R.color.white))
        } ?: run {
            right_head_img.visibility = View.GONE
        }
        item.leftText?.let {
            left_text.visibility = View.VISIBLE
            left_text.text = it
        } ?: run {
            left_text.visibility = View.GONE
        }
        item.rightText?.let {
            right_text.visibility = View.VISIBLE
            right_text.text = it
        } ?: run {
            right_text.visibility = View.GONE
        }
        // rightTextColor is a color resource ID. When it is missing the color is reset to text_3,
        // so a highlighted value from a previous row does not carry over.
        item.rightTextColor?.let {
            right_text.setTextColor(context.getColor(it))
        } ?: run {
            right_text.setTextColor(context.getColor(R.color.text_3))
        }
        // The row whose leftText equals this literal shows the fixed placeholder as its tip when
        // rightText is null or empty. Every other row, and that row when it has right text, shows
        // rightTips unchanged.
        if (item.leftText == "简介") right_tips.text = if ((item.rightText ?: "").isEmpty()) "这个人很神秘，什么都没有留下" else item.rightTips
        else right_tips.text = item.rightTips
        // Both separators follow the item's flags, so grouping lines come from the data and not
        // from the row's position.
        if (item.showLine) line.visibility = View.VISIBLE
        else line.visibility = View.GONE
        if (item.showBoldLine) bold_line.visibility = View.VISIBLE
        else bold_line.visibility = View.GONE
    }
}
