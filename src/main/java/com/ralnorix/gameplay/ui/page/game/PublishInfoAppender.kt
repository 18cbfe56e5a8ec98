/*
 * Appends a publisher-labelled row holding the given name to the list captured at construction.
 */
package com.ralnorix.gameplay.ui.page.game

import com.ralnorix.gameplay.data.model.bean.GameDetailItemBean

class PublishInfoAppender(private val listData: ArrayList<GameDetailItemBean>):(String) -> Unit {
    override fun invoke(name: String) {

        listData.add(GameDetailItemBean("发行商：", name))
    }

}
