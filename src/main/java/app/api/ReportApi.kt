/*
 * Sends a report about a source identified by source_type and source_id, together with content
 * text; reason_id and the images list may be null.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

import java.util.ArrayList

class ReportApi(
    @HttpRename("source_type")
    var source_type: Int,
    @HttpRename("source_id")
    var source_id: Int,
    @HttpRename("reason_id")
    var reason_id: Int?,
    @HttpRename("content")
    var content: String,
    @HttpRename("images")
    var images: ArrayList<String>?
) : IRequestApi {

    override fun getApi(): String {
        return "/user/report"
    }
}
