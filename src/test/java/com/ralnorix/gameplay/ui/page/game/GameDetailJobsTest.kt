/*
 * Drives GameDetailActivity and its details and guides tabs under Robolectric against the test
 * server, then checks both the views and what the server's store or request log recorded. Each
 * test opens the page through open. That helper starts the activity the way the app does and,
 * given a name, blocks until the title shows it, so later reads see loaded data. Seeding and
 * checks of server.store always hold the store's lock. The @After hook clears
 * ShareSDK.testShareSucceeds so a share outcome set by one test never carries into the next.
 */
package com.ralnorix.gameplay.ui.page.game

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.ShareSDK
import com.hjq.http.EasyConfig
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.ui.adapter.GameNewsAdapter
import com.ralnorix.gameplay.ui.adapter.GameNewsCateAdapter
import com.ralnorix.gameplay.ui.page.login.LoginActivity
import com.ralnorix.gameplay.ui.page.mine.open
import com.ralnorix.gameplay.ui.page.mine.started
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import com.ralnorix.gameplay.ui.page.news.allViews
import com.ralnorix.gameplay.ui.page.news.resId
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

// The game page and its details and guides tabs, run against the server stand-in (issue 10).
class GameDetailJobsTest : GameJobsBase() {

    /** Opens the game page as the app does (GameDetailActivity.start) and waits for the game. */
    private fun open(gameId: Int, name: String? = null): GameDetailActivity {
        // The flag is required because app is the Application rather than an Activity, and Android
        // refuses to start an activity from a non-activity context without NEW_TASK.
        GameDetailActivity.start(app, gameId, Intent.FLAG_ACTIVITY_NEW_TASK)
        val page = open<GameDetailActivity>()
        // With name null the page is returned before any data arrives, which
        // failedLoadShowsErrorAndRetryReloads needs because its first load is meant to fail.
        if (name != null) waitFor("game $gameId") { page.mViewBind.gameName.text == name }
        return page
    }

    /**
     * Returns the root view of the first attached fragment of type F; requireView throws if that
     * fragment has no view yet, so call it only after the page is set up.
     */
    private inline fun <reified F> GameDetailActivity.tab(): View =
        supportFragmentManager.fragments.first { it is F }.requireView()

    @After
    fun noShare() {
        // Restores the default so later tests see shares not reported as successful unless they
        // opt in.
        ShareSDK.testShareSucceeds = false
    }

    @Test
    fun gamePageShowsTheGameAndItsActions() {
        loginAs(1)
        // Waiting for the title means the game response has been applied before any other view is
        // read.
        val page = open(1, "星辰远征")
        val b = page.mViewBind
        assertEquals("驾驶星舰探索未知星系的角色扮演游戏", b.gameDescribe.text.toString())
        // The banner: a video, then an image.
        assertEquals(View.VISIBLE, b.recyclerViewGameImg.row(0).findViewById<View>(R.id.gsy_video_player).visibility)
        // row lays the banner list out tall enough that both the video row and the image row are
        // bound.
        assertEquals(View.VISIBLE, b.recyclerViewGameImg.row(1).findViewById<View>(R.id.img_view).visibility)
        // Favourite toggles: user 1 has game 1 among the favourites, so a tap removes it.
        b.titleBar.gameLoveBtn.performClick()
        // The toggle finishes only after the server answers, so this polls until the button shows
        // the not-collected drawable.
        waitFor("un-favourite") { b.titleBar.gameLoveBtn.resId == R.drawable.game_collection_no }
        // Confirms on the server side, under the store's lock, that game 1 left user 1's
        // favourites.
        assertFalse(synchronized(server.store) { server.store.user(1).favGames.contains(1) })
        // Share (a device with the app): the share is counted on the server.
        ShareSDK.testShareSucceeds = true
        b.titleBar.gameShareBtn.performClick()
        // Lets the share menu reach the screen before menu searches it for the WeChat row.
        DeviceKit.idle()
        page.menu("微信好友")
        // The count going from 0 to 1 shows exactly one share update reached the server.
        waitFor("share counted") { synchronized(server.store) { server.store.game(1).share } == 1 }
        // The review button shows on the reviews tab only.
        assertEquals(View.GONE, b.gameCommentBtn.visibility)
        // The reviews tab label includes its count, and click matches the whole text.
        page.click("评价 1")
        assertEquals(View.VISIBLE, b.gameCommentBtn.visibility)
        b.gameCommentBtn.performClick()
        // The review dialog hangs off the window's decor view, so every view there is searched for
        // a shown comment field.
        waitFor("review dialog") { page.window.decorView.allViews().any { it.id == R.id.game_comment_edit && it.isShown } }
        page.click("攻略")
        assertEquals(View.GONE, b.gameCommentBtn.visibility)
    }

    @Test
    fun detailsTabShowsTagsInfoAndTexts() {
        val page = open(1, "星辰远征")
        val tab = page.tab<GameDetailFragment>()
        val info = tab.findViewById<RecyclerView>(R.id.game_detail_info_recycler_view)
        // Each info row becomes its title text joined to its content text, and the list is
        // compared in order with game 1's seeded fields.
        val rows = (0 until info.adapter!!.itemCount).map {
            info.row(it).findViewById<android.widget.TextView>(R.id.title).text.toString() +
                info.row(it).findViewById<android.widget.TextView>(R.id.content).text
        }
        assertEquals(listOf("游戏版本：2.3.1", "是否需要网络：是", "更新时间：2024-05-20", "文件大小：86.4MB",
            "厂商：星海网络", "开发商：星海工作室", "发行商：星海网络"), rows)
        val game = synchronized(server.store) { server.store.game(1) }
        // Both rich-text panes must hold the stored HTML exactly as the server sent it.
        assertEquals(game.profile, tab.findViewById<RichEditor>(R.id.game_introduction_h5).html)
        assertEquals(game.latestUpdates, tab.findViewById<RichEditor>(R.id.game_update_info_h5).html)
        // Tags 1, 5, 9; the second (5 二次元) opens its channel.
        val tags = tab.findViewById<RecyclerView>(R.id.game_tag_recycler_view)
        assertEquals(3, tags.adapter!!.itemCount)
        // Tag row 1 is the second of the three tags, and its tap starts the channel page with that
        // tag's id and name.
        tags.row(1).performClick()
        val channel = started<GameChannelActivity>()
        assertEquals(5, channel.getIntExtra("id", 0))
        assertEquals("二次元", channel.getStringExtra("name"))
    }

