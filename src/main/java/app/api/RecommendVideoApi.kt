/*
 * Request for one page of the recommended video feed, with page and page_size sent beside the
 * nullable tourist id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * The recommended video feed. The tourist id goes under "t", as in VideoPlayApi; the answer
 * carries the id to keep using when none was sent.
 */
class RecommendVideoApi(

    @HttpRename("t")
    var touristsId: String?,
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int
) : IRequestApi {
    /**
     * The path is fixed, so only the three fields change from one call to the next.
     */
    override fun getApi(): String {
        return "/api/video/recommend"
    }
}
