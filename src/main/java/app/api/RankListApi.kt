/*
 * Paged rank list request; channel_id is nullable, while page and page_size are required.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class RankListApi(

    @HttpRename("channel_id")
    var channelId: Int?,
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int
) : IRequestApi {

    override fun getApi(): String {
        return "/api/rank/list"
    }
}
