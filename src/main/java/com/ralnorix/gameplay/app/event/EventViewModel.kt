/*
 * Holds one MutableResult per kind of event: login, home tab, comment and reply likes, game and
 * news collections, web data and comment results. Its only logic is seeding the home tab index.
 */
package com.ralnorix.gameplay.app.event

import com.ralnorix.gameplay.data.model.bean.WebDataBean
import com.kunminx.architecture.domain.message.MutableResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import event.GameCollectionEvent
import event.ZanEvent
import event.NewsCollectionEvent
import event.NewsReplyZanEvent

class EventViewModel : BaseViewModel() {
    //登录注册
    val loginEvent = MutableResult<Boolean>()

    //主界面
    var homeTabIndex = MutableResult<Int>()

    //评论点赞
    var gameCommentZanEvent = MutableResult<ZanEvent>()

    //回复点赞
    var gameReplyZanEvent = MutableResult<ZanEvent>()

    //游戏收藏
    var gameCollection = MutableResult<GameCollectionEvent>()

    //网页数据
    var webData = MutableResult<WebDataBean>()

    //评论提交结果
    var commentCommitResultOk = MutableResult<Boolean>()

    //新闻收藏
    var newsCollectionEvent = MutableResult<NewsCollectionEvent>()

    //新闻回复点赞
    var newsReplyZanEvent = MutableResult<NewsReplyZanEvent>()

    /**
     * homeTabIndex holds 0 before any tab is chosen, and every other field starts with no value.
     */
    init {
        //初始定为0
        homeTabIndex.value = 0
    }


}
