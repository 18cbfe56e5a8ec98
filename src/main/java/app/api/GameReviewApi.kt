/*
 * Sends a game review with game_id, score and content; type_id defaults to 1 unless the caller
 * passes another value.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class GameReviewApi(
    @HttpRename("game_id")
    var gameId: Int,
    @HttpRename("score")
    var score: Int,
    @HttpRename("content")
    var content: String,
    @HttpRename("type_id")
    var type_id: Int = 1
) : IRequestApi {

    override fun getApi(): String {
        return "/user/game/review"
    }
}
