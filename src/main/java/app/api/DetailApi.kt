/*
 * Asks /api/detail for one record, sent as the id parameter.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class DetailApi(
    @HttpRename("id")
    var id: Int
) : IRequestApi {
    override fun getApi(): String {
        return "/api/detail"
    }
}
