/*
 * Tests the news page under Robolectric against the test server, through its bottom bar and the
 * comments sheet. The sheet is a dialog, found from the decor view with the NewsTestViews helpers.
 * open starts the page as the news list does and keeps it in page. decor and bar read page each
 * time, so they follow whichever page was opened last. sheet taps the comment icon only once both
 * the count and the reply list have loaded; data and row then read the sheet's
 * CommentReplyAdapter. The server store is read and changed under its own lock, and its request
 * log shows what the page sent.
 */
package com.ralnorix.gameplay.ui.page.news

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.ShareSDK
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.ui.adapter.CommentReplyAdapter
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import com.ralnorix.gameplay.ui.page.mine.ReportActivity
import com.ralnorix.gameplay.ui.page.mine.open
import com.ralnorix.gameplay.ui.page.mine.started
import com.ralnorix.gameplay.viewmodel.request.RequestNewsDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stubserver.Store

// The news page (NewsDetailActivity) against the server stand-in. Shipped data: news 1 (game 1, 320 views,
// 4 shares) has comment 11 by user 2 (风之子) and comment 12, user 1's reply to it.
class NewsDetailJobsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by open; every helper that reads decor or bar needs a page opened first.
     */
    private lateinit var page: NewsDetailActivity
    private val decor get() = page.window.decorView
    private val bar get() = page.mViewBind.layoutNewsBottom

    @After
    fun shareFailsAgain() {
        ShareSDK.testShareSucceeds = false
    }

    /** Opens news [id] as the news list does (NewsDetailActivity.launch). */
    private fun open(id: Int = 1) {
        // The application context is not an activity, so the new-task flag is needed to start one
        // from it.
        NewsDetailActivity.launch(app, id, Intent.FLAG_ACTIVITY_NEW_TASK)
        // The type argument picks the imported open of the mine tests, which hands back the
        // started NewsDetailActivity, not this overload.
        page = open<NewsDetailActivity>()
    }

    private fun openArticle() {
        open()
        waitFor("article") { page.mViewBind.titleOne.text.isNotEmpty() }
    }

    /** Opens the comments sheet and waits for its rows. */
    private fun sheet(rows: Int = 2): RecyclerView {
        // the sheet opens only on a loaded list (else the write box): the list comes apart from the count
        waitFor("comments loaded") { bar.commentNum.text != "" && ViewModelProvider(page)[RequestNewsDetailViewModel::class.java].replyList.value != null }
        bar.commentImg.performClick()
        waitFor("sheet") { comments(rows) }
        return decor.shown(R.id.recycler_view)
    }

    /**
     * Until the sheet is up, shown finds no list and throws, or the adapter is not yet a
     * CommentReplyAdapter; runCatching turns that into false so waitFor keeps polling.
     */
    private fun comments(rows: Int) = runCatching { data().size == rows }.getOrDefault(false)
    private fun data() = (decor.shown<RecyclerView>(R.id.recycler_view).adapter as CommentReplyAdapter).data
    /**
     * Goes by comment id rather than position, since the order changes with the sort and with new
     * comments.
     */
    private fun row(id: Int) = decor.shown<RecyclerView>(R.id.recycler_view).row(data().indexOfFirst { it.id == id })

    private fun write(text: String) {
        decor.shown<EditText>(R.id.news_reply_edit).setText(text)
        decor.shown<View>(R.id.commit_btn).performClick()
    }

    /**
     * Null once the comment is gone from the store, which the delete test relies on.
     */
    private fun comment(id: Int) = synchronized(server.store) { server.store.comments.firstOrNull { it.id == id } }

    @Test
    fun articleShowsTitleDateViewsBodyCountsAndItsGame() {
        openArticle()
        val b = page.mViewBind
        assertEquals("星辰远征新手入门：前十小时怎么玩", b.titleOne.text.toString())
        // 321 is one more than the 320 shipped: opening the article counted a view.
        assertEquals("2024-05-21 10:00:00    321浏览", b.titleTwo.text.toString())
        assertEquals(synchronized(server.store) { server.store.news(1).content }, b.newsRichEditor.html)
        assertEquals("星辰远征", b.gameInfoLayout.gameName.text.toString())
        // Comments 11 and 12, no favourites and the 4 shipped shares.
        assertEquals(listOf("2", "0", "4"), listOf(bar.commentNum, bar.collectionNum, bar.shareNum).map { it.text.toString() })

        b.gameInfoLayout.root.performClick()
        val game = started<GameDetailActivity>()
        assertEquals(1, game.getIntExtra("gameId", 0))

        // An article without a game: its card opens nothing.
        synchronized(server.store) { server.store.news(5).gameId = 0 }
        open(5)
        waitFor("article 5") { page.mViewBind.titleOne.text.isNotEmpty() }
        page.mViewBind.gameInfoLayout.root.performClick()
        assertTrue(DeviceKit.started().isEmpty())
    }

    @Test
    fun favouriteAndUnfavouriteTheArticle() {
        loginAs(2)
        openArticle()
        bar.collectionImg.performClick()
        waitFor("favourite") { bar.collectionNum.text == "1" }
        assertEquals(R.drawable.news_message_sel, bar.collectionImg.resId)
        assertEquals(listOf(1), synchronized(server.store) { server.store.user(2).favNews.toList() })
        // and un-favourite from the comments sheet: its count and the bottom bar's follow
        sheet()
        // The sheet's own favourite icon: it is the last shown view with that id, not the bottom
        // bar's.
        decor.shown<ImageView>(R.id.collection_img).performClick()
        waitFor("un-favourite") { bar.collectionNum.text == "0" }
        assertEquals("0", decor.shown<TextView>(R.id.collection_num).text.toString())
        assertEquals(R.drawable.news_message_unsel_black, bar.collectionImg.resId)
    }

    @Test
    fun commentsSheetShowsBothOrdersAndPages() {
        // Seeds the order tests. One like on 11 puts it first by likes, and the 300-character text
        // on 12 needs expanding. Ten comments, 500 to 509, are older than 11 and 12 and make
        // twelve in all, so a first page of ten leaves two for the second.
        synchronized(server.store) {
            server.store.comment(11).likes.add(1)
            server.store.comment(12).content = "很长的回复".repeat(60)
            repeat(10) { i ->
                server.store.comments.add(Store.Review().apply {
                    id = 500 + i; userId = 2; newsId = 1; content = "c$i"; createdAt = "2024-05-20 0$i:00:00"
                })
            }
        }
        openArticle()
        val list = sheet(10)
        // Newest first: 12, 11, then 509, the latest of the added ones at 09:00.
        assertEquals(listOf(12, 11, 509), data().take(3).map { it.id })
        // The sheet's count is the total, 12, though only ten rows have loaded.
        assertEquals("12", decor.shown<TextView>(R.id.comment_num).text.toString())
        // Position 10 lies past the ten loaded comments; scrolling there makes the sheet fetch the
        // second page.
        list.row(10)
        waitFor("second page") { comments(12) }
        // A long reply expands; rows bound again (here by the other order) start collapsed.
        list.row(0).findViewById<TextView>(R.id.comment_reply_content_open).performClick()
        assertEquals(listOf(99, "收起"), list.row(0).let { listOf(it.findViewById<TextView>(R.id.comment_reply_content).maxLines,
            it.findViewById<TextView>(R.id.comment_reply_content_open).text) })
        list.row(0) // back at the top: the next order's first page does not pull in its second at once

        decor.clickText("最热")
        // 11 leads by likes as the only liked comment; the wait also needs a full first page of
        // ten.
        waitFor("most liked first") { data().size == 10 && data()[0].id == 11 }
        assertTrue((0 until 10).all { list.row(it).findViewById<TextView>(R.id.comment_reply_content).maxLines == 3 })
        // The most-liked order went to the server as order=2, page 1.
        assertTrue(server.logLines().any { it.startsWith("GET /api/news/review {page=1, news_id=1, order=2,") })
        decor.clickText("最新")
        waitFor("newest first") { data()[0].id == 12 }
    }

    @Test
    fun commentOnTheArticleAndReplyToAComment() {
        loginAs(1)
        openArticle()
        bar.commentEdit.performClick()
        // Padded with spaces; the stored content is trimmed, as checked below.
        write("  写得很好  ")
        waitFor("comment shown") { bar.commentNum.text == "3" }
        val mine = synchronized(server.store) { server.store.comments.last() }
        // Top-level: reviewId and toUserId are both 0.
        assertEquals(listOf("写得很好", 0, 0), listOf(mine.content, mine.reviewId, mine.toUserId))

        sheet(3)
        assertEquals(mine.id, data()[0].id)
        // Tapping comment 11 makes it the reply target, named by its author in the hint.
        row(11).performClick()
        assertEquals("回复 风之子：", decor.shown<EditText>(R.id.news_reply_edit).hint.toString())
        write("同意")
        waitFor("reply sent") { bar.commentNum.text == "4" }
        val reply = synchronized(server.store) { server.store.comments.last() }
        // The reply points at comment 11 and at its author, user 2.
        assertEquals(listOf("同意", 11, 2), listOf(reply.content, reply.reviewId, reply.toUserId))
    }

    @Test
    fun editOwnCommentShowsTheNewText() {
        loginAs(1)
        openArticle()
        sheet()
        row(12).findViewById<View>(R.id.comment_reply_more).performClick()
        decor.clickText("编辑")
        assertEquals("不客气", decor.shown<EditText>(R.id.news_reply_edit).text.toString())
        write("不用谢")
        waitFor("edited on the server") { comment(12)?.content == "不用谢" }
        // endsWith, so any text the row puts before the content does not matter.
        waitFor("edited row") { row(12).findViewById<TextView>(R.id.comment_reply_content).text.toString().endsWith("不用谢") }
    }

    @Test
    fun deleteOwnCommentAfterTheConfirm() {
        loginAs(1)
        openArticle()
        sheet()
        row(12).findViewById<View>(R.id.comment_reply_more).performClick()
        decor.clickText("删除")
        // Cancel comes first; the single delete request counted below shows it sent nothing.
        decor.clickText("取消")
        row(12).findViewById<View>(R.id.comment_reply_more).performClick()
        decor.clickText("删除")
        decor.clickText("确定")
        waitFor("row removed") { data().map { it.id } == listOf(11) }
        assertNull(comment(12))
        assertEquals(1, server.logLines().count { it.startsWith("POST /user/news/review/del") })
    }

    @Test
    fun likeAndUnlikeAComment() {
        loginAs(1)
        openArticle()
        sheet()
        row(11).findViewById<View>(R.id.zan_layout).performClick()
        waitFor("liked") { row(11).findViewById<TextView>(R.id.comment_zan_num).text == "1" }
        assertEquals(R.drawable.new_message_zan_ok, row(11).findViewById<ImageView>(R.id.zan_image).resId)
        // The server's like set for comment 11 holds user 1.
        assertEquals(setOf(1), synchronized(server.store) { comment(11)!!.likes.toSet() })
        row(11).findViewById<View>(R.id.zan_layout).performClick()
        waitFor("unliked") { row(11).findViewById<TextView>(R.id.comment_zan_num).text == "0" }
    }

    @Test
    fun reportAnotherUsersCommentOpensTheReportPage() {
        loginAs(1)
        openArticle()
        sheet()
        row(11).findViewById<View>(R.id.comment_reply_more).performClick()
        // On another user's comment, the menu has no delete entry.
        assertNull(decor.textView("删除"))
        decor.clickText("举报")
        val report = started<ReportActivity>()
        // Source id 2 is the author's user id, not comment 11, and the name is the author's.
        assertEquals(listOf(3, 2, "风之子"), listOf(report.getIntExtra("source_type", 0),
            report.getIntExtra("source_id", 0), report.getStringExtra("source_name")))
    }

    @Test
    fun shareThenTheShareCountIsReported() {
        ShareSDK.testShareSucceeds = true
        openArticle()
        bar.shareImg.performClick()
        decor.clickText("QQ")
        waitFor("share count") { bar.shareNum.text == "5" }
        assertTrue(server.logLines().any { it.startsWith("GET /user/share/update {from=2, id=1}") })
    }

    // --- rules and error paths the page rests on

    @Test
    fun emptyCommentIsRefusedAndAFailedShareReportsNothing() {
        loginAs(1)
        openArticle()
        bar.commentEdit.performClick()
        // Blank text is refused: the box stays open and nothing is posted.
        write("   ")
        assertTrue(decor.shown<EditText>(R.id.news_reply_edit).isShown)
        bar.shareImg.performClick()
        // The stub's flag is false here, so the share reports an error.
        decor.clickText("微信好友")
        // Waits for the one comment-list request, so the checks below see every request the page
        // had made by then.
        waitFor("requests done") { server.logLines().count { "/api/news/review" in it } == 1 }
        // The space after review matches only the post-comment line, not paths that go on past it,
        // such as the delete.
        assertTrue(server.logLines().none { "/user/news/review " in it || "/user/share/update" in it })
        assertEquals("4", bar.shareNum.text.toString())
    }

    @Test
    fun sheetWithoutCommentsOpensTheWriteBox() {
        // News 4 has no comments, so the comment icon opens the write box instead of the sheet.
        open(4)
        waitFor("article") { bar.commentNum.text == "0" }
        bar.commentImg.performClick()
        assertEquals("说说你的看法", decor.shown<EditText>(R.id.news_reply_edit).hint.toString())
    }

    @Test
    fun unknownArticleShowsTheErrorPageAndItsTapRetries() {
        open(99)
        waitFor("error page") { runCatching { decor.shown<View>(R.id.ll_error) }.isSuccess }
        // Adding the article before the tap lets the retry succeed.
        synchronized(server.store) { server.store.news.add(Store.News().apply { id = 99; title = "t99"; createdAt = "2024-01-01" }) }
        decor.shown<View>(R.id.ll_error).performClick()
        waitFor("article after retry") { page.mViewBind.titleOne.text == "t99" && page.mViewBind.newsTitle.isShown }
    }
}
