/*
 * Fetches one review from /api/review/detail by its id.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class ReviewDetailApi(
    @HttpRename("id")
    var id: Int
) : IRequestApi {
    override fun getApi(): String {
            return "/api/review/detail"
    }
}
