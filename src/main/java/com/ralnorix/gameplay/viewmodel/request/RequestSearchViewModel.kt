/*
 * Sends the keyword to the search API through the shared request helper and splits the one
 * response into game results and news results. loadServiceStatus is set to true after a successful
 * call and false after a failed one, so the page can show the outcome.
 */
package com.ralnorix.gameplay.viewmodel.request

import app.api.SearchApi
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.SearchBean
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kunminx.architecture.domain.message.MutableResult
import network.request
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 搜索请求的 ViewModel
 */
class RequestSearchViewModel : BaseViewModel() {
    /**
     * 用于记录服务搜索结果中的游戏信息
     */
    var gameData = MutableResult<List<SimpleGameBean>>()

    /**
     * 用于记录服务搜索结果中的新闻信息
     */
    var newsData = MutableResult<List<SimpleNewsBean>>()

    /**
     * 记录服务状态，用于页面展示
     */
    val loadServiceStatus = MutableResult<Boolean>()

    /**
     * 搜索具体内容的接口
     * @param searchKey 输入的搜索关键字
     */
    fun search(searchKey: String) {
        // The first block makes the HTTP call, the second gets the unwrapped SearchBean, and the
        // third runs on failure. The failure block leaves the game and news lists unchanged, so
        // earlier results stay in place.
        request({
            EasyHttp.get(App.instance).api(SearchApi(searchKey))
                    .execute<ApiResponse<SearchBean>>(object : ResponseClass<ApiResponse<SearchBean>>() {})
        }, {
            // 服务调用成功后将结果分发给数据接口
            gameData.value = it.game
            newsData.value = it.news
            // The status is set after both lists are assigned, so an observer reacting to true
            // already sees the new results.
            loadServiceStatus.value = true
        }, {
            // 搜索失败时更新服务状态为失败
            loadServiceStatus.value = false
        })
    }
}
