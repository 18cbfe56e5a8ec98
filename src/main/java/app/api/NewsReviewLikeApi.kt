/*
 * Likes a news review; the id property is sent as review_id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class NewsReviewLikeApi(
    @HttpRename("review_id")
    var id: Int
) : IRequestApi {
    override fun getApi(): String {
        return "/user/news/review/like"
    }
}
