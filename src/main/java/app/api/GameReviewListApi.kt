/*
 * Paged request for game reviews; game_id and order are nullable, so callers may pass null for
 * either.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class GameReviewListApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int,
    @HttpRename("game_id")
    var gameId: Int?,
    @HttpRename("order")
    var order: Int?
) : IRequestApi {

    override fun getApi(): String {
        return "/user/game/review/list"
    }
}
