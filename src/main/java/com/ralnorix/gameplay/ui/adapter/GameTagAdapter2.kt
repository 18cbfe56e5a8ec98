/*
 * Display-only tag list on item_game_tag2 that shows each tag's name with no click handling, and a
 * null name shows as blank text.
 */
package com.ralnorix.gameplay.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean

class GameTagAdapter2(tagList: ArrayList<SimpleGameBean.Tag>) :
    BaseQuickAdapter<SimpleGameBean.Tag, BaseViewHolder>(R.layout.item_game_tag2, tagList) {
    override fun convert(holder: BaseViewHolder, item: SimpleGameBean.Tag) {
        holder.setText(R.id.game_tag_text, item.name ?: "")
    }
}
