/*
 * Robolectric tests that drive FlashActivity as the launcher would, against the test server. Each
 * test builds FlashActivity from an Intent that may carry a deep link. It then follows the intents
 * that activity fires through DeviceKit.started, builds those activities in turn, and checks what
 * AppStorage and App hold afterwards. The tests cover the first-launch consent dialog with its
 * policy links, declining it offline, and routing game and news links with and without
 * MainActivity open. They also cover App.request delivering data and errors and calling the
 * login-expired listener.
 */
package com.ralnorix.gameplay.ui.page.login

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.api.UpgradeApi
import app.api.UserDetailApi
import app.image.AppStorage
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.ShadowExitApp
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.UpdateBean
import com.ralnorix.gameplay.data.model.bean.UserInfoBean
import com.ralnorix.gameplay.ui.page.MainActivity
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import network.NetworkError
import network.request
import network.setOnLoginExpiredListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// The app's start as the launcher runs it (FlashActivity) against the server stand-in: config, first-launch
// consent, the SDKs, MainActivity; links into game and news pages; App's request layer.
@Config(shadows = [ShadowExitApp::class])
class StartJobsTest : AppTest() {

    /**
     * The link becomes the intent's data only when given; null leaves the intent without data.
     */
    private fun intent(link: String?) = Intent(RuntimeEnvironment.getApplication(), FlashActivity::class.java)
        .apply { link?.let { data = Uri.parse(it) } }

    /**
     * setup() takes the activity through create, start and resume, so whatever FlashActivity
     * begins on start is under way when this returns.
     */
    private fun launch(link: String? = null): ActivityController<FlashActivity> =
        Robolectric.buildActivity(FlashActivity::class.java, intent(link)).setup()

    /** A launch after the consent was given and the phone permission allowed: straight to MainActivity. */
    private fun launchToMain(link: String? = null): Intent {
        val flash = launch(link).get()
        waitFor("MainActivity") { flash.isFinishing }
        assertNull(DeviceKit.view(flash.window.decorView, "同意"))
        // single() fails unless the launch fired exactly one intent.
        return DeviceKit.started().single()
    }

    @Test
    fun firstLaunchAsksConsentThenStartsTheSdksAndMain() {
        val flash = launch().get()
        waitFor("the consent dialog") { DeviceKit.view(flash.window.decorView, "同意") != null }
        val config = AppStorage.appConfig!!
        assertEquals("${server.url()}/page/privacy", config.privateUrl)
        assertEquals("${server.url()}/page/service", config.serviceUrl)

        // The two links of the text open the config's pages.
        val content = flash.window.decorView.findViewById<TextView>(R.id.content)!!
        (content.text as Spanned).getSpans(0, content.length(), ClickableSpan::class.java).forEach { it.onClick(content) }
        // Each span click fires one intent, privacy first and service second, which the title and
        // url checks below rely on.
        val pages = DeviceKit.started()
        assertEquals(listOf("隐私政策", "用户协议"), pages.map { it.getStringExtra("title") })
        assertEquals(listOf(config.privateUrl, config.serviceUrl), pages.map { it.getStringExtra("url") })
        // Building the privacy page from the fired intent shows it loads the config's address
        // directly.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, pages[0]).setup().get()
        assertEquals(config.privateUrl, shadowOf(page.mViewBind.webView).lastLoadedUrl)
        assertFalse(page.mViewBind.webView.settings.allowFileAccess)

        DeviceKit.click(flash, "同意")
        // Only after both the consent and the permission answer does FlashActivity open
        // MainActivity and finish. At that point the first-launch flag is cleared and the SDK
        // objects in App are set.
        DeviceKit.answerPermissions(flash, allow = true)
        assertEquals(MainActivity::class.java.name, DeviceKit.started().single().component?.className)
        assertTrue(flash.isFinishing)
        assertFalse(AppStorage.isFirst())
        assertNotNull(App.wxApi)
        assertNotNull(App.tencent)
        assertNotNull(App.deviceInfo)

        // A later launch goes to MainActivity without the dialog.
        assertEquals(MainActivity::class.java.name, launchToMain().component?.className)
        // One config fetch per launch: the first launch and the later one.
        assertEquals(2, server.logLines().count { it.startsWith("GET /config") })
    }

