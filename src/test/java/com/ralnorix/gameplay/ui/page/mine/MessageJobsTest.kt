/*
 * Checks MessageActivity, reached through MainActivity's title-bar message button. The first test
 * builds the activity from the started intent but only creates it, so both red dots are read
 * before any page loads. It then starts the activity and walks both pager pages. Reading a page
 * must zero the matching unread counter in the shared user info, which user() reads from the app
 * view model.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.view.View
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.question.MyLikeBean
import com.ralnorix.gameplay.data.model.bean.question.MyReviewBean
import com.ralnorix.gameplay.ui.page.game.GameCommentReplyListActivity
import com.ralnorix.gameplay.ui.page.login.LoginActivity
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import provider.AppViewModelProvider

// Messages (MessageActivity, from the title bars): user 2 has one unread like (user 1 liked review 1)
// and two unread replies (one to review 1, one to news comment 11 of news 1).
class MessageJobsTest : AppTest() {

    private fun user() = AppViewModelProvider.appViewModel().userInfo.value

    @Test
    fun messagesListLikesAndRepliesClearTheirRedDotsAndOpenTheirPages() {
        fromMain(2, R.id.title_message)
        // Only create() is called here, so no page has loaded yet and both red dots must still be
        // visible.
        val controller = Robolectric.buildActivity(MessageActivity::class.java, started<MessageActivity>()).create()
        val activity = controller.get()
        val b = activity.mViewBind
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.titleMsgRed1.root.visibility, b.titleMsgRed2.root.visibility))
        controller.start().resume().visible()

        // Page 0, the likes, is opened first and marks the likes read.
        val likes = page(activity, MyLikeFragment::class.java).list()
        // The test waits for both the likes counter to reach 0 and the like row to arrive.
        waitFor("likes read") { user()?.msgLike == 0 && likes.items<MyLikeBean.Data>().size == 1 }
        // Only the likes dot hides; the replies dot stays until its own page is read.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.titleMsgRed1.root.visibility, b.titleMsgRed2.root.visibility))
        likes.row(0).performClick()
        assertEquals(1, started<GameCommentReplyListActivity>().getIntExtra("id", 0))

        b.viewPager.currentItem = 1
        val replies = page(activity, MyReplyFragment::class.java).list()
        waitFor("replies read") { user()?.msgReply == 0 && replies.items<MyReviewBean.Data>().size == 2 }
        assertEquals(View.GONE, b.titleMsgRed2.root.visibility)
        val data = replies.items<MyReviewBean.Data>()
        // The reply to review 1 opens the reply list of review 1.
        replies.row(data.indexOfFirst { it.reviewId == 1 }).performClick()
        assertEquals(1, started<GameCommentReplyListActivity>().getIntExtra("id", 0))
        // A reply to a news comment opens that news page, not a game review with the comment's id.
        replies.row(data.indexOfFirst { it.reviewId == 11 }).performClick()
        assertEquals(1, started<NewsDetailActivity>().getIntExtra("newsId", 0))
    }

    @Test
    fun messagesAskALoggedOutUserToLogIn() {
        // With no user logged in, the message button starts the login screen instead.
        fromMain(null, R.id.title_message)
        started<LoginActivity>()
    }
}
