/*
 * Paged request for the review comment list, sending page and page_size; neither has a default.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class CommentListApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int
) : IRequestApi {

    override fun getApi(): String {
        return "/user/review/comment/list"
    }
}
