/*
 * Video play request; touristsId is sent under key t and may be null, while video_id and game_id
 * are required.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class VideoPlayApi(

    @HttpRename("t")
    var touristsId: String?,
    @HttpRename("video_id")
    var videoId: Int,
    @HttpRename("game_id")
    var gameId: Int
) : IRequestApi {
    override fun getApi(): String {
        return "/api/video/play"
    }
}
