/*
 * Carries no parameters; only the endpoint path from getApi identifies the request.
 */
package app.api

import com.hjq.http.config.IRequestApi

/**
 * 配置信息
 */
class ConfigApi : IRequestApi {
    override fun getApi(): String {
        return "/config"
    }
}
