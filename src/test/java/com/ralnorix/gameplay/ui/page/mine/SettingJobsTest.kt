/*
 * Checks the settings page's four rows, opened from the title bar of the mine page: the labels,
 * the version shown, account security, clearing the cache and checking for updates. The second
 * test changes the server's upgrade entry so the check finds a newer version and shows the dialog.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.widget.TextView
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import provider.AppViewModelProvider
import java.io.File

// Settings (SettingActivity), the rows other than logout (the sign-in work tests that one).
class SettingJobsTest : AppTest() {

    @Test
    fun settingsClearTheCacheShowTheVersionCheckForUpdatesAndOpenAccountSecurity() {
        openMine(1).mViewBind.titleBar.getChildAt(2).performClick()
        val settings = open<SettingActivity>()
        val rows = settings.mViewBind.recyclerView
        assertEquals(listOf("账号安全", "清除缓存", "版本更新", "退出登录"),
            (0..3).map { rows.row(it).findViewById<TextView>(R.id.left_text).text.toString() })
        // Row 2's right tip shows the app's version.
        assertEquals("1.0.0", rows.row(2).findViewById<TextView>(R.id.right_tips).text.toString())

        rows.row(0).performClick()
        started<MineAccountSafeActivity>()

        // A file put in the download directory stands for cached data; clearing must delete it.
        val cached = File(AppViewModelProvider.downloadViewModel().downloadFilePath, "old.apk")
        cached.parentFile!!.mkdirs()
        cached.writeText("apk")
        rows.row(1).performClick()
        // Clearing asks first; only the confirm deletes.
        settings.tap("确定")
        waitFor("cache cleared") { DeviceKit.toast() == "清除缓存成功" }
        assertFalse(cached.exists())

        rows.row(2).performClick()
        // With the server's shipped upgrade entry, the check reports no newer version.
        waitFor("update checked") { DeviceKit.toast() == "已经是最新版本了" }
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialog() {
        synchronized(server.store) { server.store.upgrade.force = 2 }
        // Built directly, with no login.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.mViewBind.recyclerView.row(2).performClick()
        waitFor("update dialog") { settings.window.decorView.withText("1. 新增游戏频道\n2. 修复已知问题") != null }
        assertNotNull(settings.window.decorView.withText("以后再说")) // optional update: can be put off
        assertNotNull(settings.window.decorView.withText("立即更新"))
    }
}