    @Test
    fun guidesTabShowsCategoriesAndTheirNews() {
        synchronized(server.store) {
            // Adds ten guides to game 1's first category with ids 200 to 209, so that category
            // needs more than one page.
            repeat(10) { i ->
                server.store.news.add(stubserver.Store.News().apply {
                    id = 200 + i; gameId = 1; cateId = 1; title = "旧闻$i"; cover = "/img/n.png"; content = "<p>x</p>"
                    // The day is 1 + i % 9, which keeps it a single digit after the "0": i = 8
                    // gives 9, and i = 9 wraps back to 1.
                    createdAt = "2024-01-0${1 + i % 9} 10:00:00"
                })
            }
        }
        val page = open(1, "星辰远征")
        page.click("攻略")
        val tab = page.tab<GameNewsFragment>()
        val cates = tab.findViewById<RecyclerView>(R.id.game_news_cate)
        val news = tab.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls because the category list and the news list load separately; two categories are
        // expected for game 1.
        waitFor("categories and news") { (cates.adapter?.itemCount ?: 0) == 2 && news.adapter!!.itemCount >= 1 }
        // The first category starts out selected, and its news is what the list shows first.
        assertTrue((cates.adapter as GameNewsCateAdapter).data[0].isSelected)
        // A further page (asked for as the list's end shows) that fails is asked for again by the next load-more.
        waitFor("first page") { (news.adapter as GameNewsAdapter).data.size == 10 }
        // The block checks that the first row is still the game's own guide while the failed
        // load-more is handled.
        failThenRetry((news.adapter as GameNewsAdapter).loadMoreModule) {
            assertNotNull(news.row(0).text("星辰远征新手入门：前十小时怎么玩"))
        }
        // After the retry the list holds all 11 items of the category.
        waitFor("second page") { (news.adapter as GameNewsAdapter).data.size == 11 }
        // Tapping the second category reloads the list with that category's news.
        cates.row(1).performClick()
        waitFor("资讯 news") { news.adapter!!.itemCount >= 1 && news.row(0).text("天琴座星域今日开放") != null }
        // Selection moves to the tapped category and leaves the first.
        assertEquals(listOf(false, true), (cates.adapter as GameNewsCateAdapter).data.map { it.isSelected })
        news.row(0).performClick()
        started<NewsDetailActivity>()
    }

    // ---- rules and error paths

    @Test
    fun failedLoadShowsErrorAndRetryReloads() {
        // Nothing listens on port 1 of the loopback address, so the page's first request fails and
        // the error view appears.
        EasyConfig.getInstance().setServer("http://127.0.0.1:1")
        val page = open(1)
        waitFor("error view") { page.findViewById<View>(R.id.ll_error)?.isShown == true }
        // The real server is restored before the tap, so the reload triggered by the error view
        // succeeds.
        EasyConfig.getInstance().setServer(server.url())
        page.findViewById<View>(R.id.ll_error).performClick()
        waitFor("game after retry") { page.mViewBind.gameName.text == "星辰远征" }
        assertTrue(page.mViewBind.gameName.isShown)
    }

    @Test
    fun favouriteWhenLoggedOutOpensLogin() {
        // No user is logged in here, so the favourite tap must not reach the server.
        val page = open(2, "极速狂飙")
        page.mViewBind.titleBar.gameLoveBtn.performClick()
        DeviceKit.idle()
        started<LoginActivity>()
        // The login page opened and no favourite request appears in the server log.
        assertTrue(server.logLines().none { it.contains("/user/favorite") })
    }

    @Test
    fun guidesTabOfAGameWithoutGuidesIsEmpty() {
        synchronized(server.store) {
            val g = stubserver.Store.Game()
            // A game with no news categories; only the fields the page needs are set.
            g.id = 5; g.name = "无攻略"; g.androidUrl = "/download/x.apk"
            server.store.games.add(g)
        }
        val page = open(5, "无攻略")
        page.click("攻略")
        val tab = page.tab<GameNewsFragment>()
        // The empty state is the tv_tips view being shown somewhere in the tab's tree.
        waitFor("empty guides") { tab.rootView.allViews().any { it.id == R.id.tv_tips && it.isShown } }
        assertEquals(0, tab.findViewById<RecyclerView>(R.id.game_news_cate).adapter!!.itemCount)
        // With no categories, the tab never asks for news at all.
        assertTrue(server.logLines().none { it.contains("/api/detail/news") })
    }

    @Test
    fun shareWithoutTheAppIsNotCounted() {
        val page = open(1, "星辰远征")
        page.mViewBind.titleBar.gameShareBtn.performClick()
        DeviceKit.idle()
        // testShareSucceeds is still off here, so the QQ share does not report success.
        page.menu("QQ")
        // A missing request cannot be polled for, so the test waits briefly for any stray request
        // to reach the server before checking the log.
        Thread.sleep(200)
        DeviceKit.idle()
        assertTrue(server.logLines().none { it.contains("/user/share/update") })
    }
}
