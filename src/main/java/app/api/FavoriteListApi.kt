/*
 * Paged request for the favorite list; page and page_size must both be supplied.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class FavoriteListApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int
) : IRequestApi {

    override fun getApi(): String {
        return "/user/favorite/list"
    }
}
