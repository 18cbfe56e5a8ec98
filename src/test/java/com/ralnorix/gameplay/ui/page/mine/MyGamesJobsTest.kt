/*
 * Tests MyGameCollectionActivity, opened from the profile's my-games row. Its first pager page
 * lists followed games paged from the server, and its second lists games from Aria's download
 * tasks. The first test adds games 5–12 and follows 2–12, so together with game 1 the list spans
 * two pages. The second test registers download tasks whose extend field carries the game id and
 * package, writes apk files, and installs one package so the list must delete that game's apk.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.content.pm.PackageInfo
import android.view.View
import com.arialyy.aria.core.Aria
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.ui.adapter.MyGameAdapter
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provider.AppViewModelProvider
import stubserver.Store
import java.io.File

// My games (MyGameCollectionActivity): followed games from the server, downloaded games from Aria.
class MyGamesJobsTest : AppTest() {

    private fun openMyGames(): MyGameCollectionActivity {
        openMine(1).mViewBind.llMygame.performClick()
        return open()
    }

    @Test
    fun followedGamesPageOpenAndGoOnlyAfterTheConfirm() {
        synchronized(server.store) {
            for (i in 5..12) server.store.games.add(Store.Game().apply { id = i; name = "游戏$i" })
            // Together with game 1, already followed, user 1 follows 12 games: 10 on the first
            // page and 2 on the second.
            server.store.user(1).favGames.addAll(2..12)
        }
        val games = openMyGames()
        val list = page(games, MyGameFragment::class.java).list()
        waitFor("first page") { list.items<SimpleGameBean>().size >= 10 }
        // reaching the end of the list asks for the next page; it fails, and is asked for again
        failThenRetry((list.adapter as MyGameAdapter).loadMoreModule) { list.row(9) }
        waitFor("second page") { list.items<SimpleGameBean>().size == 12 }
        // Games are listed from the most recently followed, so the ids run 12 down to 1.
        assertEquals((12 downTo 1).toList(), list.items<SimpleGameBean>().map { it.id })

        list.row(0).performClick()
        assertEquals(12, started<GameDetailActivity>().getIntExtra("gameId", 0))

        list.row(0).findViewById<View>(R.id.iv_game_collect).performClick()
        games.tap("取消")
        list.row(0).findViewById<View>(R.id.iv_game_collect).performClick()
        games.tap("确定")
        waitFor("row removed") { list.items<SimpleGameBean>().size == 11 }
        // Two taps but one request: the cancelled tap must send nothing.
        assertEquals(1, server.logLines().count { "/user/favorite {" in it })
        assertFalse(synchronized(server.store) { server.store.user(1).favGames.contains(12) })
    }

    @Test
    fun downloadedGamesComeFromAriasTasksAndInstalledOnesLoseTheirApk() {
        // Installs game 3's package so the download list treats that game as installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.example.nongchang" })
        val dir = File(AppViewModelProvider.downloadViewModel().downloadFilePath).apply { mkdirs() }
        val apks = listOf(3 to "com.example.nongchang", 4 to "com.example.micheng").map { (id, pkg) ->
            val apk = File(dir, "g$id.apk")
            // The extend field's JSON carries the game id and android_package that the list reads
            // back for each task.
            Aria.download(this).load("${server.url()}/download/g$id.apk").ignoreCheckPermissions().setFilePath(apk.path)
                .setExtendField("""{"id":$id,"android_package":"$pkg"}""").add()
            apk.apply { writeText("apk") }
        }

        val games = openMyGames()
        games.mViewBind.viewPager.currentItem = 1
        val list = page(games, MyGameDownloadFragment::class.java).list()
        waitTicking("downloaded games") { list.items<SimpleGameBean>().map { it.id }.containsAll(listOf(3, 4)) }
        // Game 3's apk is deleted because its package is installed, while game 4's apk stays.
        assertFalse(apks[0].exists()) // game 3 is installed
        assertTrue(apks[1].exists())

        val row = list.items<SimpleGameBean>().indexOfFirst { it.id == 4 }
        list.row(row).performClick()
        assertEquals(4, started<GameDetailActivity>().getIntExtra("gameId", 0))
    }
}
