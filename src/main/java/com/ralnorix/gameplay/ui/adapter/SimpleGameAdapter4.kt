/*
 * Binds SimpleGameBean rows into item_simple_game4 for a paged list. Each row shows a rounded
 * logo, the name, the score in 分 and the number of players who reviewed the game.
 */
package com.ralnorix.gameplay.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean

/*
* 游戏item 包含 图片、名字、分数 、评价人数
*
* */
class SimpleGameAdapter4(simpleGameList: ArrayList<SimpleGameBean>) :
    BaseQuickAdapter<SimpleGameBean, BaseViewHolder>(R.layout.item_simple_game4, simpleGameList), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SimpleGameBean) {
        val gameLogo = holder.getView<ImageView>(R.id.game_logo)
        val game_name = holder.getView<TextView>(R.id.game_name)
        val game_score = holder.getView<TextView>(R.id.game_score)
        val game_comment_people = holder.getView<TextView>(R.id.game_comment_people)

        // orEmpty passes a null logo as an empty string.
        ImageLoader.loadRounded(context, item.logo.orEmpty(), gameLogo)

        LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        game_name.text = item.name ?: ""
        // A null score shows as "0分". A score of 8 shows as "8分".
        game_score.text = "${item.score ?: 0}分"
        // reviewCount has no fallback here, unlike name and score.
        game_comment_people.text = "${item.reviewCount}位玩家评价"
    }
}
