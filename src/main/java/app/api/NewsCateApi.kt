/*
 * Fetches the news categories for one game, whose id goes out as game_id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 新闻分类接口
 */
class NewsCateApi(
    @HttpRename("game_id")
    var gameId: Int
)  : IRequestApi {
    override fun getApi(): String {
        return "/api/news/cate"
    }
}
