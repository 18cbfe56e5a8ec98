/*
 * Parameterless request whose identity is just the discover endpoint path.
 */
package app.api

import com.hjq.http.config.IRequestApi

/**
 * 游戏发现
 */
class DiscoverApi() : IRequestApi {
    override fun getApi(): String {
        return "/api/discover"
    }
}
