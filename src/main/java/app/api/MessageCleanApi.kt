/*
 * Request to the message clean path with one required cate_id parameter.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class MessageCleanApi(
    @HttpRename("cate_id")
    var cateId: Int
) : IRequestApi {

    override fun getApi(): String {
        return "/user/message/clean"
    }
}
