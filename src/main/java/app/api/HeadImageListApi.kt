/*
 * Fetches the head image list; the request carries no parameters.
 */
package app.api

import com.hjq.http.config.IRequestApi

class HeadImageListApi : IRequestApi {
    override fun getApi(): String  {
        return "/headimg/list"
    }
}
