/*
 * Tests each sign-in route against the test server by calling the same AppViewModel entry points
 * the app uses (goLogin, goBindPhone, wxLoginByNative, qqLoginByNative) and then checking started
 * intents, the token saved in AppStorage, and the server's store and request log. SMS codes are
 * read back from the server with lastSmsCode, so no code is hard-wired except deliberately wrong
 * ones. SecVerify and QQ outcomes come from their test fields, which the @After hook clears. A
 * null there makes each service fail, the state every test starts from.
 */
package com.ralnorix.gameplay.ui.page.login

import android.content.Intent
import android.view.View
import app.image.AppStorage
import com.mob.secverify.SecVerify
import com.mob.secverify.datatype.VerifyResult
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.ui.page.MainActivity
import com.ralnorix.gameplay.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import provider.AppViewModelProvider

// Sign-in jobs (issue 7) from where the app opens them, against the server stand-in: SMS login and
// binding on LoginActivity, one-key (SecVerify stand-in), WeChat (WXEntryActivity) and QQ
// (QqLoginActivity), and the expired login handled by MainActivity.
class LoginJobsTest : AppTest() {

    /**
     * Fetched on each access, so every use sees the current shared view model.
     */
    private val vm get() = AppViewModelProvider.appViewModel()

    @Before
    fun qqSdk() {
        // What FlashActivity.initQqOpenSdk sets up at start.
        App.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.instance, "com.ralnorix.gameplay.fileProvider")
    }

    @After
    fun servicesAbsentAgain() {
        // Null results make one-key login and QQ fail, which is the starting state the other tests
        // rely on.
        SecVerify.testResult = null
        Tencent.testAccessToken = null
    }

    /**
     * Each code the server sends leaves one log line starting "SMS to <phone>", so this counts
     * codes sent to that phone.
     */
    private fun smsSent(phone: String) = server.logLines().count { it.startsWith("SMS to $phone") }

    /**
     * The user who owns the token saved on the device, or null when the server knows no such
     * token.
     */
    private fun userOfToken() = synchronized(server.store) { server.store.userByToken(AppStorage.getUserToken()) }

    /** The login page as the app opens it: the one-key login fails (no SecVerify) and opens it (from 1). */
    private fun openLogin(): LoginActivity {
        // With no SecVerify result, the one-key login fails and opens LoginActivity with from = 1,
        // which openStarted then builds.
        vm.goLogin()
        return openStarted(LoginActivity::class.java)
    }

    private fun LoginActivity.requestCode(phone: String) {
        mViewBind.phoneInput.setText(phone)
        // A tap toggles the agreement, so an unconditional tap would uncheck it in bind mode,
        // where it starts checked.
        if (!mViewBind.agreementCheck.isChecked) mViewBind.agreementLayout.performClick()
        DeviceKit.idle()
        mViewBind.getCodeBtn.performClick()
        // The code input appears only after the code request has gone through.
        waitFor("the code step") { mViewBind.codeInput.visibility == View.VISIBLE }
    }

    private fun LoginActivity.enterCode(code: String) {
        mViewBind.codeInput.setText(code)
        DeviceKit.idle()
        mViewBind.loginBtn.performClick()
    }

    @Test
    fun smsLogin() {
        val login = openLogin()
        val b = login.mViewBind
        b.phoneInput.setText("138")
        DeviceKit.idle()
        // Text in the field shows the clear button; after clearing, the button becomes INVISIBLE
        // and not GONE.
        assertEquals(View.VISIBLE, b.phoneInputCancel.visibility)
        b.phoneInputCancel.performClick()
        DeviceKit.idle()
        assertEquals("", b.phoneInput.text.toString())
        assertEquals(View.INVISIBLE, b.phoneInputCancel.visibility)

        login.requestCode("13800001111")
        // The number is shown split 3-4-4, so 13800001111 reads "138 0000 1111".
        assertEquals("验证码已发送至 138 0000 1111", b.loginWelcomeText.text.toString())
        login.enterCode(server.lastSmsCode("13800001111"))
        waitFor("user 1") { vm.userInfo.value?.id == 1 }
        assertTrue(login.isFinishing)
        assertEquals(1, userOfToken()?.id)
        // The log line ends "user=1 -> 1", showing the app fetched user 1's details after login.
        assertTrue(server.logLines().any { it.startsWith("GET /user/detail") && it.endsWith("user=1 -> 1") })
    }

    /** The threads of the running countdowns (java.util.Timer). */
    private fun countdowns() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }.toSet()

    @Test
    fun codeCountdownAndResend() {
        val earlier = countdowns()
        val login = openLogin()
        val b = login.mViewBind
        val model = login.mViewModel
        login.requestCode("13800001111")
        // "5\d" matches 50 to 59 seconds left, so the countdown has just started and a tap now
        // must not resend.
        waitFor("the countdown") { b.getCodeBtnRe.text.matches(Regex("5\\d秒后重新获取")) }
        b.getCodeBtnRe.performClick()
        DeviceKit.idle()
        // The tap during the countdown sent nothing, so the count is still 1.
        assertEquals(1, smsSent("13800001111"))

        // Back to the phone and a new code: the countdown starts again, and only one runs.
        login.onBackPressedDispatcher.onBackPressed()
        DeviceKit.idle()
        assertEquals(View.VISIBLE, b.getCodeBtn.visibility)
        b.getCodeBtn.performClick()
        waitFor("the restart") { smsSent("13800001111") == 2 && b.codeInput.visibility == View.VISIBLE }
        // Exactly one new Timer thread, so restarting replaced the earlier countdown instead of
        // adding a second one.
        waitFor("one countdown") { (countdowns() - earlier).size == 1 }

        // At 0 the button asks for a new code again.
        model.timer?.cancel()
        model.countDown.value = 0
        DeviceKit.idle()
        assertEquals("获取验证码", b.getCodeBtnRe.text.toString())
        b.getCodeBtnRe.performClick()
        // A value of 58 or more shows a fresh countdown, not one left near zero.
        waitFor("a third code") { smsSent("13800001111") == 3 && model.countDown.value!! >= 58 }
        assertEquals(View.VISIBLE, b.codeInput.visibility)
    }

    @Test
    fun wrongPhoneMissingAgreementAndWrongCodeAreRefused() {
        val login = openLogin()
        val b = login.mViewBind
        // Ten digits, so the phone rule refuses it; the agreement is checked so only that rule can
        // fail.
        b.phoneInput.setText("1380000111")
        b.agreementLayout.performClick()
        DeviceKit.idle()
        b.getCodeBtn.performClick()
        assertEquals("请输入正确的手机号", DeviceKit.toast())
        b.phoneInput.setText("13800001111")
        // This second tap unchecks the agreement again, so now only the agreement rule fails.
        b.agreementLayout.performClick()
        DeviceKit.idle()
        b.getCodeBtn.performClick()
        assertEquals("请先阅读并同意隐私政策和用户协议", DeviceKit.toast())
        // Neither refusal reached the server.
        assertTrue(server.logLines().none { "/user/phone/code" in it })

        login.requestCode("13800001111")
        // Five digits are refused on the device before any request.
        login.enterCode("12345")
        assertEquals("请输入正确的验证码", DeviceKit.toast())
        // Picks a six-digit code that differs from the one sent, so the request passes local
        // checks and the server refuses it (the log line ends "-> 0").
        login.enterCode(if (server.lastSmsCode("13800001111") == "000000") "111111" else "000000")
        waitFor("the refusal") { server.logLines().any { it.startsWith("POST /user/phone/login") && it.endsWith("-> 0") } }
        DeviceKit.idle()
        assertFalse(AppStorage.isLogin())
        assertFalse(login.isFinishing)
        assertEquals(View.VISIBLE, b.codeInput.visibility)
    }

    @Test
    fun bindPhoneBySms() {
        // A fresh user with no phone, who is the one logged in for binding.
        val id = synchronized(server.store) { server.store.newUser(null, "QQ用户0001").id }
        loginAs(id)
        vm.goBindPhone()
        val bind = openStarted(LoginActivity::class.java)
        val b = bind.mViewBind
        // Bind mode relabels the button, hides the third-party buttons and pre-checks the
        // agreement.
        assertEquals("绑定", b.loginBtn.text.toString())
        assertEquals(View.GONE, b.qqBtn.visibility)
        assertEquals(View.GONE, b.wxBtn.visibility)
        assertTrue(b.agreementCheck.isChecked)

        bind.requestCode("13600004444")
        bind.enterCode(server.lastSmsCode("13600004444"))
        // The page finishes and the refreshed user reports a bound phone.
        waitFor("the phone bound") { bind.isFinishing && vm.userInfo.value?.isBindPhone == 1 }
        assertEquals("13600004444", synchronized(server.store) { server.store.user(id).phone })
    }

    @Test
    fun oneKeyLoginAndBinding() {
        // The server resolves this token to 13800001111, which logs in user 1.
        SecVerify.testResult = VerifyResult("op-token", "mob-token-13800001111", "CMCC")
        vm.goLogin()
        waitFor("user 1") { vm.userInfo.value?.id == 1 }

        val id = synchronized(server.store) { server.store.newUser(null, "QQ用户0002").id }
        loginAs(id)
        SecVerify.testResult = VerifyResult("op-token", "mob-token-13700003333", "CUCC")
        vm.goBindPhone()
        waitFor("the phone bound") { synchronized(server.store) { server.store.user(id).phone } == "13700003333" }
        // One-key binding completes without opening any page.
        assertTrue(DeviceKit.started().isEmpty())
    }

    @Test
    fun oneKeyFailureOpensTheSmsPage() {
        vm.goLogin()
        vm.goBindPhone()
        // The destructuring takes the first two started intents: the login page with from = 1 and
        // the bind page with from = 2.
        val (login, bind) = DeviceKit.started()
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(1, login.getIntExtra("from", 0))
        assertEquals(LoginActivity::class.java.name, bind.component?.className)
        assertEquals(2, bind.getIntExtra("from", 0))
    }

    @Test
    fun weChatLoginFromTheLoginPage() {
        // The tests read wx.sent for the requests the app sent, and answer delivers a reply to the
        // entry activity.
        val wx = FakeWeChat()
        val login = openLogin()
        val b = login.mViewBind
        b.wxBtn.performClick()
        // Without the agreement, WeChat is refused and no request is sent.
        assertEquals("请先阅读并同意隐私政策和用户协议", DeviceKit.toast())
        assertTrue(wx.sent.isEmpty())

        b.agreementLayout.performClick()
        DeviceKit.idle()
        b.wxBtn.performClick()
        assertEquals("snsapi_userinfo", (wx.sent.single() as SendAuth.Req).scope)
        // The entry activity finishes after handing the reply on.
        assertTrue(wx.answer("wx_fengzhizi").isFinishing)
        waitFor("user 2") { vm.userInfo.value?.id == 2 && login.isFinishing }
        // The server log shows the third-party callback was reached with from=wx.
        assertTrue(server.logLines().any { it.startsWith("GET /user/third/web/callback") && "from=wx" in it })
    }

    @Test
    fun weChatFromTheOneKeyPageIsFinishedByTheMainScreen() {
        val wx = FakeWeChat()
        // The main screen must exist because it finishes a WeChat sign-in started from the one-key
        // page.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        vm.wxLoginByNative(true) // what the one-key page's WeChat button does
        wx.answer("wx_fengzhizi")
        waitFor("user 2") { vm.userInfo.value?.id == 2 }

        // Cancelled in WeChat: the one-key login runs again, and its failure opens the SMS page.
        DeviceKit.started()
        vm.wxLoginByNative(true)
        // An empty code with ERR_USER_CANCEL is how a cancel in WeChat arrives.
        wx.answer("", BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals(1, DeviceKit.started().single { it.component?.className == LoginActivity::class.java.name }
            .getIntExtra("from", 0))

        // An intent that WeChat did not send just closes the entry screen.
        val notWeChat = Intent(App.instance, WXEntryActivity::class.java)
        // An intent with no WeChat payload finishes the entry screen at once.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, notWeChat).setup().get().isFinishing)
    }

    @Test
    fun qqLoginFromTheLoginPageSendsANewUserToBinding() {
        Tencent.testAccessToken = "qq_token_5678"
        val login = openLogin()
        login.mViewBind.qqBtn.performClick()
        assertEquals("请先阅读并同意隐私政策和用户协议", DeviceKit.toast())
        login.mViewBind.agreementLayout.performClick()
        DeviceKit.idle()
        login.mViewBind.qqBtn.performClick()
        val qq = DeviceKit.started().single()
        // Both extras default to true here, so false proves the app set them.
        assertFalse(qq.getBooleanExtra("isFromSec", true))
        assertFalse(qq.getBooleanExtra("isBind", true))
        // The QQ page finishes as soon as the sign-in is handed on.
        assertTrue(open(QqLoginActivity::class.java, qq).isFinishing)

        val started = mutableListOf<Intent>()
        // Intents are collected across polls until the login page has finished and something has
        // started.
        waitFor("the bind page") { started += DeviceKit.started(); login.isFinishing && started.isNotEmpty() }
        // from = 2 is the bind page; a new QQ user has no phone yet.
        assertEquals(2, started.single().getIntExtra("from", 0))
        // The nickname ends with the token's last four digits: "qq_token_5678" gives "QQ用户5678".
        assertEquals("QQ用户5678", userOfToken()?.nickname)
    }

    @Test
    fun qqFromTheOneKeyPageIsFinishedByTheMainScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        DeviceKit.started()
        Tencent.testAccessToken = "qq_token_5678"
        vm.qqLoginByNative(App.instance, isFromSec = true) // what the one-key page's QQ button does
        val qq = DeviceKit.started().single()
        // NEW_TASK is required because the start comes from App.instance, not from an activity.
        assertTrue(qq.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        open(QqLoginActivity::class.java, qq)
        waitFor("the QQ user") { userOfToken()?.nickname == "QQ用户5678" }

        // Without QQ the sign-in fails and the one-key login runs again (its failure opens the SMS page).
        Tencent.testAccessToken = null
        vm.qqLoginByNative(App.instance, isFromSec = true)
        // last picks the QQ page's intent from the ones just started.
        open(QqLoginActivity::class.java, DeviceKit.started().last())
        assertEquals("QQ登录失败", DeviceKit.toast())
        // After the failed QQ sign-in, only the rerun one-key login's page is started, with from =
        // 1.
        assertEquals(1, DeviceKit.started().single().getIntExtra("from", 0))
    }

    @Test
    fun expiredLoginClearsTheUserAndOpensTheLoginOnce() {
        loginAs(1)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        DeviceKit.started()
        // With every token cleared, the server refuses the saved one.
        synchronized(server.store) { server.store.tokens.clear() } // the session ended on the server
        var failed = 0
        // Two refused calls in a row must still open the login page only once.
        vm.getUserInfo(failed = { failed++ })
        vm.getUserInfo(failed = { failed++ })
        waitFor("two refusals") { failed == 2 }
        assertEquals(1, DeviceKit.started().count { it.component?.className == LoginActivity::class.java.name })
        // The device's login state, saved token and user data are all cleared.
        assertFalse(AppStorage.isLogin())
        assertEquals("", AppStorage.getUserToken())
        assertNull(vm.userInfo.value)
    }
}
