/*
 * Tests the report page as user 2, who reaches it from the menu of a reply in review 1's reply
 * list. openReport walks that path and only returns once the four reasons have loaded. choose
 * picks a reason by its title, and sent copies the reports the server has stored. Both tests check
 * what reaches the server as well as the toasts.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.content.Intent
import android.view.View
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.CommentReply
import com.ralnorix.gameplay.ui.page.game.GameCommentReplyListActivity
import com.ralnorix.gameplay.data.model.bean.question.ReportReasonBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// Report (ReportActivity): the reasons of the source type, one chosen, "其他" needs text, submit.
class ReportJobsTest : AppTest() {

    /** User 2 reports user 1 (星光旅人) from the menu of user 1's reply to review 1 (source type 1). */
    private fun openReport(): ReportActivity {
        // Logged in as 2, which the sent report carries as its userId.
        loginAs(2)
        val intent = Intent(RuntimeEnvironment.getApplication(), GameCommentReplyListActivity::class.java).putExtra("id", 1)
        val review = Robolectric.buildActivity(GameCommentReplyListActivity::class.java, intent).setup().get()
        val replies = review.mViewBind.layoutCommentReply.recyclerView
        // Replies load asynchronously, so row 0 must exist before its more button is clicked.
        waitFor("replies") { replies.items<CommentReply>().isNotEmpty() }
        replies.row(0).findViewById<View>(R.id.comment_reply_more).performClick()
        review.tap("举报")
        val report = open<ReportActivity>()
        waitFor("reasons") { report.mViewBind.recyclerView.items<ReportReasonBean>().size == 4 }
        return report
    }

    private fun ReportActivity.choose(title: String) {
        val list = mViewBind.recyclerView
        list.row(list.items<ReportReasonBean>().indexOfFirst { it.title == title }).performClick()
    }

    /**
     * Copied under the store's lock, the same one the tests take to read or change it, so the list
     * asserted is a snapshot.
     */
    private fun sent() = synchronized(server.store) { server.store.reports.toList() }

    @Test
    fun reportWithAReasonReachesTheServer() {
        val report = openReport()
        assertEquals("星光旅人", report.mViewBind.tvName.text.toString())
        report.choose("人身攻击")
        report.mViewBind.tvBtn.performClick()
        waitFor("report sent") { report.isFinishing }
        assertEquals("举报成功", DeviceKit.toast())
        val r = sent().single()
        // Reporter 2, source type 1, source id 1 and reason 3, the id behind 人身攻击.
        assertEquals(listOf(2, 1, 1, 3), listOf(r.userId, r.sourceType, r.sourceId, r.reasonId))
    }

    @Test
    fun noReasonIsRefusedAndOtherNeedsAText() {
        val report = openReport()
        report.mViewBind.tvBtn.performClick()
        assertEquals("未选择原因", DeviceKit.toast())
        report.choose("其他")
        report.mViewBind.tvBtn.performClick()
        assertEquals("请填写补充说明", DeviceKit.toast())
        // Neither refused submit sent anything to the server.
        assertTrue(sent().isEmpty())

        report.mViewBind.etContent.setText("一直刷屏")
        report.mViewBind.tvBtn.performClick()
        waitFor("report sent") { report.isFinishing }
        // 其他 is reason 4, and its extra text goes as content.
        assertEquals(listOf<Any?>(4, "一直刷屏"), sent().single().let { listOf(it.reasonId, it.content) })
    }
}
