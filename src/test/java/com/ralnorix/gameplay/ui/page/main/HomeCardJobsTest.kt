/*
 * Robolectric tests of HomeFragmentNew's card stack inside MainActivity, run against the test
 * server, whose Store the tests edit under its lock. openHome builds MainActivity, picks out the
 * fragment, optionally closes the guide dialog and waits for enough cards. drag feeds the stack a
 * timed stream of touch events, and swipeUp checks that it moved the top position by exactly one.
 * The tests then read the server's request log back through requests and param to check which
 * calls were made with which parameters. They also check the adapter's data and the views bound to
 * each position.
 */
package com.ralnorix.gameplay.ui.page.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.AppStorage
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.widget.video.StackCardVideo
import com.ralnorix.gameplay.app.widget.wraplayout.WrapLayout
import com.ralnorix.gameplay.ui.adapter.GameCommentAdapter
import com.ralnorix.gameplay.ui.page.MainActivity
import com.ralnorix.gameplay.ui.page.game.GameCommentListActivity
import com.ralnorix.gameplay.ui.page.login.LoginActivity
import com.ralnorix.gameplay.ui.page.mine.MessageActivity
import com.ralnorix.gameplay.ui.page.search.SearchActivity
import com.willy.ratingbar.ScaleRatingBar
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import event.GameCollectionEvent
import guide.RecommendedGuideDialog
import jp.wasabeef.richeditor.RichEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import provider.AppViewModelProvider
import stubserver.Store
import java.time.Duration

