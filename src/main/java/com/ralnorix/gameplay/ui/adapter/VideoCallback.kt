/*
 * Listens to one card's player. A play error runs the adapter's onErrorAction, and each start of
 * preparation posts a VideoPlayApi request built from getTouristsId, the video id and the game id,
 * handled by PlayStatCallback.
 */
package com.ralnorix.gameplay.ui.adapter

import app.api.VideoPlayApi
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.HomeRecommendVideoBean
import com.hjq.http.EasyHttp
import app.image.AppStorage

class VideoCallback (val bean: HomeRecommendVideoBean.SimpleVideoBean,val adapter:CardStackAdapter) : GSYSampleCallBack() {

    override fun onPlayError(url: String?, vararg objects: Any) {
        super.onPlayError(url, *objects)
        adapter.onErrorAction.invoke()
    }

    override fun onStartPrepared(url: String?, vararg objects: Any) {
        super.onStartPrepared(url, *objects)
        EasyHttp.post(App.instance).api(
            VideoPlayApi(
                AppStorage.getTouristsId(),
                bean.id!!,
                bean.game?.id!!
            )).request(PlayStatCallback())
    }
}
