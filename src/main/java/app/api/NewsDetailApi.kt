/*
 * Fetches one news article from /api/news/detail by its id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class NewsDetailApi(
    @HttpRename("id")
    var id: Int
) : IRequestApi{
    override fun getApi(): String {
        return "/api/news/detail"
    }
}
