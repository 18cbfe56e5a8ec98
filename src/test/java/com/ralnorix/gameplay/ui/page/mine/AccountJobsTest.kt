/*
 * Covers the account screens reached from SettingActivity. clickRow lays out the settings list and
 * clicks a row, and openAccountPage opens the account page and waits for its bind status. The
 * tests then click bind rows, confirm dialogs with clickText, and check the fields, toasts,
 * started intents, the server log and the store. The QQ test sets Tencent.testAccessToken, which
 * the @After method clears so later tests start with no QQ token.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.view.View
import app.image.AppStorage
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.ui.page.login.FakeWeChat
import com.ralnorix.gameplay.ui.page.login.LoginActivity
import com.ralnorix.gameplay.ui.page.login.QqLoginActivity
import com.ralnorix.gameplay.ui.page.login.clickText
import com.ralnorix.gameplay.ui.page.login.open
import com.ralnorix.gameplay.ui.page.login.openStarted
import com.tencent.tauth.Tencent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import provider.AppViewModelProvider
import stubserver.Store

// Account jobs (issue 7) from the settings screen, against the server stand-in: bindings on the
// account page, changing the phone, and logging out.
class AccountJobsTest : AppTest() {

    /**
     * Runs after every test, so a failed QQ test cannot leave its token behind for the next one.
     */
    @After
    fun qqAbsentAgain() {
        Tencent.testAccessToken = null
    }

    private fun SettingActivity.clickRow(position: Int) {
        val list = mViewBind.recyclerView
        // A RecyclerView creates its view holders only during layout. Without measure and layout,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Settings → 账号安全, once its bind status is shown. */
    private fun openAccountPage(): MineAccountSafeActivity {
        // Row 0 of the settings list opens the account page.
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().clickRow(0)
        val page = openStarted(MineAccountSafeActivity::class.java)
        // userAccountBean stays null until the server has answered the bind status request.
        waitFor("the bind status") { page.userAccountBean != null }
        return page
    }

    @Test
    fun accountPageShowsBindingsAndUnbindsWeChat() {
        loginAs(2)
        val page = openAccountPage()
        val b = page.mViewBind
        // User 2's phone is shown with its middle four digits masked.
        assertEquals("139 **** 2222", b.tvPhone.text.toString())
        assertEquals("风之子", b.tvWechat.text.toString())
        // User 2 has no QQ binding, so the QQ field is empty.
        assertEquals("", b.tvQq.text.toString())

        b.llWechat.performClick()
        clickText(page, "确定")
        waitFor("WeChat unbound") { b.tvWechat.text.isEmpty() }
        assertEquals("解绑成功", DeviceKit.toast())
        // After the confirmed unbind, user 2 has no third-party binding left in the store.
        assertTrue(synchronized(server.store) { server.store.thirds.none { it.userId == 2 } })

        b.llPhone.performClick()
        // A user who has a phone is sent to the phone change screen.
        assertEquals(MinePhoneChangeActivity::class.java.name, DeviceKit.started().single().component?.className)
    }

    @Test
    fun bindQqAndWeChatFromTheAccountPage() {
        loginAs(1)
        App.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.instance, "com.ralnorix.gameplay.fileProvider")
        // The expected QQ nickname ends in the token's last four digits, 5678.
        Tencent.testAccessToken = "qq_token_5678"
        val page = openAccountPage()
        val b = page.mViewBind
        b.llQq.performClick()
        val qq = DeviceKit.started().single()
        // The QQ screen is started to bind an account, not to log in, and the intent says it is
        // not from the account security path.
        assertTrue(qq.getBooleanExtra("isBind", false))
        assertFalse(qq.getBooleanExtra("isFromSec", true))
        // The QQ screen is opened with the exact intent the account page sent.
        open(QqLoginActivity::class.java, qq)
        waitFor("QQ bound") { b.tvQq.text.toString() == "QQ用户5678" }

        val wx = FakeWeChat()
        b.llWechat.performClick()
        // The fake WeChat code ending in 0001 produces the nickname shown next.
        wx.answer("wx_star_0001")
        waitFor("WeChat bound") { b.tvWechat.text.toString() == "微信用户0001" }
        // Binding must not switch accounts, so the logged-in user is still user 1.
        assertEquals(1, AppViewModelProvider.appViewModel().userInfo.value?.id)
        // The WeChat binding must go through the app's own path, never the web callback.
        assertTrue(server.logLines().none { it.contains("/user/third/web/callback") })
    }

    @Test
    fun theLastWayInStaysAndAUserWithoutPhoneIsSentToBinding() {
        // Creates a user with no phone whose only way to log in is a WeChat binding.
        val id = synchronized(server.store) {
            val u = server.store.newUser(null, "微信用户0001")
            server.store.thirds.add(Store.Third().apply {
                this.id = server.store.nextId(); userId = u.id; from = "wx"; code = "wx_0001"; nickname = "微信用户0001"
            })
            u.id
        }
        loginAs(id)
        val page = openAccountPage()
        val b = page.mViewBind
        assertEquals("", b.tvPhone.text.toString())
        b.llWechat.performClick()
        clickText(page, "确定")
        // The server refuses to remove the last way in and answers 0, so the WeChat name stays.
        waitFor("the refusal") { server.logLines().any { it.startsWith("GET /user/bind/cancel") && it.endsWith("-> 0") } }
        assertEquals("微信用户0001", b.tvWechat.text.toString())

        b.llPhone.performClick()
        val bind = DeviceKit.started().single()
        assertEquals(LoginActivity::class.java.name, bind.component?.className)
        // A user without a phone is sent to LoginActivity in its binding mode, marked by from = 2.
        assertEquals(2, bind.getIntExtra("from", 0))
    }

    @Test
    fun changePhone() {
        loginAs(1)
        openAccountPage().mViewBind.llPhone.performClick()
        val change = openStarted(MinePhoneChangeActivity::class.java)
        val c = change.mViewBind
        "1390000222".forEach { c.phoneInput.append(it.toString()) }
        assertEquals("139 0000 222", c.phoneInput.text.toString())
        c.getCodeBtn.performClick()
        // Ten digits are not a valid phone number, so the app shows this toast.
        assertEquals("请输入正确的手机号", DeviceKit.toast())

        // A phone in use gets no code, and no countdown starts.
        c.phoneInput.append("2")
        c.getCodeBtn.performClick()
        waitFor("the refusal") { server.logLines().any { it.startsWith("POST /user/phone/code") && it.endsWith("-> 0") } }
        // The button keeps its label, which shows that no countdown started after the refusal.
        assertEquals("获取验证码", c.getCodeBtn.text.toString())

        c.phoneInputCancel.performClick()
        "13600004444".forEach { c.phoneInput.append(it.toString()) }
        assertEquals("136 0000 4444", c.phoneInput.text.toString())
        c.getCodeBtn.performClick()
        waitFor("the countdown") { c.getCodeBtn.text.endsWith("秒后重新获取") }
        c.codeInput.setText("12345")
        c.sureButton.performClick()
        // A five-digit code is refused with this toast.
        assertEquals("请输入正确的验证码", DeviceKit.toast())
        // lastSmsCode returns the code the server issued for the new number.
        c.codeInput.setText(server.lastSmsCode("13600004444"))
        c.sureButton.performClick()
        waitFor("the change") { change.isFinishing }
        assertEquals("手机号换绑成功", DeviceKit.toast())
        assertEquals("13600004444", synchronized(server.store) { server.store.user(1).phone })
    }

    @Test
    fun logoutEndsTheSessionOnTheServer() {
        loginAs(1)
        val token = AppStorage.getUserToken()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Row 3 of the settings list is the logout entry.
        setting.clickRow(3)
        clickText(setting, "确定")
        waitFor("the screen closed") { setting.isFinishing }
        assertTrue(server.logLines().any { it.startsWith("POST /user/account/logout") && it.endsWith("user=1 -> 1") })
        // The old token must no longer map to any user on the server.
        assertNull(synchronized(server.store) { server.store.userByToken(token) })
        assertFalse(AppStorage.isLogin())
        // The app's local storage must also be cleared of the login and its token.
        assertEquals("", AppStorage.getUserToken())
    }
}
