/*
 * Robolectric base class for tests that run the app against an ApiServer. Before each test,
 * DeviceKit starts a new simulated process, a server starts on a free port, and EasyHttp is
 * pointed at it. After each test, the ANDROID_HTTP property is cleared, screens and view models
 * are torn down, and the server is stopped. waitFor spins the main looper while requests run on
 * other threads, and waitTicking also moves the clock on. failThenRetry forces one load-more page
 * to fail and then retries it. loginAs logs in a server user the way the app does.
 */
package com.ralnorix.gameplay

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityStack
import app.image.AppStorage
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.ralnorix.gameplay.app.App
import com.hjq.http.EasyConfig
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ActivityReflector
import org.robolectric.util.reflector.Reflector.reflector
import provider.AppViewModelProvider
import stubserver.ApiServer
import java.time.Duration

// Base of the tests that run the app against the server stand-in on loopback. Each test gets a
// fresh server (on a free port, so test runs can overlap) and points the app's EasyHttp setting at it.
// Robolectric runs all tests in one process, so each test also starts and ends as a process of the app
// would (DeviceKit.newProcess before, endProcess after).
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: ApiServer

    @Before
    fun startServer() {
        DeviceKit.newProcess()
        // Port 0 lets the system pick a free port, and url() then gives the address that was
        // actually bound.
        server = ApiServer.start(0)
        // Each test starts with an empty token header.
        EasyConfig.getInstance().setServer(server.url()).addHeader("token", "")
    }

    @After
    fun stopServer() {
        System.clearProperty(DeviceKit.ANDROID_HTTP)
        // Screens and view models are torn down while the server still runs, and only then is it
        // stopped.
        endProcess()
        server.stop()
    }

    /**
     * What the end of the app's process ends and Robolectric's one process keeps: the test's screens
     * are closed as ActivityController.close does (paused, stopped, destroyed, window removed), so the
     * requests, observers and views bound to them are done with, and the app-wide view models are
     * cleared. Else work still running (a request, a countdown, an image load) posts into the main
     * looper of the next tests, and lays out this test's windows even before their Application exists.
     */
    private fun endProcess() {
        // Newest screen first; toList takes a copy, so ActivityStack can change while screens
        // close without disturbing the loop.
        for (activity in ActivityStack.activities.toList().asReversed()) {
            // Activities that are not LifecycleOwners are skipped, and so are ones that never
            // reached CREATED or are already destroyed.
            val state = (activity as? LifecycleOwner)?.lifecycle?.currentState ?: continue
            if (!state.isAtLeast(Lifecycle.State.CREATED)) continue
            val screen = reflector(ActivityReflector::class.java, activity)
            // runPaused holds the main looper while the callbacks run, so anything they post waits
            // in the queue instead of running in between.
            shadowOf(Looper.getMainLooper()).runPaused {
                // Steps down from the current state: RESUMED is paused first, STARTED or RESUMED
                // is stopped, and every created screen is destroyed.
                if (state == Lifecycle.State.RESUMED) screen.instrumentation.callActivityOnPause(activity)
                if (state.isAtLeast(Lifecycle.State.STARTED)) screen.performStop(true, "stop()")
                screen.instrumentation.callActivityOnDestroy(activity)
                // Removing the decor view drops this test's window from the window manager.
                if (screen.windowAdded) activity.windowManager.removeViewImmediate(activity.window.decorView)
            }
        }
        // Clearing calls onCleared on the app-wide view models and cancels their viewModelScope,
        // so the next test gets fresh ones.
        App.instance.viewModelStore.clear()
    }

    /** Runs the main looper until [done] holds, while the requests run on their own threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        // 400 rounds with a 25 ms sleep each give roughly 10 s, plus idling time, before the test
        // fails.
        repeat(400) {
            // idle runs everything due on the main looper, such as callbacks that requests posted
            // from IO threads.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Waits while the clock runs on, so animations and delayed posts happen too. */
    fun waitTicking(what: String, done: () -> Boolean) =
        waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * A further page of a list fails as [load] asks for it (the server out of reach), then the list's
     * retry asks for it again with the server back.
     */
    fun failThenRetry(more: BaseLoadMoreModule, load: () -> Unit = { more.loadMoreToLoading() }) {
        // Nothing listens on port 1 of loopback, so the page request fails to connect.
        EasyConfig.getInstance().setServer("http://127.0.0.1:1")
        load()
        // Waits until the adapter's load-more module reports Fail.
        waitFor("page failed") { more.loadMoreStatus == LoadMoreStatus.Fail }
        EasyConfig.getInstance().setServer(server.url())
        // Retries against the live server; the caller waits for that result.
        more.loadMoreToLoading()
    }

    /** Logs user [id] in as the app does after a login: token stored and sent, user fetched. */
    fun loginAs(id: Int) {
        // Holds the store's lock while it makes the user's token.
        val token = synchronized(server.store) { server.store.login(server.store.user(id)) }
        AppStorage.setUserToken(token)
        AppViewModelProvider.appViewModel().getUserInfo()
        // Waits until the token counts as a login and the fetched user info is that of id.
        waitFor("user $id") { AppStorage.isLogin() && AppViewModelProvider.appViewModel().userInfo.value?.id == id }
    }
}
