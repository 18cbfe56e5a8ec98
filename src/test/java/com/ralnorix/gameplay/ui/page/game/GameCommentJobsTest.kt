/*
 * Tests a game's reviews across GameDetailActivity's reviews tab, GameCommentListActivity,
 * GameCommentReplyListActivity and the review and reply dialogs, all against ApiServer. Reviews
 * are added straight into server.store under its lock, the user is chosen with loginAs, and each
 * step waits for the adapter data or texts to change after a request. Requests are checked in the
 * server log through posted(). noShare resets ShareSDK's test switch after every test, so a
 * successful share does not carry into the next test.
 */
package com.ralnorix.gameplay.ui.page.game

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.ShareSDK
import com.hjq.http.EasyConfig
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.ui.adapter.CommentReplyAdapter
import com.ralnorix.gameplay.ui.adapter.GameCommentAdapter
import com.ralnorix.gameplay.ui.page.mine.ReportActivity
import com.ralnorix.gameplay.ui.page.mine.open
import com.ralnorix.gameplay.ui.page.mine.started
import com.ralnorix.gameplay.ui.page.news.allViews
import com.ralnorix.gameplay.ui.page.news.resId
import com.willy.ratingbar.ScaleRatingBar
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.Store

// Reviews of a game: the reviews tab, the all-reviews screen, the review dialog and the review page,
// against the server stand-in (issue 10). Shipped: review 1 by user 2 on game 1 (liked by user 1)
// with reply 3 by user 1.
class GameCommentJobsTest : GameJobsBase() {

    /**
     * Adds a review of game 1 with score 6 and returns its id from nextId. parent 0 makes a
     * top-level review; any other id makes it a reply to that review.
     */
    private fun addReview(user: Int, content: String, at: String, parent: Int = 0, likes: Int = 0): Int =
        synchronized(server.store) {
            val r = Store.Review()
            r.id = server.store.nextId(); r.userId = user; r.gameId = 1; r.reviewId = parent
            r.score = 6; r.content = content; r.createdAt = at
            // Liker ids start at 100, so neither test user 1 nor 2 is among them.
            repeat(likes) { r.likes.add(100 + it) }
            server.store.reviews.add(r)
            r.id
        }

    /** [n] reviews of game 1 by user 1, newer than review 1. */
    private fun moreReviews(n: Int) = (1..n).forEach { addReview(1, "评价$it", "2024-06-%02d 10:00:00".format(it)) }

    /**
     * Started from the Application rather than an activity, hence FLAG_ACTIVITY_NEW_TASK.
     */
    private fun reviewsTab(): Pair<GameDetailActivity, RecyclerView> {
        GameDetailActivity.start(app, 1, Intent.FLAG_ACTIVITY_NEW_TASK)
        val page = open<GameDetailActivity>()
        // The name comes from the server, so the detail has loaded.
        waitFor("game") { page.mViewBind.gameName.text == "星辰远征" }
        page.click("评价 ", true)
        // The list is taken from the GameCommentFragment's view, found by type among the detail's
        // fragments.
        val list = page.supportFragmentManager.fragments.first { it is GameCommentFragment }
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        return page to list
    }

    private fun allReviews(): Pair<GameCommentListActivity, RecyclerView> {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The bean fills the game header of the screen without a request.
        GameCommentListActivity.start(from, SimpleGameBean(id = 1, name = "星辰远征", score = 8.6f, scoreStr = "8.6分"))
        val screen = open<GameCommentListActivity>()
        return screen to screen.mViewBind.gameCommentList
    }

