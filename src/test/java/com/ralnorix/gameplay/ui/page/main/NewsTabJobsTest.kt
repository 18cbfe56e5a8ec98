/*
 * Exercises the news tab of MainActivity. openNewsTab builds MainActivity and clicks the tab
 * label. The private helpers then walk NewsFragmentNew's child fragments to reach the hot or
 * followed NewsListFragment, its RecyclerView and the data of its SimpleNewsAdapter2. Most tests
 * change the store or the login state, poll with waitFor until the adapter data matches, and then
 * check a rendered card through card(), which pairs the favourite count text with the icon's
 * drawable id. list(false) only resolves after showFollowed has created the followed list's view.
 */
package com.ralnorix.gameplay.ui.page.main

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.ui.adapter.SimpleNewsAdapter2
import com.ralnorix.gameplay.ui.page.MainActivity
import com.ralnorix.gameplay.ui.page.login.LoginActivity
import com.ralnorix.gameplay.ui.page.mine.started
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import com.ralnorix.gameplay.ui.page.news.allViews
import com.ralnorix.gameplay.ui.page.news.clickText
import com.ralnorix.gameplay.ui.page.news.pull
import com.ralnorix.gameplay.ui.page.news.resId
import com.ralnorix.gameplay.ui.page.news.row
import com.ralnorix.gameplay.ui.page.news.shown
import com.airbnb.lottie.LottieAnimationView
import com.hjq.http.EasyConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import popup.GuidePopup
import provider.AppViewModelProvider
import stubserver.Store

// The news tab (MainActivity's second tab): NewsFragmentNew with the "热门" and "关注" lists.
// Shipped data: hot order by views is news 3,1,2,5,4; user 1 follows game 1 (news 1, 2) and has news 2
// as a favourite.
class NewsTabJobsTest : AppTest() {

    /**
     * Each openNewsTab call reassigns this, so the helpers always read the latest MainActivity.
     * Using them before the first call throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    private fun openNewsTab() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.window.decorView.clickText("攻略")
        // tab() stays null until the fragment is added, and its view comes later still, so both
        // are polled.
        waitFor("news tab") { tab()?.view != null }
    }

    private fun tab() = main.supportFragmentManager.fragments.filterIsInstance<NewsFragmentNew>().firstOrNull()

    /**
     * Picks the list by its isHot argument and skips fragments without a view. first throws
     * NoSuchElementException when nothing matches, and showFollowed turns that into a retry
     * through runCatching.
     */
    private fun list(hot: Boolean) = tab()!!.childFragmentManager.fragments.filterIsInstance<NewsListFragment>()
        .first { it.requireArguments().getBoolean("isHot") == hot && it.view != null }.requireView()

    private fun rv(hot: Boolean) = list(hot).findViewById<RecyclerView>(R.id.recycler_view)
    private fun news(hot: Boolean) = (rv(hot).adapter as SimpleNewsAdapter2).data
    private fun ids(hot: Boolean) = news(hot).map { it.id }

    private fun showFollowed() {
        tab()!!.requireView().clickText("关注")
        waitFor("followed list") { runCatching { list(false) }.isSuccess }
    }

    /** Count text and favourite icon of the card of news [id]. */
    private fun card(hot: Boolean, id: Int): Pair<String, Int> {
        // The card is found by news id, not by position, because the hot and followed lists order
        // the same news differently.
        val row = rv(hot).row(ids(hot).indexOf(id))
        return row.findViewById<TextView>(R.id.news_collection_num).text.toString() to
            row.findViewById<ImageView>(R.id.news_collection_img).resId
    }

    /**
     * Adds count news with ids from 100 upwards and views falling from 50. For example, addNews(7)
     * gives ids 100–106 with 50–44 views. The day is 1 + i % 9, so the one-digit slot never gets a
     * 10: i = 9 wraps back to day 1.
     */
    private fun addNews(count: Int) = synchronized(server.store) {
        repeat(count) { i ->
            server.store.news.add(Store.News().apply {
                id = 100 + i; gameId = 3; cateId = 2; pv = 50 - i; title = "news ${100 + i}"
                cover = "/img/n.png"; content = "<p>x</p>"; createdAt = "2024-01-0${1 + i % 9} 10:00:00"
            })
        }
    }

    @Test
    fun hotAndFollowedListsShowTheServersNews() {
        loginAs(1)
        openNewsTab()
        // The shipped news sorted by views gives this hot order.
        waitFor("hot list") { ids(true) == listOf(3, 1, 2, 5, 4) }
        val first = rv(true).row(0)
        assertEquals("极速狂飙漂移技巧全解析", first.findViewById<TextView>(R.id.news_title).text.toString())
        showFollowed()
        waitFor("followed list") { ids(false) == listOf(1, 2) }
        // News 2 is already user 1's favourite, so its followed card shows a count of 1 and the
        // selected icon.
        assertEquals("1" to R.drawable.news_message_sel, card(false, 2))

        rv(false).row(0).performClick()
        val opened = started<NewsDetailActivity>()
        // Row 0 of the followed list is news 1, so that is the id passed to the detail screen.
        assertEquals(1, opened.getIntExtra("newsId", 0))
    }

