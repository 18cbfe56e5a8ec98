/*
 * Builds a GameTagAdapter2 over a new empty tag list on every invoke; its one shared instance is
 * passed to lazy as the initializer.
 */
package com.ralnorix.gameplay.ui.page.game

import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.ui.adapter.GameTagAdapter2

class GameTagAdapterProvider private constructor() :
    () -> GameTagAdapter2 {
    override fun invoke(): GameTagAdapter2 {
        val listData = arrayListOf<SimpleGameBean.Tag>()
        return GameTagAdapter2(listData)
    }

    companion object {
        val instance = GameTagAdapterProvider()
    }
}
