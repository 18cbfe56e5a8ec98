/*
 * Updates the game review with the given id, sending both a score and the content to the update
 * path.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 更新游戏点评
 */
class GameReviewUpdateApi(
    @HttpRename("id")
    var id: Int,
    @HttpRename("score")
    var score :Int,
    @HttpRename("content")
    var content: String,
) : IRequestApi {
    override fun getApi(): String {
        return "/user/game/review/update"
    }
}
