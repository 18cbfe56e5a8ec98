/*
 * Loads the home page data from /api/index with no parameters.
 */
package app.api

import com.hjq.http.config.IRequestApi

/**
 * 首页接口
 */
class IndexApi : IRequestApi {
    override fun getApi(): String {
        return "/api/index"
    }
}
