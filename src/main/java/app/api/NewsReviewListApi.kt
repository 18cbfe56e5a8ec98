/*
 * Pages the reviews of one news item; order is a plain integer passed through unchanged along with
 * the paging values.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 新闻点评列表
 */
class NewsReviewListApi(
    @HttpRename("news_id")
    var newsId: Int,
    @HttpRename("order")
    var order :Int,
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int,
) : IRequestApi {
    override fun getApi(): String {
        return "/api/news/review"
    }
}
