/*
 * Request for the delete call: EasyHttp sends the single id under the key "id" to the path that
 * getApi returns.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 删除游戏点评
 */
class GameReviewReplyDeleteApi(
    @HttpRename("id")
    var id: Int,
) : IRequestApi {
    /**
     * Deletes one reply to a game review by id; the path ends in del like the news variant.
     */
    override fun getApi(): String {
        return "/user/game/review/del"
    }
}
