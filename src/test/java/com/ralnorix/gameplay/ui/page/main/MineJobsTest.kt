/*
 * Drives the profile screen against the test server's store. Each test opens MineActivity through
 * openMine, which logs the user in, starts MainActivity and taps its profile button, then waits
 * for the pager's fragments to load their lists. Store edits are wrapped in
 * synchronized(server.store) because the server answers on another thread and shares those objects
 * with the test. Each test checks the visible UI and also what the store or the server's request
 * log recorded, so a UI change that never reached the server still fails.
 */
package com.ralnorix.gameplay.ui.page.main

import android.view.View
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.GameCommentBean.GameCommentData
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean
import com.ralnorix.gameplay.ui.page.game.GameCommentReplyListActivity
import com.ralnorix.gameplay.ui.page.mine.MineInfoEditActivity
import com.ralnorix.gameplay.ui.page.mine.MyCommentFragment
import com.ralnorix.gameplay.ui.page.mine.MyGameCollectionActivity
import com.ralnorix.gameplay.ui.page.mine.MyGonglvFragment
import com.ralnorix.gameplay.ui.page.mine.SettingActivity
import com.ralnorix.gameplay.ui.page.mine.items
import com.ralnorix.gameplay.ui.page.mine.list
import com.ralnorix.gameplay.ui.page.mine.openMine
import com.ralnorix.gameplay.ui.page.mine.page
import com.ralnorix.gameplay.ui.page.mine.row
import com.ralnorix.gameplay.ui.page.mine.started
import com.ralnorix.gameplay.ui.page.mine.tap
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import com.willy.ratingbar.ScaleRatingBar
import jp.wasabeef.richeditor.RichEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import provider.AppViewModelProvider
import stubserver.Store

// Profile (MineActivity): the user, the tabs "my reviews" / "favourite guides", the buttons.
class MineJobsTest : AppTest() {

    /**
     * Returns the reviews list only after its adapter holds at least one row, so callers can take
     * row 0 without racing the network load.
     */
    private fun myReviews(mine: MineActivity) = page(mine, MyCommentFragment::class.java).list().also {
        waitFor("my reviews") { it.items<GameCommentData>().isNotEmpty() }
    }

    @Test
    fun profileShowsTheUserItsTabsAndItsButtons() {
        // Another player's low score pulls game 2's average down; user 1's own review of it gave 8.
        synchronized(server.store) {
            // Review 50 belongs to user 2, so it must never appear in user 1's list. Its only
            // effect is to lower game 2's average, which the row's stars must ignore.
            server.store.reviews.add(Store.Review().apply { id = 50; userId = 2; gameId = 2; score = 2; content = "一般"; createdAt = "2024-06-01 10:00:00" })
        }
        val mine = openMine(1)
        val b = mine.mViewBind
        assertEquals("星光旅人", b.userName.text.toString())
        assertEquals("UID:1", b.userId.text.toString())

        val row = myReviews(mine).row(0)
        // The expected 4 stars are half of user 1's own score of 8. They are not derived from the
        // average that the added review lowered.
        assertEquals(4f, row.findViewById<ScaleRatingBar>(R.id.game_comment_star).rating)
        row.findViewById<View>(R.id.item_comment_layout).performClick()
        // The reply list is opened with id 2, the id of user 1's own review; the next test reads
        // the same review as server.store.review(2).
        assertEquals(2, started<GameCommentReplyListActivity>().getIntExtra("id", 0))

        // The guides fragment is created only when its pager page is selected, and page() then
        // waits until its view exists.
        b.viewPager.currentItem = 1
        val guides = page(mine, MyGonglvFragment::class.java).list()
        waitFor("favourite guides") { guides.items<SimpleNewsBean>().isNotEmpty() }
        guides.row(0).performClick()
        // News 2 is the guide user 1 has as a favourite in the shipped data.
        assertEquals(2, started<NewsDetailActivity>().getIntExtra("newsId", 0))

        b.tvEdit.performClick()
        started<MineInfoEditActivity>()
        b.llMygame.performClick()
        started<MyGameCollectionActivity>()
        // The settings button is found by position as the title bar's third child, so reordering
        // that bar's children breaks this lookup.
        b.titleBar.getChildAt(2).performClick()
        started<SettingActivity>()
    }

