/*
 * Appends a manufacturer-labelled row holding the given name to the list captured at construction.
 */
package com.ralnorix.gameplay.ui.page.game

import com.ralnorix.gameplay.data.model.bean.GameDetailItemBean

class ProviderInfoAppender(private val listData: ArrayList<GameDetailItemBean>):(String) -> Unit {
    override fun invoke(name: String) {
        listData.add(GameDetailItemBean("厂商：", name))
    }
}
