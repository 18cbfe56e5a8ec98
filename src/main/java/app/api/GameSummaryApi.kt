/*
 * Paged game summary request whose Kotlin names differ from its wire keys: typeFrom goes out as
 * from, tabIndex as tab, and the nullable typeId as id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class GameSummaryApi(

    @HttpRename("from")
    var typeFrom: String,
    @HttpRename("tab")
    var tabIndex: Int,
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int,
    @HttpRename("id")
    var typeId: Int?

) : IRequestApi {

    override fun getApi(): String {
        return "/api/game/summary"
    }
}
