/*
 * Submits review text under review_id, plus a to_user_id that has no default, so callers pass it
 * even when it is null.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 游戏点评提交
 */
class GameReviewSubmitApi(
    @HttpRename("review_id")
    var reviewId: Int,
    @HttpRename("content")
    var content: String,
    @HttpRename("to_user_id")
    var toUserId: Int?
) : IRequestApi {
    override fun getApi(): String {
        return "/user/game/review"
    }
}
