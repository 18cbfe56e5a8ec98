/*
 * Likes a game review; the id property goes out under the review_id key.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 游戏点评点赞
 */
class GameReviewLikeApi(@HttpRename("review_id") var id: Int) : IRequestApi {

    override fun getApi(): String {
        return "/user/game/review/like"
    }
}
