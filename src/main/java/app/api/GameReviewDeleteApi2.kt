package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 删除游戏点评
 */
class GameReviewDeleteApi2(
    @HttpRename("id")
    var id: Int,
) : IRequestApi {
    /**
     * Deletes one game review by id; the path ends in del like the news variant.
     */
    override fun getApi(): String {
        return "/user/game/review/del"
    }
}
