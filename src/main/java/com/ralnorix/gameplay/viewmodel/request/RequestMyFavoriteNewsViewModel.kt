package com.ralnorix.gameplay.viewmodel.request

import network.request
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.NewsListBean
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kunminx.architecture.domain.message.MutableResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.api.NewsFavoriteListApi
import state.ListState

class RequestMyFavoriteNewsViewModel : BaseViewModel() {
    val listData = MutableResult<ListState<SimpleNewsBean>>()
    var pageNum: Int = 1


    /**
     * Refresh resets to page 1; otherwise the page advances before requesting 10 items.
     */
    fun getList(isRefresh: Boolean = true) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        request({
            EasyHttp.get(App.instance)
                .api(NewsFavoriteListApi(pageNum, ListState.PAGE_SIZE))
                .execute(object : ResponseClass<ApiResponse<NewsListBean>>() {})
        }, {
            // isRefresh is true only for page 1, so the observer can tell a fresh list from a
            // further page.
            listData.value = ListState(isSuccess = true, isRefresh = pageNum == 1, data = it.data as ArrayList<SimpleNewsBean>)
        }, {
            listData.value = ListState(isSuccess = false, isRefresh = pageNum == 1, data = null)
            // The failed page is asked for again by the next load-more.
            if (!isRefresh) pageNum--
        })
    }
}
