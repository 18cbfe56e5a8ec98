package com.ralnorix.gameplay.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.gson.Gson
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.WxLoginResp
import com.tencent.mm.opensdk.channel.a.a as WxChecksum
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provider.AppViewModelProvider

/**
 * WeChat answers a login by starting <package>.wxapi.WXEntryActivity with the SendAuth.Resp in the
 * extras (resp.toBundle) plus its message header; these tests build that intent the same way.
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Before
    fun setUp() {
        App.wxApi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "wx_test_app", false)
    }

    private fun intentFromWeChat(resp: BaseResp): Intent {
        val bundle = Bundle()
        resp.toBundle(bundle)
        val content = "weixin://sendresp?appid=wx_test_app"
        val sdkVersion = 0x26060a00
        val appPackage = "com.tencent.mm"
        return Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).apply {
            putExtras(bundle)
            putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            putExtra("_mmessage_content", content)
            putExtra("_mmessage_sdkVersion", sdkVersion)
            putExtra("_mmessage_appPackage", appPackage)
            putExtra("_mmessage_checksum", WxChecksum.a(content, sdkVersion, appPackage))
        }
    }

    /** The state AppViewModel.wxLoginByNative puts into its SendAuth.Req. */
    private fun requestState(isFromSec: Boolean, isBind: Boolean) =
        Gson().toJson(WxLoginResp(false, isFromSec, isBind, ""))

    @Test
    fun authSuccessIsPostedWithTheRequestFlags() {
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "wx_fengzhizi"
            state = requestState(isFromSec = true, isBind = false)
        }
        val controller = Robolectric.buildActivity(WXEntryActivity::class.java, intentFromWeChat(resp)).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            WxLoginResp(true, true, false, "wx_fengzhizi"),
            AppViewModelProvider.appViewModel().wxLoginRespLD.value
        )
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun cancelledAuthIsPostedAsFailureForABind() {
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_USER_CANCEL
            state = requestState(isFromSec = false, isBind = true)
        }
        val controller = Robolectric.buildActivity(WXEntryActivity::class.java, intentFromWeChat(resp)).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val posted = AppViewModelProvider.appViewModel().wxLoginRespLD.value!!
        assertEquals(false, posted.isSuccess)
        assertEquals(false, posted.isFromSec)
        assertEquals(true, posted.isBind)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun anIntentNotFromWeChatJustCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
        val controller = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(AppViewModelProvider.appViewModel().wxLoginRespLD.value)
        assertTrue(controller.get().isFinishing)
    }
}
