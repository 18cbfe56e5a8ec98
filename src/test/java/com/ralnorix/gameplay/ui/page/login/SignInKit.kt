/*
 * Test helpers that stand in for the Android launcher and for WeChat around the sign-in screens.
 * open and openStarted turn an Intent the app fired into a running Robolectric activity.
 * FakeWeChat swaps App.wxApi for a proxy that records outgoing requests, and its answer method
 * starts WXEntryActivity with a SendAuth.Resp shaped like WeChat's reply. clickText finds a
 * visible view by its exact text and clicks it, draining the main looper before and after so
 * posted dialogs and click handlers run.
 */
package com.ralnorix.gameplay.ui.page.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.a.a as WxChecksum
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

// Helpers of the sign-in and account tests (issue 7).

private val app get() = RuntimeEnvironment.getApplication()

/** Builds the screen of [intent] as Android would start it. */
fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
    // Guards against building a different screen than the one the intent targets; a mismatch fails
    // with both names in the message.
    require(intent.component?.className == cls.name) { "started ${intent.component}, not ${cls.name}" }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Builds the one screen of [cls] started since the last look. */
fun <T : Activity> openStarted(cls: Class<T>): T = open(cls, DeviceKit.started().single { it.component?.className == cls.name })

/**
 * App.wxApi as on a phone with WeChat: requests the app sends are kept in [sent], and [answer]
 * starts WXEntryActivity the way WeChat does (SendAuth.Resp in the extras, with WeChat's header).
 */
class FakeWeChat {
    val sent = mutableListOf<BaseReq>()

    init {
        val real = WXAPIFactory.createWXAPI(app, APP_ID, false)
        // Every IWXAPI call except sendReq goes to the real API. sendReq is recorded and the proxy
        // returns the list's add result, true, so the app sees the request as sent. Java passes
        // null args for methods without arguments, hence the empty array.
        App.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            if (m.name == "sendReq") sent.add(args[0] as BaseReq) else m.invoke(real, *(args ?: emptyArray()))
        } as IWXAPI
    }

    fun answer(code: String, errCode: Int = BaseResp.ErrCode.ERR_OK): WXEntryActivity {
        val resp = SendAuth.Resp().also {
            it.errCode = errCode
            it.code = code
            // The reply carries the state of the last request sent, so answer only works after the
            // app has sent a SendAuth.Req. With nothing sent, last() throws, and a request of
            // another type fails the cast.
            it.state = (sent.last() as SendAuth.Req).state
        }
        return Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(resp)).setup().get()
    }

    private fun fromWeChat(resp: BaseResp): Intent {
        val bundle = Bundle()
        resp.toBundle(bundle)
        // content and sdkVersion are kept in locals so the same values go into their own extras
        // and into the checksum extra.
        val content = "weixin://sendresp?appid=$APP_ID"
        val sdkVersion = 0x26060a00
        return Intent(app, WXEntryActivity::class.java).apply {
            putExtras(bundle)
            putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            putExtra("_mmessage_content", content)
            putExtra("_mmessage_sdkVersion", sdkVersion)
            putExtra("_mmessage_appPackage", "com.tencent.mm")
            putExtra("_mmessage_checksum", WxChecksum.a(content, sdkVersion, "com.tencent.mm"))
        }
    }

    private companion object {
        const val APP_ID = "wx_test_app"
    }
}

/** Clicks the view showing [text] in [activity]'s window (DialogX dialogs live there). */
fun clickText(activity: Activity, text: String) {
    shadowOf(Looper.getMainLooper()).idle()
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // A depth-first search from the window's decor view takes the first shown TextView whose text
    // matches exactly; with no match the !! throws.
    find(activity.window.decorView)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
