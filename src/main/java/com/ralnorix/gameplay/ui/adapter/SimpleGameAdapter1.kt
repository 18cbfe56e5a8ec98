/*
 * Binds SimpleGameBean rows into item_simple_game1 for ranked game lists. Each row shows an
 * optional rank number, a rounded logo, a horizontal list of tags, a star rating with the score,
 * and a button that opens the game detail page. The rank comes from the holder's layout position,
 * so it follows the row's place in the RecyclerView rather than any field of the bean.
 */
package com.ralnorix.gameplay.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.widget.DownloadBtn
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import com.willy.ratingbar.ScaleRatingBar

/**
 * 简单的游戏item 带标签 有评星
 */
class SimpleGameAdapter1(simpleGameList: ArrayList<SimpleGameBean>,
                         var showLevel: Boolean = true,
                         var showCollect: Boolean = false
) :
    BaseQuickAdapter<SimpleGameBean, BaseViewHolder>(R.layout.item_simple_game1, simpleGameList), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SimpleGameBean) {
        val tvGameLevel = holder.getView<TextView>(R.id.game_level)
        val ivGameLogo = holder.getView<ImageView>(R.id.game_logo)
        val tvGameName = holder.getView<TextView>(R.id.game_name)
        val rcGameTag = holder.getView<RecyclerView>(R.id.game_tag)
        val srGameStar = holder.getView<ScaleRatingBar>(R.id.game_star)
        val tvGameScore = holder.getView<TextView>(R.id.game_star_text)
        val download_btn = holder.getView<DownloadBtn>(R.id.game_download)

        if (showLevel) {
            tvGameLevel.visibility = View.VISIBLE
        } else {
            tvGameLevel.visibility = View.GONE
        }
        // The rank text is set even when it is hidden. For example, layoutPosition 0 shows "1".
        tvGameLevel.text = "${(holder.layoutPosition + 1)}"
        // Positions 0 to 2 each get their own colour. Every later position is grey.
        when (holder.layoutPosition) {
            0 -> tvGameLevel.setTextColor(Color.parseColor("#FF7F00"))
            1 -> tvGameLevel.setTextColor(Color.parseColor("#F9A511"))
            2 -> tvGameLevel.setTextColor(Color.parseColor("#FFC233"))
            else -> tvGameLevel.setTextColor(Color.parseColor("#999999"))
        }
        ImageLoader.loadRounded(context, item.logo ?: "", ivGameLogo)
        // A new layout manager and a new GameTagAdapter are created on every bind.
        rcGameTag.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        // tagList must be non-null and an ArrayList, or the !! or the cast throws.
        rcGameTag.adapter = GameTagAdapter(item.tagList!! as ArrayList<SimpleGameBean.Tag>)
        tvGameName.text = item.name ?: ""
        // The score is halved to give the star rating, so a score of 8 gives 4 stars. A null score
        // gives 0 stars.
        srGameStar.rating = (item.score?.toFloat() ?: 0F) / 2
        tvGameScore.text = "${item.score}"
        // The game id must be non-null when the button is clicked, or the !! throws.
        download_btn.setOnClickListener {
            GameDetailActivity.start(
                context,
                item.id!!
            )
        }
    }
}
