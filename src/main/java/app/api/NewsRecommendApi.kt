/*
 * Requests one page of recommended news, numbered by page and sized by pageSize.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 新闻推荐列表接口
 */
class NewsRecommendApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int,
) : IRequestApi {
    override fun getApi(): String {
        return "/api/news/recommend"
    }

}
