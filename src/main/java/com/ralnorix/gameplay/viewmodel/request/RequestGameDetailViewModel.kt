/*
 * Loads one game's detail and marks it as a favorite, using EasyHttp calls wrapped in request.
 * request takes a call block, a success callback and an optional error callback. A detail result
 * is stored in gameDetailData, and loadServiceStatus records whether that load succeeded (true) or
 * failed (false). The favorite result is sent to the shared event model instead of a field here.
 */
package com.ralnorix.gameplay.viewmodel.request

import network.request
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.GameDetailBean
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kunminx.architecture.domain.message.MutableResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import provider.AppViewModelProvider
import app.api.DetailApi
import app.api.FavoriteApi
import event.GameCollectionEvent

class RequestGameDetailViewModel : BaseViewModel() {
    //创建一个Result
    val gameDetailData = MutableResult<GameDetailBean>()
    val loadServiceStatus = MutableResult<Boolean>()

    fun getGameDetail(gameId: Int) {
        request({
            EasyHttp.get(App.instance)
                .api(DetailApi(gameId))
                .execute(object : ResponseClass<ApiResponse<GameDetailBean>>() {})
        }, {
            gameDetailData.value = it
            loadServiceStatus.value = true
        },{
            // A failure only sets the status to false, so gameDetailData keeps the last detail it
            // held.
            loadServiceStatus.value = false
        })
    }

    fun gameCollection(gameId:Int){
        request({
            EasyHttp.get(App.instance)
                .api(FavoriteApi(gameId))
                .execute(object : ResponseClass<ApiResponse<Int>>() {})
        }, {
           // The result goes to the shared EventViewModel, paired with gameId, so other observers
           // can update the same game.
           AppViewModelProvider.eventViewModel().gameCollection.postValue(GameCollectionEvent(gameId,it))
        }, isShowDialog = true)
    }
}
