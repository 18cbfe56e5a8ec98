/*
 * Fetches review detail for a game; gameId is nullable and is sent as game_id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class ReviewDetailByGameApi(
    @HttpRename("game_id")
    var gameId: Int?
) : IRequestApi{
    override fun getApi(): String {
       return "/api/detail/review"
    }
}
