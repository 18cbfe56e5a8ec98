/*
 * Fetches report reasons for the given source_type, sent under the same key.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 举报原因接口
 */
class ReportReasonApi(
    @HttpRename("source_type")
    var source_type: Int,
) : IRequestApi {
    override fun getApi(): String {
        return "/user/report/reason"
    }
}
