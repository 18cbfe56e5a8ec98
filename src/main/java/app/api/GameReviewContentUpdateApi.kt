/*
 * Posts new content for the game review with the given id; GameReviewUpdateApi uses the same path
 * but also sends a score.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 更新游戏点评内容
 */
class GameReviewContentUpdateApi(
    @HttpRename("id")
    var id: Int,
    @HttpRename("content")
    var content: String,
) : IRequestApi {
    override fun getApi(): String  {
       return "/user/game/review/update"
    }
}
