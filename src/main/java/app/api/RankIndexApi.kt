/*
 * Parameterless request that targets only the rank index path.
 */
package app.api

import com.hjq.http.config.IRequestApi

class RankIndexApi() : IRequestApi {

    override fun getApi(): String {
        return "/api/rank/index"
    }
}