    private fun reviewPage(id: Int): GameCommentReplyListActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GameCommentReplyListActivity.start(from, id)
        return open<GameCommentReplyListActivity>()
    }

    private fun RecyclerView.rows() = (adapter as GameCommentAdapter).data

    /** Waits for the review dialog (DialogX bottom dialog) and gives its root. */
    private fun Activity.reviewDialog(): View {
        // Waits for a shown editor. The last one in the tree is taken, as earlier dialogs may
        // still be there, and its parent is the dialog's root.
        waitFor("review dialog") { window.decorView.allViews().any { it.id == R.id.game_comment_edit && it.isShown } }
        return window.decorView.allViews().last { it.id == R.id.game_comment_edit }.parent as View
    }

    /** Gives [stars] and [text] (typed) in the shown review dialog and commits. */
    private fun Activity.review(stars: Float, text: String) {
        val dialog = reviewDialog()
        // The rating is set on the bar and the text as the editor's HTML, then commit is tapped;
        // idle lets the commit's checks and toasts run.
        dialog.findViewById<ScaleRatingBar>(R.id.game_comment_star).rating = stars
        dialog.findViewById<RichEditor>(R.id.game_comment_edit).html = text
        dialog.findViewById<View>(R.id.commit_btn).performClick()
        DeviceKit.idle()
    }

    /** Types [text] into the shown reply dialog and sends it. */
    private fun Activity.reply(text: String): EditText {
        // Waits for a shown send button; the last dialog_edit EditText belongs to the newest
        // dialog.
        waitFor("reply dialog") { window.decorView.allViews().any { it.id == R.id.sure_button && it.isShown } }
        val edit = window.decorView.allViews().filterIsInstance<EditText>().last { it.id == R.id.dialog_edit }
        edit.setText(text)
        window.decorView.allViews().last { it.id == R.id.sure_button }.performClick()
        DeviceKit.idle()
        // The field is returned so a caller can read its hint.
        return edit
    }

    /**
     * The space after the path means /user/game/review does not also match
     * /user/game/review/update.
     */
    private fun posted(path: String) = server.logLines().filter { it.startsWith("POST $path ") }

    /**
     * The icon's resource id tells a liked row from one not liked.
     */
    private fun icon(v: View) = v.findViewById<ImageView>(R.id.zan_image).resId

    @After
    fun noShare() {
        ShareSDK.testShareSucceeds = false
    }

    @Test
    fun reviewsTabListsOwnReviewFirstPagesLikesAndReports() {
        // Eleven reviews by user 1, added to the review of user 2 in the store.
        moreReviews(11)
        // User 2 wrote review 1, so it is the own review.
        loginAs(2)
        val (page, list) = reviewsTab()
        // Page 1: the own review plus the ten newest others, 11 rows.
        waitFor("first page") { list.rows().size == 11 }
        // Own review (review 1, the oldest) first, then the 10 newest, with its first reply shown.
        assertEquals(listOf(2) + List(10) { 1 }, list.rows().map { it.author?.id }.take(11))
        // Row 0 is the own review, marked 我的评价, with its first reply shown under it.
        val own = list.row(0)
        assertNotNull(own.text("我的评价"))
        assertTrue(own.findViewById<View>(R.id.game_reply_layout).isShown)
        assertEquals("星光旅人 回复 风之子：同感，配乐也好听", own.findViewById<TextView>(R.id.first_reply_content).text.toString())
        // The next page.
        (list.adapter as GameCommentAdapter).loadMoreModule.loadMoreToLoading()
        waitFor("second page") { list.rows().size == 12 }
        // The own review stays first; after it come the newest, 评价11 with the latest day, then
        // 评价10.
        assertEquals(listOf("评价11", "评价10"), list.rows().drop(1).take(2).map { it.content })
        // Review 1 is not repeated when the next page arrives.
        assertEquals(1, list.rows().count { it.id == 1 })
        // Like, then unlike, a review.
        list.row(1).findViewById<View>(R.id.zan_layout).performClick()
        // Both the data flag and the row's icon must change, so the row has been bound again after
        // the request.
        waitFor("liked") { list.rows()[1].likeMy == 1 && icon(list.row(1)) == R.drawable.new_message_zan_ok }
        // The count rises from 0 to 1.
        assertEquals("1", list.row(1).findViewById<TextView>(R.id.game_zan_num).text.toString())
        list.row(1).findViewById<View>(R.id.zan_layout).performClick()
        waitFor("unliked") { list.rows()[1].likeMy == 0 && icon(list.row(1)) == R.drawable.new_message_zan }
        assertEquals("0", list.row(1).findViewById<TextView>(R.id.game_zan_num).text.toString())
        // Another's review: report it.
        list.row(1).findViewById<View>(R.id.game_comment_more).performClick()
        DeviceKit.idle()
        // Row 1 is by user 1, not the logged-in user, so its menu offers 举报.
        page.menu("举报")
        val report = started<ReportActivity>()
        // The report carries the author's user id, 1, and the author's name.
        assertEquals(1, report.getIntExtra("source_id", 0))
        assertEquals("星光旅人", report.getStringExtra("source_name"))
    }

    @Test
    fun allReviewsScreenWritesEditsSharesAndDeletesOwnReview() {
        loginAs(1)
        val (screen, list) = allReviews()
        val header = screen.mViewBind.layoutSimpleGameInfo.gameCommentPeople
        // One player for the review already in the store.
        waitFor("reviews") { header.text == "1位玩家评论" && list.rows().size == 1 }
        // Write: a new review is a submit (stars x2 = score).
        screen.mViewBind.commitBtn.performClick()
        // 4 stars is sent as score=8 (stars × 2).
        screen.review(4f, "很好玩")
        // The new own review goes to the top.
        waitFor("own review first") { list.rows().size == 2 && list.rows()[0].content == "很好玩" }
        assertEquals("评价成功", DeviceKit.toast())
        // single(): exactly one submit has been posted so far.
        assertTrue(posted("/user/game/review").single().contains("score=8"))
        assertEquals("2位玩家评论", header.text)
        // Edit: the dialog shows the saved review; committing is an update.
        list.row(0).findViewById<View>(R.id.game_comment_more).performClick()
        DeviceKit.idle()
        screen.menu("编辑")
        val dialog = screen.reviewDialog()
        // The dialog is filled from the saved review: score 8 back to 4 stars, and the same text.
        assertEquals(4f, dialog.findViewById<ScaleRatingBar>(R.id.game_comment_star).rating)
        assertEquals("很好玩", dialog.findViewById<RichEditor>(R.id.game_comment_edit).html)
        // 5 stars gives score=10, sent to /update; the submit count stays 1, so an edit is not a
        // new review.
        screen.review(5f, "改了")
        waitFor("edited") { list.rows()[0].content == "改了" }
        assertTrue(posted("/user/game/review/update").single().contains("score=10"))
        assertEquals(1, posted("/user/game/review").size)
        // Share it as an image card (a device with the app).
        ShareSDK.testShareSucceeds = true
        list.row(0).findViewById<View>(R.id.game_comment_share).performClick()
        DeviceKit.idle()
        // The share first shows the card to be shared as an image.
        assertNotNull(screen.window.decorView.allViews().firstOrNull { it.id == R.id.card_view && it.isShown })
        screen.menu("微信朋友圈")
        waitFor("shared") { DeviceKit.toast() == "分享成功" }
        // Delete it after the confirm.
        list.row(0).findViewById<View>(R.id.game_comment_more).performClick()
        DeviceKit.idle()
        screen.menu("删除")
        // Deletion happens only after 确定 in the confirm.
        screen.click("确定")
        // Only review 1 remains, and the header is back to one player.
        waitFor("deleted") { list.rows().map { it.id } == listOf(1) && header.text == "1位玩家评论" }
        // The store no longer has a top-level review by user 1 on game 1.
        assertNull(synchronized(server.store) { server.store.reviews.firstOrNull { it.userId == 1 && it.gameId == 1 && it.reviewId == 0 } })
    }

    @Test
    fun reviewPageShowsRepliesAndTakesRepliesLikesDeleteAndReport() {
        (1..10).forEach { addReview(2, "回复$it", "2024-06-%02d 10:00:00".format(it), parent = 1, likes = if (it == 3) 2 else 0) }
        loginAs(1)
        // User 1 wrote reply 3 and had liked review 1, which shapes the like and menu checks
        // below.
        val page = reviewPage(1)
        val b = page.mViewBind
        val replies = b.layoutCommentReply.recyclerView
        // Read again on every call, since the adapter's data changes on each load.
        fun rows() = (replies.adapter as CommentReplyAdapter).data
        // The list pages on as its end is shown: both pages (10 + reply 3).
        waitFor("review and replies") { b.itemCommentLayout.gameCommentName.text == "风之子" && rows().size == 11 }
        assertEquals("画面很棒，剧情也不错", b.itemCommentLayout.gameCommentContent.html)
        assertEquals("星辰远征", b.gameInfoLayout.gameName.text.toString())
        // Newest first; the other order puts the most liked first.
        assertEquals(listOf("回复10", "同感，配乐也好听"), listOf(rows()[0].content, rows()[10].content))
        b.layoutCommentReply.replyOrder2.performClick()
        // The second order sorts by likes: 回复3 has the two likes added above.
        waitFor("most liked first") { rows()[0].content == "回复3" }
        // Reply to the review, then to a reply (to its author).
        b.layoutCustomReplyBottom.root.performClick()
        // Opened from the bottom bar, the reply targets the review itself.
        page.reply("我也喜欢")
        waitFor("reply sent") { DeviceKit.toast() == "发表成功" }
        // A reply to the review goes to the same path with review_id=1 and no to_user_id.
        assertTrue(posted("/user/game/review").single().let { it.contains("review_id=1") && !it.contains("to_user_id") })
        replies.row(0).performClick()
        // Row 0 is by user 2, so the dialog's hint names that reply's author.
        assertEquals("回复 风之子：", page.reply("说得对").hint.toString())
        waitFor("reply to a reply") { posted("/user/game/review").size == 2 && rows().any { it.content == "说得对" } }
        // The second post names user 2 as to_user_id.
        assertTrue(posted("/user/game/review")[1].contains("to_user_id=2"))
        // Like the review (user 1 had liked it: now unliked) and a reply.
        b.itemCommentLayout.gameCommentBottom.zanLayout.performClick()
        // User 1 had already liked review 1, so this tap unlikes it: count 0 and the plain icon.
        waitFor("review unliked") { b.itemCommentLayout.gameCommentBottom.gameZanNum.text == "0" }
        assertEquals(R.drawable.new_message_zan, b.itemCommentLayout.gameCommentBottom.zanImage.resId)
        // The replies are read only once the list holds rows again.
        waitFor("replies again") { rows().isNotEmpty() }
        // The reply is followed by id, since its row can move after the like.
        val liked = rows()[0].id
        replies.row(0).findViewById<View>(R.id.zan_layout).performClick()
        waitFor("reply liked") { rows().first { it.id == liked }.likeMy == 1 }
        // Its row position is looked up by id again before checking the icon.
        assertEquals(R.drawable.new_message_zan_ok, icon(replies.row(rows().indexOfFirst { it.id == liked })))
        // Report another's reply; delete one's own (reply 3) after the confirm.
        replies.row(rows().indexOfFirst { it.author?.id == 2 }).findViewById<View>(R.id.comment_reply_more).performClick()
        DeviceKit.idle()
        page.menu("举报")
        // The report carries the reply author's id, 2.
        assertEquals(2, shadowOf(app).nextStartedActivity.getIntExtra("source_id", 0))
        // Back to the first order, then waits until reply 3 is among the rows.
        b.layoutCommentReply.replyOrder1.performClick()
        waitFor("all replies") { rows().any { it.id == 3 } }
        // Reply 3 is by user 1, so its menu offers 删除.
        replies.row(rows().indexOfFirst { it.id == 3 }).findViewById<View>(R.id.comment_reply_more).performClick()
        DeviceKit.idle()
        page.menu("删除")
        page.click("确定")
        // Waits for the list to lose reply 3 and for the success toast.
        waitFor("reply deleted") { rows().isNotEmpty() && rows().none { it.id == 3 } && DeviceKit.toast() == "删除回复成功" }
        // The game card opens the game.
        b.gameInfoLayout.root.performClick()
        // The game card starts the game screen for game 1.
        assertEquals(1, shadowOf(app).nextStartedActivity.getIntExtra("gameId", 0))
    }

    // ---- rules and error paths

    @Test
    fun reviewDialogNeedsStarsAndText() {
        loginAs(1)
        val (screen, _) = allReviews()
        screen.mViewBind.commitBtn.performClick()
        // Zero stars is refused first, with 请打分.
        screen.review(0f, "很好玩")
        assertEquals("请打分", DeviceKit.toast())
        // With stars given, a blank text is refused too.
        screen.review(3f, " ")
        assertEquals("说点什么...", DeviceKit.toast())
        // Neither attempt reached the server.
        assertTrue(posted("/user/game/review").isEmpty())
    }

    @Test
    fun menusOfferEditDeleteForOwnReportForOthersAndCancelKeeps() {
        // A second review by user 1; as the own review it is listed first, so row 1 is review 1 by
        // user 2.
        addReview(1, "我的", "2024-06-01 10:00:00")
        loginAs(1)
        val (screen, list) = allReviews()
        waitFor("reviews") { list.rows().size == 2 }
        list.row(1).findViewById<View>(R.id.game_comment_more).performClick()
        DeviceKit.idle()
        // Another user's review offers 举报 but no 删除.
        assertNull(screen.text("删除"))
        assertNotNull(screen.text("举报"))
        screen.click("取消")
        list.row(0).findViewById<View>(R.id.game_comment_more).performClick()
        DeviceKit.idle()
        // The own review offers no 举报.
        assertNull(screen.text("举报"))
        screen.menu("删除")
        // 取消 in the confirm keeps the review.
        screen.click("取消")
        // The review page: 取消 in the delete-reply confirm keeps the reply; an empty reply is refused.
        val page = reviewPage(1)
        val replies = page.mViewBind.layoutCommentReply.recyclerView
        // Reply 3 in the store is by user 1, so its menu offers 删除.
        waitFor("reply 3") { (replies.adapter as CommentReplyAdapter).data.isNotEmpty() }
        replies.row(0).findViewById<View>(R.id.comment_reply_more).performClick()
        DeviceKit.idle()
        page.menu("删除")
        page.click("取消")
        page.mViewBind.layoutCustomReplyBottom.root.performClick()
        // An empty reply is still posted; the server's log line for that post ends with -> 0.
        page.reply("")
        waitFor("empty reply refused") { server.logLines().any { it.startsWith("POST /user/game/review ") && it.endsWith("-> 0") } }
        // None of the cancelled deletes sent a /del request.
        assertTrue(server.logLines().none { it.contains("/del ") })
        // The cancels and the empty reply left the store's review count unchanged.
        assertEquals(4, synchronized(server.store) { server.store.reviews.size })
    }

    @Test
    fun failedReviewLoadsShowErrorAndRetry() {
        // With review 1 from the store, 12 reviews: two pages of ten.
        moreReviews(11)
        // Nothing listens on port 1 of loopback, so the first load fails.
        EasyConfig.getInstance().setServer("http://127.0.0.1:1")
        val (screen, list) = allReviews()
        waitFor("error view") { screen.findViewById<View>(R.id.ll_error)?.isShown == true }
        // Restored before the error view is tapped to retry.
        EasyConfig.getInstance().setServer(server.url())
        screen.findViewById<View>(R.id.ll_error).performClick()
        // Ten a page: 10 of the 12 reviews.
        waitFor("first page") { list.rows().size == 10 }
        val more = (list.adapter as GameCommentAdapter).loadMoreModule
        // Waits until no page load is running before the next-page step.
        waitFor("idle footer") { !more.isLoading }
        // A failed further page offers the footer's retry (not "no more"), which asks for it again.
        failThenRetry(more)
        // Right after the failed page the rows are still 10; the page asked for again adds the
        // last 2.
        assertEquals(10, list.rows().size)
        waitFor("second page") { list.rows().size == 12 }
    }
}
