/*
 * Tests MainActivity under Robolectric with ShadowExitApp in place of AppUtils.exitApp. It covers
 * tab switching with each tab's icon and title colour, the back-press exit timing, the toast when
 * the network drops, and the update check made at start. The update tests set server.store before
 * building the activity, because the activity asks for the upgrade as it starts. The forced update
 * is then followed through Aria's download until an install intent is started. Each test builds
 * its own activity with main().
 */
package com.ralnorix.gameplay.ui.page

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.arialyy.aria.core.Aria
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.ShadowExitApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

// MainActivity against the server stand-in: its two tabs, leaving with back, the network-lost toast, and the
// update check at start (dialog by `force`, download through Aria from the stand-in, hand-over to the installer).
@Config(shadows = [ShadowExitApp::class])
class MainJobsTest : AppTest() {

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Finds the tab's label inside the magic indicator and climbs to the first ancestor with a
     * click listener; first() fails if no ancestor takes clicks.
     */
    private fun MainActivity.tab(title: String): View =
        generateSequence(DeviceKit.view(mViewBind.magicIndicator, title)) { it.parent as? View }.first { it.hasOnClickListeners() }

    /**
     * Pairs the resource id the tab icon was made from with the title colour as an ARGB int, so
     * one assertEquals checks both.
     */
    private fun View.looks(): Pair<Int, Int> = Pair(
        shadowOf(findViewById<ImageView>(R.id.title_img)!!.drawable).createdFromResId,
        findViewById<TextView>(R.id.title_text)!!.currentTextColor
    )

    @Test
    fun twoTabsSwitchPagesAndTheirLooks() {
        val main = main()
        // Resolves a colour resource to the int that currentTextColor returns.
        val color = { id: Int -> ContextCompat.getColor(main, id) }
        val (home, news) = main.tab("推荐") to main.tab("攻略")
        // At start page 0 is selected: the home tab has its active icon in main_color, and the
        // other tab has its _un icon in text_9.
        assertEquals(0, main.mViewBind.mainViewpager.currentItem)
        assertEquals(Pair(R.drawable.main_botton_1, color(R.color.main_color)), home.looks())
        assertEquals(Pair(R.drawable.main_botton_2_un, color(R.color.text_9)), news.looks())

        news.performClick()
        // The page change and the restyling happen through posted work, so it is run before
        // checking.
        DeviceKit.idle()
        assertEquals(1, main.mViewBind.mainViewpager.currentItem)
        assertEquals(Pair(R.drawable.main_botton_1_un, color(R.color.text_9)), home.looks())
        assertEquals(Pair(R.drawable.main_botton_2, color(R.color.main_color)), news.looks())

        home.performClick()
        DeviceKit.idle()
        assertEquals(0, main.mViewBind.mainViewpager.currentItem)
        assertEquals(Pair(R.drawable.main_botton_1, color(R.color.main_color)), home.looks())
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesAndALostNetworkIsToldOf() {
        val main = main()
        // exits is static and keeps counts from earlier tests, so the expected value is this one
        // plus one.
        val exits = ShadowExitApp.exits
        val manager = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An active network that is disconnected on Wi-Fi; the broadcast then makes the app check
        // connectivity again.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals("网络已断开", DeviceKit.toast())

        // The first press only shows a toast and keeps the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("再按一次退出程序", DeviceKit.toast())
        assertFalse(main.isFinishing)
        main.exitTime -= 2100 // the first press was more than two seconds ago
        // Too late to count as a second press, so this press only starts a new two-second window.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        // Within the window: exitApp runs, and ShadowExitApp finishes the activities and counts
        // once.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
        assertEquals(exits + 1, ShadowExitApp.exits)
    }

    @Test
    fun updateDownloadsThroughAriaShowsProgressAndHandsTheFileToTheInstaller() {
        DeviceKit.readyToDownload()
        // Changed under the lock before the activity exists, so its start-up request sees force 1.
        // The slow rate keeps progress texts on screen long enough to be caught.
        val content = synchronized(server.store) {
            server.store.fileBytesPerSecond = 24 * 1024 // a slow line: about 3 s for the 64 KB
            server.store.upgrade.force = 1
            server.store.upgrade.content
        }
        val main = main()
        waitFor("the update dialog") { DeviceKit.view(main.window.decorView, "立即更新") != null }
        assertTrue(DeviceKit.texts(main).containsAll(listOf("发现新版本", content)))
        // A forced update offers no 以后再说 button.
        assertNull(DeviceKit.view(main.window.decorView, "以后再说"))

        DeviceKit.click(main, "立即更新")
        // Tapping the update button asks for a permission; allowing it lets the download begin.
        DeviceKit.answerPermissions(main, allow = true)
        // Progress texts change while the download runs and only the latest is visible, so each
        // poll adds the current one; the set drops repeats.
        val shown = mutableSetOf<String>()
        val installs = mutableListOf<Intent>()
        waitFor("the installer") {
            main.updateContent?.text?.let { shown.add(it.toString()) }
            // started() empties the record on each call, so intents are gathered here across
            // polls.
            installs.addAll(DeviceKit.started())
            installs.isNotEmpty()
        }
        // At least one progress line with a non-zero count and a speed must have been shown, such
        // as 进度：42  速度：12.5KB/s.
        assertTrue(shown.toString(), shown.any { Regex("进度：[1-9]\\d*  速度：[\\d.]+\\w+/s").matches(it) })
        assertEquals("下载完成", main.updateContent?.text)
        assertEquals(Intent.ACTION_VIEW, installs[0].action)
        assertEquals("application/vnd.android.package-archive", installs[0].type)
        // Aria's entity for the APK URL gives the saved path; 65536 bytes is the full file.
        val file = File(Aria.download(this).getDownloadEntity("${server.url()}/download/gameplay-2.0.0.apk")!![0].filePath)
        assertEquals(65536, file.length())
    }

    @Test
    fun updateDialogFollowsForce() {
        // Built with force 0. Waiting for its GET /upgrade makes sure it got its answer before
        // force changes.
        val plain = main() // force 0 (shipped): no dialog
        waitFor("the upgrade answer") { server.logLines().any { it.startsWith("GET /upgrade") } }
        synchronized(server.store) { server.store.upgrade.force = 2 }
        val main = main()
        waitFor("the update dialog") { DeviceKit.view(main.window.decorView, "以后再说") != null }
        // Across both activities the dialog title appears exactly once: never on the first, once
        // on the force 2 one.
        assertEquals(listOf("发现新版本"), (DeviceKit.texts(plain) + DeviceKit.texts(main)).filter { it == "发现新版本" })
        DeviceKit.click(main, "以后再说")
        // 以后再说 closes the dialog, so the title is gone.
        assertNull(DeviceKit.view(main.window.decorView, "发现新版本"))
    }
}