    @Test
    fun refreshAndLoadMorePageTheHotList() {
        addNews(7)
        openNewsTab()
        // The 5 shipped news plus 7 added make 12, so the first page of size 10 is full.
        waitFor("first page") { news(true).size == 10 }
        // Showing row 10 reaches the end and asks for page 2; failThenRetry makes the first
        // attempt fail before the retry.
        failThenRetry((rv(true).adapter as SimpleNewsAdapter2).loadMoreModule) { rv(true).row(10) }
        // The second page brings the remaining 2 news, for 12 in all.
        waitFor("second page") { news(true).size == 12 }
        assertTrue(server.logLines().any { it.startsWith("GET /api/news/recommend {page=2, page_size=10}") })

        // Removing news 3, the most viewed, means a refresh must start again at page 1 with news 1
        // first.
        synchronized(server.store) { server.store.news.removeIf { it.id == 3 } }
        list(true).findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).pull()
        waitFor("refreshed first page") { news(true).size == 10 && ids(true)[0] == 1 }
    }

    @Test
    fun favouriteFromACardUpdatesEveryCardOfThatNews() {
        loginAs(1)
        addNews(7)
        openNewsTab()
        waitFor("hot list") { news(true).size == 10 }
        // Rows scrolled away and back are bound again: a favourite must still count once and
        // repaint only the cards of its news (gaps S-16).
        rv(true).row(9)
        rv(true).row(0)
        showFollowed()
        waitFor("followed list") { ids(false) == listOf(1, 2) }

        rv(false).row(0).findViewById<ImageView>(R.id.news_collection_img).performClick()
        waitFor("favourite") { card(false, 1).first == "1" }
        assertEquals("1" to R.drawable.news_message_sel, card(false, 1))
        // The new favourite is stored after the existing news 2, which gives the order [2, 1].
        assertEquals(listOf(2, 1), synchronized(server.store) { server.store.user(1).favNews.toList() })
        tab()!!.requireView().clickText("热门")
        val expected = mapOf(1 to ("1" to R.drawable.news_message_sel), 2 to ("1" to R.drawable.news_message_sel))
        // In the hot list, news 1 and 2 must show a count of 1 and the selected icon, while news 3
        // and 5 show 0 and the unselected icon.
        for (id in listOf(3, 1, 2, 5)) assertEquals(expected[id] ?: ("0" to R.drawable.news_message_unsel), card(true, id))

        // Row 1 of the hot list is news 1 (hot order 3, 1, 2, …).
        rv(true).row(1).findViewById<ImageView>(R.id.news_collection_img).performClick()
        waitFor("un-favourite") { card(true, 1).first == "0" }
        assertEquals("0" to R.drawable.news_message_unsel, card(true, 1))
        assertEquals("1" to R.drawable.news_message_sel, card(true, 2))
        showFollowed()
        // The followed card of news 1 must also have been repainted by the un-favourite made in
        // the hot list.
        assertEquals("0" to R.drawable.news_message_unsel, card(false, 1))
    }

    @Test
    fun loginAndLogoutReloadBothLists() {
        openNewsTab()
        waitFor("hot list") { news(true).size == 5 }
        // While logged out, news 2 still counts user 1's favourite, but its icon stays unselected
        // because no user is logged in.
        assertEquals("1" to R.drawable.news_message_unsel, card(true, 2))
        showFollowed()
        // With no user, the followed list shows its empty view instead of rows.
        waitFor("empty followed list") { runCatching { list(false).shown<android.view.View>(R.id.ll_empty) }.isSuccess }

        loginAs(1)
        waitFor("followed after login") { ids(false) == listOf(1, 2) }
        // Login must reload the hot list too, which is seen when news 2's is_like flag turns to 1.
        waitFor("hot after login") { news(true).first { it.id == 2 }.is_like() == 1 }
        tab()!!.requireView().clickText("热门")
        assertEquals("1" to R.drawable.news_message_sel, card(true, 2))

        AppViewModelProvider.appViewModel().logOutClearUserInfo()
        // Logging out empties the followed list again.
        waitFor("followed after logout") { ids(false).isEmpty() }
    }

    @Test
    fun guidePopupShowsTheFirstTimeOnly() {
        openNewsTab()
        // The guide popup is expected on the first opening of the tab.
        val guide = ShadowDialog.getLatestDialog() as GuidePopup
        assertTrue(guide.isShowing)
        // Clicking the animation inside the popup is what dismisses it.
        guide.window!!.decorView.allViews().first { it is LottieAnimationView }.performClick()
        assertTrue(!guide.isShowing)
        openNewsTab()
        // Shown dialogs are counted over the whole test, so a second popup from the reopened tab
        // would make the count 2.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is GuidePopup })
    }

    // --- rules and error paths the tab rests on

    @Test
    fun favouriteWithoutLoginAsksToLogInAndCountsNothing() {
        openNewsTab()
        waitFor("hot list") { news(true).size == 5 }
        // Without a login the favourite request still goes out; the server answers 401 and the app
        // starts the login screen.
        rv(true).row(0).findViewById<ImageView>(R.id.news_collection_img).performClick()
        waitFor("login asked") {
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className ==
                LoginActivity::class.java.name
        }
        // The card of news 3, row 0, keeps a count of 0 and the unselected icon after the refusal.
        assertEquals("0" to R.drawable.news_message_unsel, card(true, 3))
        assertTrue(server.logLines().any { it.startsWith("GET /user/news/favorite {news_id=3}") && it.endsWith("401") })
    }

    @Test
    fun failedLoadShowsTheErrorPageAndItsTapRetries() {
        // The HTTP client is pointed at a local address where the load fails, so the hot list
        // shows its error view.
        EasyConfig.getInstance().setServer("http://127.0.0.1:1")
        openNewsTab()
        waitFor("error page") { runCatching { list(true).shown<android.view.View>(R.id.ll_error) }.isSuccess }
        EasyConfig.getInstance().setServer(server.url())
        // After the real server is restored, tapping the error view must reload and show the list.
        list(true).shown<android.view.View>(R.id.ll_error).performClick()
        waitFor("list after retry") { news(true).size == 5 && rv(true).isShown }
    }

}
