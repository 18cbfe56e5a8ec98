/*
 * Parameterless request; its only content is the upgrade path.
 */
package app.api

import com.hjq.http.config.IRequestApi

/**
 * 升级接口
 */
class UpgradeApi():IRequestApi{
    override fun getApi(): String {
        return "/upgrade"
    }
}
