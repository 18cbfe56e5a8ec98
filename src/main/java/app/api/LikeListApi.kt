/*
 * Paged request for the like list, sending the required page and page_size values.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class LikeListApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int
) : IRequestApi {

    override fun getApi(): String {
        return "/user/like/all/list"
    }
}
