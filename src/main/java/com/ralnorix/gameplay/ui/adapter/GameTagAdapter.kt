/*
 * Renders each game tag as a clickable label, and a tap opens GameChannelActivity in
 * GameClassifyType.Tag mode with that tag's name and id.
 */
package com.ralnorix.gameplay.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.data.model.enmus.GameClassifyType
import com.ralnorix.gameplay.ui.page.game.GameChannelActivity

class GameTagAdapter(tagList: ArrayList<SimpleGameBean.Tag>) :
    BaseQuickAdapter<SimpleGameBean.Tag, BaseViewHolder>(R.layout.item_game_tag, tagList) {
    override fun convert(holder: BaseViewHolder, item: SimpleGameBean.Tag) {
        val text = holder.getView<TextView>(R.id.game_tag_text)
        text.text = item.name
        // The listener is replaced on every bind, so a recycled view opens the tag it currently
        // shows. name and id are unwrapped only when tapped, so a tag missing either still binds
        // but throws on click.
        text.setOnClickListener {
            GameChannelActivity.start(context, GameClassifyType.Tag, item.name!!, item.id!!)
        }
    }
}
