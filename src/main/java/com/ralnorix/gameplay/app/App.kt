/*
 * Process-wide setup and shared handles. onCreate fills the static instance, then initializes
 * storage, HTTP, dialogs, the LoadSir states, Aria and activity tracking in a fixed order. The
 * HTTP setup reads its base address from the manifest meta-data and reuses a saved token as a
 * header. The companion holds nullable SDK handles and device values that stay null until
 * something sets them, so readers must handle null.
 */
package com.ralnorix.gameplay.app

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.activity.ActivityLifecycleTracker
import app.image.AppStorage
import com.arialyy.aria.core.Aria
import com.hjq.http.EasyConfig
import com.kingja.loadsir.core.LoadSir
import com.kongzue.dialogx.DialogX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import network.RequestHandler
import okhttp3.OkHttpClient
import v1.EmptyCallback
import v1.ErrorCallback
import v1.LoadingCallback
import v1.TimeoutCallback

/**
 * The application. It sets up what the screens take as ready: the key-value store, EasyHttp (the
 * server address from the manifest meta-data "server_url", the stored token header, the answer
 * handler), DialogX, LoadSir's default states, Aria and the activity stack. The SDKs that need the
 * user's consent (Umeng, Bugly, WeChat, QQ, Mob) are started later by FlashActivity.
 *
 * It is also the lifecycle owner of app-wide requests (always resumed) and owns the store of the
 * app-wide view models handed out by provider.AppViewModelProvider.
 */
class App : Application(), LifecycleOwner, ViewModelStoreOwner {

    /**
     * The state is set to RESUMED at construction and is never changed in the shown code.
     * Observers tied to this owner are therefore never stopped or destroyed while the process
     * lives.
     */
    private val lifecycleRegistry = LifecycleRegistry(this).apply {
        currentState = Lifecycle.State.RESUMED
    }

    /**
     * This store is never cleared here, so the view models kept in it live as long as the process.
     */
    private val appViewModelStore = ViewModelStore()

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so that later steps and other classes can read App.instance.
        // Reading it before onCreate throws UninitializedPropertyAccessException.
        instance = this
        // MMKV is initialized before initHttp, which reads the saved token through AppStorage.
        MMKV.initialize(this)
        initHttp()
        DialogX.init(this)
        // Registers the four states once. LoadSir.getDefault() elsewhere uses this configuration,
        // and a newly registered view starts on LoadingCallback.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(TimeoutCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()
        Aria.init(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    private fun initHttp() {
        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        // A manifest with no meta-data at all gives a null bundle. In that case, or when only the
        // key is absent, startup fails with IllegalArgumentException.
        val serverUrl = requireNotNull(metaData?.getString("server_url")) {
            "manifest meta-data server_url is missing"
        }
        EasyConfig.with(OkHttpClient())
            .setServer(serverUrl)
            .setHandler(RequestHandler())
            .into()
        // A user who logged in before keeps sending the token saved then.
        val token = AppStorage.getUserToken()
        // An empty token means there is no saved login, and then no token header is sent.
        if (token.isNotEmpty()) {
            EasyConfig.getInstance().addHeader("token", token)
        }
    }

    companion object {
        lateinit var instance: App
            private set

        /** WeChat API, registered by FlashActivity after consent. */
        var wxApi: IWXAPI? = null

        /** QQ open SDK, created by FlashActivity after consent. */
        var tencent: Tencent? = null

        /** Device id from Umeng, set by FlashActivity. */
        var oaid: String? = null

        /** Device description from util.getDeviceInfo, set by FlashActivity. */
        var deviceInfo: String? = null
    }
}
