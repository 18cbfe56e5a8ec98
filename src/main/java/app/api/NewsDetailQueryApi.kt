/*
 * Pages through news for one game and category; all four values are required and are sent as page,
 * page_size, game_id and cate_id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 新闻分类查询详情接口
 */
class NewsDetailQueryApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int,
    @HttpRename("game_id")
    var gameId: Int,
    @HttpRename("cate_id")
    var cateId: Int,
) : IRequestApi {
    override fun getApi(): String {
        return "/api/detail/news"
    }
}