// The home card stack (MainActivity's first tab) against the server stand-in. Cards are dragged as a
// user drags them; the player stand-in checks each card's video file on the server.
class HomeCardJobsTest : AppTest() {

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var home: HomeFragmentNew
    /**
     * These getters read home on every use, so they follow the current fragment after openHome
     * runs again.
     */
    private val stack get() = home.mViewBind.cardStackView
    private val top get() = (stack.layoutManager as CardStackLayoutManager).topPosition
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * idleFor moves the paused main looper's clock forward and runs everything posted within that
     * span, including delayed posts and animations.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun openHome(cards: Int = 4, closeGuide: Boolean = true) {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // single() fails unless MainActivity holds exactly one HomeFragmentNew.
        home = controller.get().supportFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        // the user closes the first-use guide
        if (closeGuide) ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_close)?.performClick()
        waitFor("cards") { home.adapter.itemCount >= cards }
        idle(300) // laid out; the cards' observers are attached 100 ms after binding
    }

    /**
     * getViewByPosition is null for positions with no bound view; the !! makes such a lookup fail
     * the test.
     */
    private fun view(position: Int, id: Int): View = home.adapter.getViewByPosition(position, id)!!
    private fun player(position: Int) = view(position, R.id.gsy_video_player) as StackCardVideo
    private fun click(position: Int, id: Int) = view(position, id).performClick()

    /** Drags the top card from y0 to y1 (clear of the play button and the card's buttons) and lets go. */
    private fun drag(y0: Float, y1: Float) {
        // All events share one down time, each later one offset by dt, so the stack sees a single
        // gesture lasting 220 ms.
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, dt: Long) =
            MotionEvent.obtain(t, t + dt, action, 40f, y, 0).also { stack.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, y0, 0)
        // Ten moves 20 ms apart in equal steps: drag(230f, 30f) passes 210, 190 and so on down to
        // 30, always at x 40.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * i / 10, i * 20L)
        send(MotionEvent.ACTION_UP, y1, 220)
        // Gives the release animation time to finish before the caller reads the top position.
        idle(600)
    }

    private fun swipeUp() {
        val was = top
        drag(230f, 30f)
        assertEquals(was + 1, top)
    }

    /**
     * Each new video's game id cycles through 1 to 4, so video 5 belongs to game 1 and video 8 to
     * game 4. Its file is also registered so the server serves it.
     */
    private fun addVideos(ids: IntRange) = synchronized(server.store) {
        for (i in ids) server.store.videos.add(Store.Video().apply {
            id = i; gameId = (i - 1) % 4 + 1; cover = "/img/video$i.png"; file = "v$i.mp4"; width = 720; height = 1280
        })
        server.store.videoFiles.addAll(ids.map { "v$it.mp4" })
    }

    /**
     * Requiring a space on each side of the path keeps it from matching a longer path that begins
     * with it.
     */
    private fun requests(path: String) = server.logLines().filter { it.contains(" $path ") }
    /**
     * Finds key=value in a logged line; the value runs lazily up to the next ", name=" or the
     * closing brace. For {page=2, page_size=10}, key page yields 2 and page_size yields 10. The
     * leading brace or space stops t from matching the end of another key, and a missing key gives
     * null.
     */
    private fun param(line: String, key: String) = Regex("[{ ]$key=(.*?)(, \\w+=|})").find(line)?.groupValues?.get(1)
    /**
     * nextStartedActivity removes the intent it returns, so each call reports the next started
     * screen, and null once none is left.
     */
    private fun startedClass() = app.nextStartedActivity?.component?.className

    @Test
    fun recommendedCardsComeInPagesOfTenAndKeepTheFirstTouristId() {
        // Eight more videos make twelve in all: ten on the first page and two on the second.
        addVideos(5..12)
        openHome(10)
        assertEquals(10, home.adapter.itemCount)
        assertEquals("星辰远征", (view(0, R.id.game_name) as TextView).text.toString())
        assertEquals("100000001", AppStorage.getTouristsId())

        repeat(6) { swipeUp() } // 4 cards before the end of the page the next one is asked for
        waitFor("page 2") { home.adapter.itemCount == 12 }
        assertEquals((1..12).toList(), home.adapter.data.map { it.id })
        val pages = requests("/api/video/recommend")
        assertEquals(listOf("1", "2"), pages.map { param(it, "page") })
        assertEquals(listOf("10", "10"), pages.map { param(it, "page_size") })
        // The first page is asked for without a tourist id and the second with the one the first
        // answer stored.
        assertEquals(listOf(null, "100000001"), pages.map { param(it, "t") })
    }

    @Test
    fun topCardVideoPlaysIsReportedAndACardWhoseVideoFailsIsSwipedAway() {
        synchronized(server.store) { server.store.videoFiles.remove("v3.mp4") } // card 2's video answers 404
        openHome()
        assertEquals(0, player(0).currentState) // the first card waits for the play button
        view(0, R.id.start).performClick()
        waitFor("video 1") { player(0).currentState == 2 }

        swipeUp() // the next card's video starts on its own
        waitFor("video 2") { player(1).currentState == 2 }
        swipeUp()
        // Card 2's video fails its HEAD check, so the stack moves on to card 3 and plays it.
        waitTicking("card 2 skipped") { top == 3 && player(3).currentState == 2 }

        waitFor("the third play report") { requests("/api/video/play").size == 3 }
        val plays = requests("/api/video/play")
        // Only cards that played report, so video 3 is absent and the ids run 1, 2, 4, with game
        // ids following the cycle in addVideos.
        assertEquals(listOf("1", "2", "4"), plays.map { param(it, "video_id") })
        assertEquals(listOf("1", "2", "4"), plays.map { param(it, "game_id") })
        assertTrue(plays.all { param(it, "t") == "100000001" })
        assertTrue(server.logLines().contains("HEAD /video/v3.mp4 -> 404"))
    }

    @Test
    fun swipeAndRewindCardsWhileTheVideosFollowTheScreen() {
        openHome()
        drag(10f, 345f) // nothing to bring back before the first swipe
        assertEquals(0, top)
        swipeUp()
        swipeUp()
        waitFor("video 3") { player(2).currentState == 2 }

        drag(10f, 150f) // a short pull down puts the card back
        assertEquals(2, top)
        drag(10f, 345f) // a long one brings the last card back, and its video plays again
        waitTicking("rewound") { top == 1 && player(1).currentState == 2 }
        // The card rewound over goes back to the state the first card starts in.
        assertEquals(0, player(2).currentState)

        val video = player(1)
        // The player follows the activity's lifecycle: pausing, resuming and destroying each move
        // it to a different state.
        controller.pause()
        assertEquals(5, video.currentState)
        controller.resume()
        assertEquals(2, video.currentState)
        controller.pause().stop().destroy()
        assertEquals(0, video.currentState)
    }

    @Test
    fun favouriteAndUnfavouriteTheCardsGame() {
        loginAs(2)
        addVideos(5..8)
        openHome()
        val heart = view(0, R.id.game_collection_img)
        // The first card's game id is kept to check the heart, the shared event and the user's
        // favourites in the Store.
        val game = home.adapter.data[0].game!!.id!!
        fun heartRes() = shadowOf((heart as ImageView).drawable).createdFromResId
        assertEquals(R.drawable.game_collection_no, heartRes())

        heart.performClick()
        waitFor("favourite") { home.adapter.data[0].isLikeGame == 1 }
        assertEquals(R.drawable.game_collection_yes, heartRes())
        assertEquals(GameCollectionEvent(game, 1), AppViewModelProvider.eventViewModel().gameCollection.value)
        assertTrue(synchronized(server.store) { server.store.user(2).favGames.contains(game) })

        heart.performClick()
        waitFor("unfavourite") { home.adapter.data[0].isLikeGame == 0 }
        assertEquals(R.drawable.game_collection_no, heartRes())
        assertFalse(synchronized(server.store) { server.store.user(2).favGames.contains(game) })

        // The views of swiped cards are bound to later cards: the first card's game favourited
        // (elsewhere) repaints only hearts of that game.
        repeat(5) { swipeUp() }
        idle(300)
        AppViewModelProvider.eventViewModel().gameCollection.value = GameCollectionEvent(game, 1)
        // Only positions from the top onward are checked, and a position with no bound view is
        // skipped. Each heart should show liked when its card's game is the one in the event, and
        // otherwise follow the card's own flag.
        for (p in top until home.adapter.itemCount) {
            val shown = home.adapter.getViewByPosition(p, R.id.game_collection_img) as ImageView? ?: continue
            val item = home.adapter.data[p]
            val like = if (item.game?.id == game) 1 else item.isLikeGame
            assertEquals(if (like == 1) R.drawable.game_collection_yes else R.drawable.game_collection_no,
                shadowOf(shown.drawable).createdFromResId)
        }
    }

    @Test
    fun allReviewsOfTheGameOpenFromTheCardAndComingBackUpdatesIt() {
        openHome()
        assertEquals("1好评", (view(0, R.id.comment_num) as TextView).text.toString())
        // One reviewer is shown before the Store gains a second review.
        assertEquals(1, (view(0, R.id.like_people_layout) as ViewGroup).childCount)
        synchronized(server.store) { // meanwhile user 1 reviews game 1 too
            server.store.reviews.add(Store.Review().apply {
                id = 50; userId = 1; gameId = 1; score = 8; content = "好玩"; createdAt = "2024-06-01 10:00:00"
            })
        }

        click(0, R.id.like_people_layout)
        // The card opens the list for a result; Robolectric records the intent instead of starting
        // it, so the list is built from it here.
        val request = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(GameCommentListActivity::class.java.name, request.component?.className)
        val list = Robolectric.buildActivity(GameCommentListActivity::class.java, request).setup().get()
        waitFor("reviews") { (list.mViewBind.gameCommentList.adapter as GameCommentAdapter).data.size == 2 }
        list.onBackPressed()
        // Hands the list's result back to MainActivity as returning from a screen started for a
        // result would, after which the card shows the new count.
        shadowOf(controller.get()).receiveResult(request, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idle(300)

        assertEquals("2好评", (view(0, R.id.comment_num) as TextView).text.toString())
        assertEquals(2, (view(0, R.id.like_people_layout) as ViewGroup).childCount)
        assertEquals(listOf(1, 2), home.adapter.data[0].review!!.reviewUser!!.map { it.id }) // the reviewers
    }

    @Test
    fun writeAReviewFromTheCard() {
        loginAs(1)
        openHome()
        click(0, R.id.go_comment_btn)
        val decor = controller.get().window.decorView
        waitFor("review dialog") { decor.findViewById<View>(R.id.commit_btn) != null }
        decor.findViewById<RichEditor>(R.id.game_comment_edit).html = "配乐很好听"
        decor.findViewById<View>(R.id.commit_btn).performClick() // still no stars
        assertTrue(requests("/user/game/review").isEmpty())

        decor.findViewById<ScaleRatingBar>(R.id.game_comment_star).rating = 4f
        decor.findViewById<View>(R.id.commit_btn).performClick()
        waitTicking("card updated") { (view(0, R.id.comment_num) as TextView).text.toString() == "2好评" }
        val review = synchronized(server.store) { server.store.reviews.single { it.userId == 1 && it.gameId == 1 && it.reviewId == 0 } }
        // The four-star rating reaches the Store as a score of 8.
        assertEquals(8, review.score)
        assertEquals(listOf(1, 2), home.adapter.data[0].review!!.reviewUser!!.map { it.id })
        assertEquals(2, (view(0, R.id.like_people_layout) as ViewGroup).childCount)
    }

    /** Logs user 2 (no tags chosen yet) in and brings the label card, 10 cards on, to the top. */
    private fun openLabelCard(): WrapLayout {
        // Ten more videos make fourteen, so there is a second page beyond the first ten.
        addVideos(5..14)
        loginAs(2)
        AppStorage.setUserTag(0) // as a login stores the user's tag_choosed
        openHome(10)
        // The label card is placed at position 10, right after the first page.
        waitFor("labels") { home.homeViewModel.labelShowPosition == 10 }
        repeat(6) { swipeUp() }
        waitFor("page 2") { home.adapter.itemCount == 14 } // the label card (10) comes with it
        // Four more swipes bring position 10, the label card, to the top.
        repeat(4) { swipeUp() }
        idle(300)
        assertEquals(View.VISIBLE, view(10, R.id.label_layout).visibility)
        return view(10, R.id.label_wrap_layout) as WrapLayout
    }

    /**
     * A chip either holds a label_text view or is itself a TextView, so both kinds are read.
     */
    private fun chips(wrap: WrapLayout) = (0 until wrap.childCount).map { i ->
        (wrap.getChildAt(i).findViewById<TextView>(R.id.label_text) ?: wrap.getChildAt(i) as TextView).text.toString()
    }

    @Test
    fun chooseInterestTagsOnTheLabelCard() {
        val wrap = openLabelCard()
        assertEquals(11, wrap.childCount) // tags 1-10 and "another batch"
        assertEquals("策略", chips(wrap)[2])
        // Child index i holds tag i + 1.
        for (i in listOf(2, 6, 4, 4)) wrap.getChildAt(i).performClick() // tags 3 and 7; 5 on and off again
        click(10, R.id.choose_label_btn)
        // Submitting moves the stack past the label card.
        waitTicking("submitted") { top == 11 }

        assertEquals(listOf("3,7"), requests("/user/tag/log/add").map { param(it, "tag_id") })
        assertEquals(listOf(3, 7), synchronized(server.store) { server.store.user(2).tags.toList() })
        // The stored user tag flag changes from 0 to 1 once tags are sent.
        assertEquals(1, AppStorage.getUserTag())
    }

    @Test
    fun labelCardSendsNothingUnchosenLoadsAnotherBatchAndComesBackLater() {
        val wrap = openLabelCard()
        wrap.getChildAt(2).performClick()
        wrap.getChildAt(10).performClick() // "another batch" replaces the tags (and the choice)
        waitFor("batch 2") { wrap.childCount == 3 }
        // drop(1) skips the first page's request, leaving only the batch request.
        assertEquals(listOf("2"), requests("/api/tag/list").drop(1).map { param(it, "page") })
        val names = synchronized(server.store) { listOf(server.store.tag(11).name, server.store.tag(12).name) }
        // The second batch holds tags 11 and 12, followed by the another-batch chip.
        assertEquals(names + "都不喜欢，换一批", chips(wrap))

        click(10, R.id.choose_label_btn) // nothing chosen: nothing is sent and the card stays
        idle(300)
        assertTrue(requests("/user/tag/log/add").isEmpty())
        assertEquals(10, top)

        swipeUp() // passed over without choosing, the label card comes back 30 cards later
        // 30 cards on from position 10 gives 40.
        waitFor("label moved") { home.homeViewModel.labelShowPosition == 40 }
        // Skipping leaves the tag flag at 0.
        assertEquals(0, AppStorage.getUserTag())
    }

    @Test
    fun titleButtonsUnreadDotAndTheGuideShownOnce() {
        openHome(closeGuide = false)
        // With closeGuide false, the latest dialog is still the guide.
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide is RecommendedGuideDialog && guide.isShowing)
        // The guide is recorded as shown at once, before it is closed.
        assertTrue(AppStorage.isRecommendedGuideShown())
        val title = home.mViewBind
        assertEquals(View.GONE, title.titleMessageRed.root.visibility)

        title.titleSearch.performClick()
        assertEquals(SearchActivity::class.java.name, startedClass())
        loginAs(2) // 3 unread messages
        // The height before the dot appears is kept to show that the dot does not change the
        // stack's layout.
        val stackHeight = stack.height
        waitFor("red dot") { title.titleMessageRed.root.visibility == View.VISIBLE }
        idle(100)
        assertEquals(stackHeight, stack.height) // the dot stays a dot
        title.titleMessage.performClick()
        assertEquals(MessageActivity::class.java.name, startedClass())
        title.titleMine.performClick()
        assertEquals(MineActivity::class.java.name, startedClass())
        // With every message read on the server, refetching user info hides the dot.
        synchronized(server.store) { server.store.msgs.forEach { it.read = true } }
        AppViewModelProvider.appViewModel().getUserInfo()
        waitFor("no red dot") { title.titleMessageRed.root.visibility == View.GONE }

        guide.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(guide.isShowing)
        openHome() // the app opened again: no guide this time
        // getLatestDialog still returns the old guide, so the second open showed no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() === guide)
    }

    @Test
    fun loggedOutUserIsSentToLoginAndNothingIsSent() {
        openHome()
        val title = home.mViewBind
        // The message, mine, favourite and review buttons each need a login.
        for (button in listOf(title.titleMessage, title.titleMine, view(0, R.id.game_collection_img), view(0, R.id.go_comment_btn))) {
            button.performClick()
            idle(100)
            assertEquals(LoginActivity::class.java.name, startedClass())
            // Each click starts exactly one screen.
            assertNull(app.nextStartedActivity)
        }
        // No favourite or review request reached the server.
        assertTrue(requests("/user/favorite").isEmpty() && requests("/api/my/review/detail").isEmpty())
    }
}
