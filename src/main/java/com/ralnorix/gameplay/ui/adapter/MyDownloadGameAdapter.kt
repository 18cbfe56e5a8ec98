/*
 * Pages SimpleGameBean games with LoadMoreModule and shows a rounded logo, name, score label and
 * review-count label for each row.
 */
package com.ralnorix.gameplay.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import app.image.ImageLoader

class MyDownloadGameAdapter(val activity: FragmentActivity?,simpleGameList: ArrayList<SimpleGameBean>) :
    BaseQuickAdapter<SimpleGameBean, BaseViewHolder>(R.layout.item_my_downgame, simpleGameList), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SimpleGameBean) {
        val logo = holder.getView<ImageView>(R.id.game_logo)
        val name = holder.getView<TextView>(R.id.game_name)
        val star = holder.getView<TextView>(R.id.game_star_text)
        val tv_review_count = holder.getView<TextView>(R.id.tv_review_count)
        ImageLoader.loadRounded(context, item.logo ?: "", logo)
        name.text = item.name ?: ""
        // The score is printed as-is with the 分 suffix, so 8.5 shows as 8.5分.
        star.text = "${item.score}分"
        // A null or zero count clears the label rather than showing 0, and a count of 12 reads
        // 12位玩家评价. The else branch is needed because the holder may come from a row that had a
        // count.
        if ((item.reviewCount ?: 0) > 0) tv_review_count.text="${item.reviewCount}位玩家评价"
        else tv_review_count.text = ""
    }


}
