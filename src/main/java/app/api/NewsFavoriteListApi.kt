/*
 * Paged request for the news favorite list; page and page_size have no defaults.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class NewsFavoriteListApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int
) : IRequestApi {

    override fun getApi(): String {
        return "/user/favorite/news/list"
    }
}
