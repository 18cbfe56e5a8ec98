/*
 * Binds each GameDetailItemBean to an item_game_detail_info row by copying its title and content
 * into the row's two text views; it keeps no state and has no load-more support.
 */
package com.ralnorix.gameplay.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.GameDetailItemBean

/**
 * 说明：GameDetailInfoAdapter
 *
 */
class GameDetailInfoAdapter (data: ArrayList<GameDetailItemBean>) :BaseQuickAdapter<GameDetailItemBean, BaseViewHolder>(R.layout.item_game_detail_info, data) {
    override fun convert(holder: BaseViewHolder, item: GameDetailItemBean) {
        holder.setText(R.id.title,item.title)
        holder.setText(R.id.content, item.content)
    }
}
