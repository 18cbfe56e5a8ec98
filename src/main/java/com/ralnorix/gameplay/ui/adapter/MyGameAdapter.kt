/*
 * Binds SimpleGameBean rows into item_my_game for a paged list, in one of two modes chosen by
 * showCollect. In collect mode the row shows the collect icon and a review count, and the download
 * button is hidden. Otherwise it shows a download count and binds the download button to the
 * game's Android package, but only when an activity was supplied. showCollect is a var, so a
 * change affects only rows bound after it.
 */
package com.ralnorix.gameplay.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.image.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.widget.DownloadBtn
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity

/**
 * 简单的游戏item
 */
class MyGameAdapter(val activity: FragmentActivity?,
                    simpleGameList: ArrayList<SimpleGameBean>,
                    var showCollect: Boolean = false
) :
    BaseQuickAdapter<SimpleGameBean, BaseViewHolder>(R.layout.item_my_game, simpleGameList), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SimpleGameBean) {
        val ivGameLogo = holder.getView<ImageView>(R.id.game_logo)
        val tvGameName = holder.getView<TextView>(R.id.game_name)
        val tvGameScore = holder.getView<TextView>(R.id.game_star_text)
        val reviewCount = holder.getView<TextView>(R.id.tv_review_count)
        val download_btn = holder.getView<DownloadBtn>(R.id.game_download)
        val ivGameCollect = holder.getView<ImageView>(R.id.iv_game_collect)
        // A null logo is passed as an empty string.
        ImageLoader.loadRounded(context, item.logo ?: "", ivGameLogo)

        tvGameName.text = item.name ?: ""
        tvGameScore.text = "${item.score}分"
        if (showCollect) {
            ivGameCollect.visibility = View.VISIBLE
            download_btn.visibility = View.GONE
            reviewCount.text = "${item.reviewCount}位玩家评价"
            download_btn.setOnClickListener {
                // The game id must be non-null when the button is clicked, or the !! throws.
                GameDetailActivity.start(
                    context,
                    item.id!!
                )
            }
        } else {
            ivGameCollect.visibility = View.GONE
            download_btn.visibility = View.VISIBLE
            // downCount must be non-null in this mode, or the !! throws. A count of 0 clears the
            // text so a recycled row does not keep an old count.
            if (item.downCount!! > 0) {
                reviewCount.text = "${item.downCount}位玩家已下载"
            } else {
                reviewCount.text = ""
            }

            // With a null activity, the button is shown but not bound.
            activity?.let {
                // The flag is true only when androidOpen is exactly 1: null or 0 both give false.
                download_btn.bindDownload(
                    it,
                    item.androidUrl ?: "",
                    item.androidPackage ?: "",
                    item.androidOpen != null && item.androidOpen == 1
                )
                download_btn.setTextSize(12F)
            }
        }
    }
}
