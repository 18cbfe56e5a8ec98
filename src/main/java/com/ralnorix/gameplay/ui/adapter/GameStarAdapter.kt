/*
 * Shows one row per GameScoreRate entry, with a star bar set to the entry's star value and a
 * progress bar filled to its rate.
 */
package com.ralnorix.gameplay.ui.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.GameStarBean
import com.willy.ratingbar.ScaleRatingBar

class GameStarAdapter(data: ArrayList<GameStarBean.GameScoreRate>) :
    BaseQuickAdapter<GameStarBean.GameScoreRate, BaseViewHolder>(R.layout.item_game_star, data) {
    override fun convert(holder: BaseViewHolder, item: GameStarBean.GameScoreRate) {
        // star is force-unwrapped, so an entry without it throws here, while a missing rate only
        // leaves the progress bar at 0.
        holder.getView<ScaleRatingBar>(R.id.item_game_star).rating = item.star!!.toFloat()
        holder.getView<ProgressBar>(R.id.item_game_progress).progress = item.rate ?: 0
    }
}