    @Test
    fun myReviewIsEditedAndDeletedFromItsMenu() {
        val mine = openMine(1)
        val reviews = myReviews(mine)
        // The more button opens a menu dialog in the activity's window, where tap finds the entry
        // by its text.
        reviews.row(0).findViewById<View>(R.id.game_comment_more).performClick()
        mine.tap("编辑")
        // The edit dialog appears after the menu tap, so the test polls for its commit button
        // before filling the editor.
        waitFor("review dialog") { mine.window.decorView.findViewById<View>(R.id.commit_btn) != null }
        mine.window.decorView.findViewById<RichEditor>(R.id.game_comment_edit).html = "改过的评价"
        mine.window.decorView.findViewById<View>(R.id.commit_btn).performClick()
        // The test waits on the adapter's data rather than the store, which proves the list was
        // reloaded after the save.
        waitFor("list reloaded") { reviews.items<GameCommentData>().first().content == "改过的评价" }
        assertEquals("改过的评价", synchronized(server.store) { server.store.review(2).content })

        reviews.row(0).findViewById<View>(R.id.game_comment_more).performClick()
        mine.tap("删除")
        mine.tap("确定")
        waitFor("list emptied") { reviews.items<GameCommentData>().isEmpty() }
        // Once the review is deleted, the store's lookup for it returns null.
        assertEquals(null, synchronized(server.store) { server.store.review(2) })
    }

    @Test
    fun guideIsUnfavouritedOnlyAfterTheConfirmAndAFailedLoadShowsTheErrorPage() {
        val mine = openMine(1)
        mine.mViewBind.viewPager.currentItem = 1
        val guides = page(mine, MyGonglvFragment::class.java).list()
        waitFor("favourite guides") { guides.items<SimpleNewsBean>().size == 1 }
        guides.row(0).findViewById<View>(R.id.news_collection_img).performClick()
        // The first tap is cancelled in the confirmation dialog, so it must send no request.
        mine.tap("取消")
        guides.row(0).findViewById<View>(R.id.news_collection_img).performClick()
        mine.tap("确定")
        waitFor("row removed") { guides.items<SimpleNewsBean>().isEmpty() }
        // Exactly one favourite request in the log shows that the cancelled tap sent nothing.
        assertEquals(1, server.logLines().count { "/user/news/favorite {" in it })
        assertTrue(synchronized(server.store) { server.store.user(1).favNews.isEmpty() })

        // The login ended on the server: the list's load fails and shows the error page.
        synchronized(server.store) { server.store.tokens.clear() }
        // A new MineActivity is built directly, with the locally stored token now unknown to the
        // server.
        val again = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        again.mViewBind.viewPager.currentItem = 1
        val view = page(again, MyGonglvFragment::class.java).requireView()
        // The safe call is needed because the error view may not be inflated yet while the load is
        // still running.
        waitFor("error page") { view.findViewById<View>(R.id.error_text)?.visibility == View.VISIBLE }
    }

    @Test
    fun profileRepaintsKeepingTheUidPrefixAndClosesWhenLoggedOut() {
        // The activity is only built here and is created by setup after loginAs, so it starts in
        // the logged-in state.
        val controller = Robolectric.buildActivity(MineActivity::class.java)
        loginAs(1)
        val b = controller.setup().get().mViewBind
        synchronized(server.store) { server.store.user(1).nickname = "新名字" }
        // Refetching the user info makes the profile's observer repaint the name from the changed
        // store.
        AppViewModelProvider.appViewModel().getUserInfo()
        waitFor("repaint") { b.userName.text.toString() == "新名字" }
        // After the repaint, the id line must still carry its prefix and not just the bare number.
        assertEquals("UID:1", b.userId.text.toString())

        AppViewModelProvider.appViewModel().logOutClearUserInfo()
        // The test relies on a pause and resume cycle after the logout before it checks that the
        // screen is finishing.
        controller.pause().resume()
        assertTrue(controller.get().isFinishing)
    }
}
