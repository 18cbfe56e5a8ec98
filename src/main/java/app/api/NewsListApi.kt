/*
 * Pages the news list by tab; tab defaults to 1, so NewsListApi(2, 20) asks for page 2, 20 per
 * page, on tab 1.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 新闻列表接口
 */
class NewsListApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int,
    @HttpRename("tab")
    var tab: Int = 1,
) : IRequestApi {
    override fun getApi(): String {
        return "/api/news/list"
    }
}
