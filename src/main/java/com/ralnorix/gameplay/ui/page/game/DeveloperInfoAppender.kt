/*
 * Appends a developer-labelled row holding the given name to the list captured at construction.
 */
package com.ralnorix.gameplay.ui.page.game

import com.ralnorix.gameplay.data.model.bean.GameDetailItemBean

class DeveloperInfoAppender(private val listData: ArrayList<GameDetailItemBean>):(String) -> Unit {
    override fun invoke(name: String) {

        listData.add(GameDetailItemBean("开发商：", name))
    }

}
