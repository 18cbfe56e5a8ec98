/*
 * Fetches the home screen's recommended videos and tag list page by page, and publishes each page
 * through a MutableResult. getRecommendVideo resets pageNum, advances it, or rolls it back after a
 * failure. labelPageNum only ever grows. The first video response also gives a tourist id, which
 * is saved and sent with every later video request.
 */
package com.ralnorix.gameplay.viewmodel.request

import android.text.TextUtils
import network.request
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.HomeRecommendLabelBean
import com.ralnorix.gameplay.data.model.bean.HomeRecommendVideoBean
import com.ralnorix.gameplay.data.model.bean.HomeRecommendVideoBean.SimpleVideoBean
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kunminx.architecture.domain.message.MutableResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.api.RecommendVideoApi
import app.api.TagListApi
import app.image.AppStorage

class RequestHomeReVideoViewModel : BaseViewModel() {

    val videoList = MutableResult<ArrayList<SimpleVideoBean>>()
    val labelList = MutableResult<ArrayList<HomeRecommendLabelBean.Data>>()
    var pageNum: Int = 1
    /**
     * This starts at 0 because getRecommendLabel increments it before each request, so the first
     * call asks for page 1. A failed call does not step it back.
     */
    var labelPageNum: Int = 0
    //选择的标签索引
    var labelShowPosition: Int = -1
    //所有的选中id
    var tagIds: String = ""


    //获取标签集合
    fun getRecommendLabel() {
        labelPageNum++
        request({
            EasyHttp.get(App.instance)
                .api(TagListApi(labelPageNum, 10))
                .execute(object : ResponseClass<ApiResponse<HomeRecommendLabelBean>>() {})
        }, {
            labelList.postValue(it.data)

        }, {
        })

    }

    /**
     * A refresh restarts at page 1; otherwise the page advances before the request, and goes back
     * if it then fails.
     */
    fun getRecommendVideo(isRefresh: Boolean = true) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        request({
            EasyHttp.get(App.instance)
                .api(RecommendVideoApi(AppStorage.getTouristsId(), pageNum, 10))
                .execute(object : ResponseClass<ApiResponse<HomeRecommendVideoBean>>() {})
        }, {
            // The id in it.t is saved only while none is stored, so later pages reuse it.
            if (TextUtils.isEmpty(AppStorage.getTouristsId())) {
                AppStorage.setTouristsId(it.t)
            }

            // If the list is null, videoList keeps its old value. Otherwise it holds only this
            // page.
            it.list?.let { list -> videoList.value = list as ArrayList<SimpleVideoBean> }
        }, {
            if (!isRefresh) pageNum--
        })
    }
}
