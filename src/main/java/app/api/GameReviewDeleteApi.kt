/*
 * Targets the game review del path with a single required id parameter.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class GameReviewDeleteApi(
    @HttpRename("id")
    var id: Int
) : IRequestApi {

    override fun getApi(): String {
        return "/user/game/review/del"
    }
}
