/*
 * Deletes the news review whose id is given, via /user/news/review/del.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 删除新闻点评接口
 */
class NewsReviewDeleteApi(
    @HttpRename("id")
    var id: Int
) : IRequestApi {
    override fun getApi(): String {
        return "/user/news/review/del"
    }
}
