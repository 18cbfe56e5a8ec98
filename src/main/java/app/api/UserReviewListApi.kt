/*
 * Pages all reviews listed by /user/review/all/list, using page and page_size.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 我的点评列表接口
 */
class UserReviewListApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int,
) : IRequestApi {
    override fun getApi(): String {
        return "/user/review/all/list"
    }
}
