/*
 * Persists session and preference data in the MMKV store with ID "app", reopening it by ID on
 * every call, and mirrors token, user and config changes into the app and event view models. The
 * token, the user JSON and the boolean "login" flag are kept separately: saveUser and getUser
 * update the flag, while setUserToken only updates the HTTP header and the login event. User and
 * config objects are stored as Gson JSON, and an empty string means absent.
 */
package app.image

import android.text.TextUtils

import com.google.gson.Gson
import com.ralnorix.gameplay.data.model.bean.AppConfigBean
import com.ralnorix.gameplay.data.model.bean.UserInfoBean
import com.hjq.http.EasyConfig
import com.tencent.mmkv.MMKV

import provider.AppViewModelProvider

object AppStorage {
    const val storeName = "app"
    /**
     * The header is set to an empty string for a null token, and the login event is false for a
     * null or empty token and true otherwise. The returned value is MMKV's encode result.
     */
    fun setUserToken(token: String?): Boolean {
        val kv = MMKV.mmkvWithID(storeName)
        EasyConfig.getInstance().addHeader("token", token ?: "")
        if (token.isNullOrEmpty())
            AppViewModelProvider.eventViewModel().loginEvent.postValue(false)
        else
            AppViewModelProvider.eventViewModel().loginEvent.postValue(true)
        return kv.encode("userToken", token)
    }

    fun getUserToken(): String {
        val kv = MMKV.mmkvWithID(storeName)
        return kv.decodeString("userToken", "") ?: ""
    }

    fun setTouristsId(touristsId: Long?) {
        val kv = MMKV.mmkvWithID(storeName)
        // A null id leaves the previous value untouched; an id of 42 is stored as the string "42".
        touristsId?.let { kv.encode("tourists_id", "$it") }
    }

    fun getTouristsId(): String? {
        val kv = MMKV.mmkvWithID(storeName)
        return kv.decodeString("tourists_id")
    }

    fun setRecommendedGuideShown() {
        val kv = MMKV.mmkvWithID(storeName)
        kv.encode("RrecommendedGuide3", true)
    }

    fun isRecommendedGuideShown(): Boolean {
        val kv = MMKV.mmkvWithID(storeName)
        // This stays false until setRecommendedGuideShown has run on this store.
        return kv.decodeBool("RrecommendedGuide3", false)
    }

    fun setStrategyGuideShown() {
        val kv = MMKV.mmkvWithID(storeName)
        kv.encode("StrategyGuide3", true)
    }

    fun isStrategyGuideShown(): Boolean {
        val kv = MMKV.mmkvWithID(storeName)
        return kv.decodeBool("StrategyGuide3", false)
    }

    /**
     * 保存用户信息并同步登录状态
     */
    fun saveUser(user: UserInfoBean?) {
        val kv = MMKV.mmkvWithID(storeName)
        AppViewModelProvider.appViewModel().userInfo.postValue(user)
        // Null writes an empty string, which getUser and appConfig read back as absent.
        if (user == null) {
            kv.encode("user", "")
            setIsLogin(false)
        } else {
            kv.encode("user", Gson().toJson(user))
            setIsLogin(true)
        }
    }

    fun setAppConfig(appConfig: AppConfigBean?) {
        val kv = MMKV.mmkvWithID(storeName)
        AppViewModelProvider.appViewModel().appConfig.postValue(appConfig)
        if (appConfig == null) {
            kv.encode("app_config", "")
        } else {
            kv.encode("app_config", Gson().toJson(appConfig))
        }
    }


    fun getUserTag(): Int {
        val kv = MMKV.mmkvWithID(storeName)
        // Defaults to 1 when no tag has been saved.
        return kv.decodeInt("userTagChose", 1)
    }

    fun setUserTag(tagId: Int): Boolean {
        val kv = MMKV.mmkvWithID(storeName)
        return kv.encode("userTagChose", tagId)
    }

    val appConfig: AppConfigBean? get() {
        val kv = MMKV.mmkvWithID(storeName)
        val json = kv.decodeString("app_config")
        return if (TextUtils.isEmpty(json))
            null
        else Gson().fromJson(json, AppConfigBean::class.java)
    }


    fun getUser(): UserInfoBean? {
        val kv = MMKV.mmkvWithID(storeName)
        val json = kv.decodeString("user")
        // A missing or empty entry also resets the login flag, so isLogin then returns false.
        if (TextUtils.isEmpty(json)) {
            setIsLogin(false)
            return null
        }
        return Gson().fromJson(json, UserInfoBean::class.java)
    }

    fun isFirst(): Boolean {
        val kv = MMKV.mmkvWithID(storeName)
        // This stays true until setIsFirst(false) is stored.
        return kv.decodeBool("first", true)
    }

    fun setIsFirst(isFirst: Boolean): Boolean {
        val kv = MMKV.mmkvWithID(storeName)
        return kv.encode("first", isFirst)
    }


    fun setIsLogin(isLogin: Boolean) {
        val kv = MMKV.mmkvWithID(storeName)
        kv.encode("login", isLogin)
    }

    fun isLogin(): Boolean {
        val kv = MMKV.mmkvWithID(storeName)
        return kv.decodeBool("login", false)
    }
}
