/*
 * Favorites a news item; the id property is sent as news_id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class NewsFavoriteApi(
    @HttpRename("news_id")
    var id: Int
) : IRequestApi {
    override fun getApi(): String {
       return "/user/news/favorite"
    }
}
