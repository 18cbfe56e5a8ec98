/*
 * Tests GameChannelActivity opened for a tag the way the app opens it, with games added to
 * server.store before it opens. tab() waits until the GameChannelListFragment with the given index
 * argument has a view, since each tab's page exists only once shown. Checks use the adapter data,
 * the visible rows and the request lines in server.logLines(). The second test also points
 * EasyConfig at an unreachable server to reach the error view, then restores server.url() before
 * retrying.
 */
package com.ralnorix.gameplay.ui.page.game

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyConfig
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.enmus.GameClassifyType
import com.ralnorix.gameplay.ui.adapter.SimpleGameAdapter1
import com.ralnorix.gameplay.ui.page.mine.open
import com.ralnorix.gameplay.ui.page.news.allViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.Store

// The tag channel (three tabs of a tag's games) against the server stand-in (issue 10). Tag 4 休闲 has
// games 3 像素农场 (score 9.1) and 4 迷城解谜; tag 3 策略 has none.
class GameChannelJobsTest : GameJobsBase() {

    /** Opens the channel as a tag chip does (GameChannelActivity.start from a screen). */
    private fun channel(tagId: Int?, name: String): GameChannelActivity {
        // A plain Activity is the caller, so start() gets an Activity context; the channel is then
        // taken from the start it made.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GameChannelActivity.start(from, GameClassifyType.Tag, name, tagId)
        return open<GameChannelActivity>()
    }

    private fun GameChannelActivity.tab(index: Int): View {
        waitFor("tab $index") {
            // Matched by the index argument rather than list position, and only once the
            // fragment's view exists.
            supportFragmentManager.fragments.any { it is GameChannelListFragment && it.requireArguments().getInt("index") == index && it.view != null }
        }
        return supportFragmentManager.fragments.first { it is GameChannelListFragment && it.requireArguments().getInt("index") == index }.requireView()
    }

    private fun View.list() = findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Reads the adapter's data, not the shown rows, so rows not yet bound still count.
     */
    private fun RecyclerView.names() = (adapter as SimpleGameAdapter1).data.map { it.name }

    @Test
    fun channelShowsTheTagsGamesInThreeOrdersWithRefreshMoreAndOpen() {
        synchronized(server.store) {
            (1..10).forEach {
                val g = Store.Game()
                g.id = 100 + it; g.name = "游戏$it"; g.tags.add(4); g.score = 5f; g.downCount = 10000 + it
                // The day falls as the number rises, so 游戏1 is the most recently updated.
                g.updateTime = "2024-07-%02d".format(11 - it); g.androidUrl = "/download/x.apk"
                server.store.games.add(g)
            }
        }
        val channel = channel(4, "休闲")
        assertEquals("休闲", channel.window.decorView.allViews().filterIsInstance<com.hjq.bar.TitleBar>().first().text("休闲")?.text)
        // 热门推荐: most downloaded first, ten a page.
        val hot = channel.tab(0).list()
        // Ten a page: page 1 holds the ten new games.
        waitFor("hot page 1") { hot.names().size == 10 }
        assertEquals("游戏10", hot.names()[0])
        failThenRetry((hot.adapter as SimpleGameAdapter1).loadMoreModule)
        waitFor("hot page 2") { hot.names().size == 12 }
        // Page 2 holds the two games already in the store, 12 rows in all.
        assertEquals(listOf("像素农场", "迷城解谜"), hot.names().drop(10))
        channel.tab(0).findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout).pull()
        // A pull reloads from page 1, so the list falls back to 10.
        waitFor("refreshed") { hot.names().size == 10 }
        // Two page-1 requests for tab=1 (index 0): the first load and the refresh.
        assertTrue(server.logLines().count { it.contains("/api/game/summary") && it.contains("page=1,") && it.contains("tab=1") } == 2)
        // 最新更新 and 最高评分.
        channel.click("最新更新")
        // Index 1 orders by update time, so 游戏1 comes first.
        waitFor("newest") { channel.tab(1).list().names().firstOrNull() == "游戏1" }
        channel.click("最高评分")
        // Index 2 orders by score: 9.1 beats the added games' 5.
        waitFor("best") { channel.tab(2).list().names().firstOrNull() == "像素农场" }
        // A row opens its game.
        channel.tab(2).list().row(0).performClick()
        // The top row of that tab is game 3, so its click starts the game screen with gameId 3.
        assertEquals(3, shadowOf(app).nextStartedActivity.getIntExtra("gameId", 0))
    }

    @Test
    fun channelWithoutGamesIsEmptyAndAFailedLoadRetries() {
        val empty = channel(3, "策略")
        // Tag 3 has no games, so the tab shows its tips view.
        waitFor("empty view") { empty.tab(0).rootView.allViews().any { it.id == R.id.tv_tips && it.isShown } }
        // A channel opened without an id asks without one.
        channel(null, "全部").tab(0)
        // The channel opened with id 3 before also asks for tab=1, so excluding id=3 finds the
        // request made without an id.
        waitFor("request without id") { server.logLines().any { "/api/game/summary" in it && "tab=1" in it && "id=3" !in it } }
        // A missing id is never sent as id=0.
        assertTrue(server.logLines().none { "/api/game/summary" in it && "id=0" in it })
        // Nothing listens on port 1 of loopback, so the next load fails.
        EasyConfig.getInstance().setServer("http://127.0.0.1:1")
        val channel = channel(4, "休闲")
        val tab = channel.tab(0)
        waitFor("error view") { tab.rootView.allViews().any { it.id == R.id.ll_error && it.isShown } }
        // The real server is restored before the error view is tapped.
        EasyConfig.getInstance().setServer(server.url())
        tab.rootView.allViews().first { it.id == R.id.ll_error && it.isShown }.performClick()
        // The retry loads tag 4's two games.
        waitFor("games after retry") { tab.list().names() == listOf("像素农场", "迷城解谜") }
        assertTrue(tab.list().row(0).findViewById<TextView>(R.id.game_name).isShown)
    }
}
