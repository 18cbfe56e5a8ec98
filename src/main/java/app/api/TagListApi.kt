/*
 * Pages the tag list; unlike the other paged requests here, the page size is sent as pageSize, not
 * page_size.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 标签列表接口
 */
class TagListApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("pageSize")
    var pageSize: Int,
) : IRequestApi {
    override fun getApi(): String {
        return "/api/tag/list"
    }
}
