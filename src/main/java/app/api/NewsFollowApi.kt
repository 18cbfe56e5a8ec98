/*
 * Requests one page of the followed-news feed, with page and page_size chosen by the caller.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 关注新闻接口
 */
class NewsFollowApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int,
) : IRequestApi {
    override fun getApi(): String {
        return "/api/news/follow"
    }
}
