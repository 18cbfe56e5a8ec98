/*
 * Adds a tag log entry; tagId is a String sent as tag_id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 搜索标签Api
 */
class TagLogAddApi(
    @HttpRename("tag_id")
    var tagId: String
) : IRequestApi {
    override fun getApi(): String = "/user/tag/log/add"

}
