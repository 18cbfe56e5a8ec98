/*
 * Updates the text of a news review; replyId is sent under the id key.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 更新新闻点评接口
 */
class NewsReviewUpdateApi(
    @HttpRename("id") var replyId: Int,
    @HttpRename("content") var content: String,
) : IRequestApi {
    override fun getApi(): String {
        return "/user/news/review/update"
    }
}
