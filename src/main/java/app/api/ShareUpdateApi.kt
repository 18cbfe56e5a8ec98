/*
 * Sends from and id, both required integers, to the share update path.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 上传分享平台
 */
class ShareUpdateApi(
    @HttpRename("from")
    var from: Int,
    @HttpRename("id")
    var id: Int
) : IRequestApi {
    override fun getApi() = "/user/share/update"
}
