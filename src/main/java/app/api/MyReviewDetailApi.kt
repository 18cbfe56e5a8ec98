/*
 * Requests /api/my/review/detail for the game given by gameId, sent as game_id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class MyReviewDetailApi(
    @HttpRename("game_id")
    var gameId: Int,
    ) : IRequestApi {
    override fun getApi(): String {
        return "/api/my/review/detail"
    }
}
