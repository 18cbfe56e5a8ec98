/*
 * Posts a review on a news item; to_user_id and to_review_id default to null, so
 * NewsReviewSubmitApi(5, text) leaves both of them null.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 新闻点评提交
 */
class NewsReviewSubmitApi(
    @HttpRename("news_id")
    var newsId: Int,
    @HttpRename("content")
    var content: String,
    @HttpRename("to_user_id")
    var toUserId: Int? = null,
    @HttpRename("to_review_id")
    var toReviewId: Int? = null,
)  : IRequestApi {
    override fun getApi(): String {
        return "/user/news/review"
    }
}
