/*
 * Runs a search; searchKey goes out under the keyword parameter.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 搜索接口
 */
class SearchApi(
    @HttpRename("keyword")
    var searchKey: String
) : IRequestApi {
    override fun getApi(): String {
        return "/api/search"
    }
}
