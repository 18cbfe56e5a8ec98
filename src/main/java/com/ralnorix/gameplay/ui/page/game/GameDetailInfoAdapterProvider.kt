/*
 * Builds a GameDetailInfoAdapter over a new empty list on every invoke; the one shared instance
 * serves as a lazy initializer, so each lazy property gets its own adapter.
 */
package com.ralnorix.gameplay.ui.page.game

import com.ralnorix.gameplay.data.model.bean.GameDetailItemBean
import com.ralnorix.gameplay.ui.adapter.GameDetailInfoAdapter

class GameDetailInfoAdapterProvider private constructor() :
    () -> GameDetailInfoAdapter {
    override fun invoke(): GameDetailInfoAdapter {
        val listData = arrayListOf<GameDetailItemBean>()

        return GameDetailInfoAdapter(listData)
    }

    companion object {
        val instance = GameDetailInfoAdapterProvider()
    }
}