    @Test
    fun offlineFirstLaunchStillAsksConsentAndDecliningClosesTheApp() {
        // Points the request layer at a local address with no server behind it, so this launch
        // runs without a config.
        EasyConfig.getInstance().setServer("http://127.0.0.1:1")
        // ShadowExitApp.exits keeps counting across tests, so the value before launch is kept and
        // compared after.
        val exits = ShadowExitApp.exits
        val flash = launch().get()
        waitFor("the consent dialog") { DeviceKit.view(flash.window.decorView, "不同意") != null }
        // Without a config the policy link opens a page without address, which says so.
        val content = flash.window.decorView.findViewById<TextView>(R.id.content)!!
        (content.text as Spanned).getSpans(0, content.length(), ClickableSpan::class.java)[0].onClick(content)
        // Taking the link intent here is why started() is empty after declining; declining itself
        // opens nothing.
        val link = DeviceKit.started().single()
        DeviceKit.click(flash, "不同意")
        assertTrue(flash.isFinishing)
        assertEquals(exits + 1, ShadowExitApp.exits)
        assertTrue(AppStorage.isFirst())
        assertTrue(DeviceKit.started().isEmpty())

        // The link built without a config carries no url, so the page only toasts and loads
        // nothing.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, link).setup().get()
        assertEquals("内容为空", DeviceKit.toast())
        assertNull(shadowOf(page.mViewBind.webView).lastLoadedUrl)
    }

    @Test
    fun linksOpenTheirPageWhetherMainIsOpenOrNot() {
        // Consent already given and the phone permission granted, so launches skip the dialog and
        // go straight on.
        AppStorage.setIsFirst(false)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // MainActivity not open: the link waits in EventViewModel until MainActivity routes it.
        val main = launchToMain("ralnorix://app/game_detail?gameId=3")
        // Building MainActivity from FlashActivity's intent is what lets it route the waiting link
        // to the game page.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val game = DeviceKit.started().single { it.component?.className == GameDetailActivity::class.java.name }
        assertEquals(3, game.getIntExtra("gameId", 0))

        // MainActivity open: FlashActivity (single task) routes the link it is handed and closes.
        val flash = launch()
        // With MainActivity open, a plain launch does not finish; the link arrives later through
        // newIntent.
        assertFalse(flash.get().isFinishing)
        flash.newIntent(intent("ralnorix://app/news_detail?newsId=5"))
        val news = DeviceKit.started().single()
        assertEquals(NewsDetailActivity::class.java.name, news.component?.className)
        assertEquals(5, news.getIntExtra("newsId", 0))
        // Masking with the flag tests only that bit, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, news.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertTrue(flash.get().isFinishing)

        // Without a valid id nothing opens.
        for (link in listOf("ralnorix://app/game_detail?gameId=abc", "ralnorix://app/news_detail?id=5")) {
            assertTrue(launch(link).get().isFinishing)
            assertTrue(link, DeviceKit.started().isEmpty())
        }
        assertEquals(1, server.logLines().count { it.startsWith("GET /config") })
    }

    @Test
    fun requestLayerDeliversDataOrFailureAndReportsAnExpiredLogin() {
        var update: UpdateBean? = null
        // request takes the call to run and a success callback. The callback receives the
        // UpdateBean itself, not the ApiResponse around it.
        App.instance.request({
            EasyHttp.get(App.instance).api(UpgradeApi()).execute(object : ResponseClass<ApiResponse<UpdateBean>>() {})
        }, { update = it })
        waitFor("the upgrade answer") { update != null }
        assertEquals("${server.url()}/download/gameplay-2.0.0.apk", update!!.url)

        var expired = 0
        // The listener counts its calls so the wait can check it has fired once by the time the
        // error arrives.
        setOnLoginExpiredListener { expired++ }
        var error: NetworkError? = null
        // Without a login the user detail call answers 401; the third argument receives the
        // NetworkError.
        App.instance.request({
            EasyHttp.get(App.instance).api(UserDetailApi()).execute(object : ResponseClass<ApiResponse<UserInfoBean>>() {})
        }, {}, { error = it })
        waitFor("the 401") { error != null && expired == 1 }
        assertEquals(401, error!!.errorCode)
    }
}
