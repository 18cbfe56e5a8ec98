/*
 * Request for the favorite endpoint, sending the game's id under key game_id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class FavoriteApi(
    @HttpRename("game_id")
    var gameId: Int
) : IRequestApi {

    override fun getApi(): String {
        return "/user/favorite"
    }
}
