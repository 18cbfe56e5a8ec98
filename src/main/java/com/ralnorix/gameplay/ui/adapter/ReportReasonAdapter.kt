/*
 * Shows report reasons as title rows, each with a checked or unchecked icon taken from the bean's
 * check flag. The adapter only reads the flag, so a selection change must update the bean and
 * refresh the row.
 */
package com.ralnorix.gameplay.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.question.ReportReasonBean

class ReportReasonAdapter(data: ArrayList<ReportReasonBean>) :
    BaseQuickAdapter<ReportReasonBean, BaseViewHolder>(R.layout.item_report_reason, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ReportReasonBean) {
        val ivCheck = holder.getView<ImageView>(R.id.iv_check)
        val tvTitle = holder.getView<TextView>(R.id.tv_name)
        tvTitle.text = item.title
        // A null check counts as unchecked. Both branches set an image, so a recycled row never
        // keeps the icon of the row it showed before.
        if (item.check == true) {
            ivCheck.setImageResource(R.drawable.icon_checked)
        } else {
            ivCheck.setImageResource(R.drawable.icon_check)
        }
    }
}
