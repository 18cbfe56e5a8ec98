/*
 * Calls /user/upload/img with the paging parameters page and page_size as its only values.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 上传图片
 */
class ImageUploadApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int,
) : IRequestApi {
    override fun getApi(): String {
        return "/user/upload/img"
    }
}
