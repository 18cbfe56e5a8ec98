package com.ralnorix.gameplay

import android.os.Looper
import app.image.AppStorage
import com.hjq.http.EasyConfig
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.AppViewModelProvider
import stubserver.ApiServer

// Base of the tests that run the app against the server stand-in on loopback. Each test gets a
// fresh server (on a free port, so test runs can overlap) and points the app's EasyHttp setting at it.
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        EasyConfig.getInstance().setServer(server.url()).addHeader("token", "")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper until [done] holds, while the requests run on their own threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Logs user [id] in as the app does after a login: token stored and sent, user fetched. */
    fun loginAs(id: Int) {
        val token = synchronized(server.store) { server.store.login(server.store.user(id)) }
        AppStorage.setUserToken(token)
        AppViewModelProvider.appViewModel().getUserInfo()
        waitFor("user $id") { AppStorage.isLogin() && AppViewModelProvider.appViewModel().userInfo.value?.id == id }
    }
}
