package com.ralnorix.gameplay.ui.page.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.ui.adapter.MyReplyAdapter
import com.ralnorix.gameplay.ui.page.game.GameCommentReplyListActivity
import org.junit.Assert.assertEquals
import com.ralnorix.gameplay.AppTest
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provider.AppViewModelProvider

// The messages screen against the server stand-in: user 2 has one unread like and two unread
// replies (one to a game review, one to a news comment).
class MessageActivityTest : AppTest() {

    private fun user() = AppViewModelProvider.appViewModel().userInfo.value

    @Test
    fun tabsLoadTheirListsAndClearTheirRedDots() {
        loginAs(2)
        assertEquals(2, user()?.msgReply)
        assertEquals(1, user()?.msgLike)

        val controller = Robolectric.buildActivity(MessageActivity::class.java).create()
        val activity = controller.get()
        val binding = activity.mViewBind
        assertEquals(View.VISIBLE, binding.titleMsgRed1.root.visibility)
        assertEquals(View.VISIBLE, binding.titleMsgRed2.root.visibility)
        controller.start().resume().visible()

        // Page 0, the likes, is opened first and marks the likes read.
        waitFor("likes read") { user()?.msgLike == 0 }
        assertEquals(View.GONE, binding.titleMsgRed1.root.visibility)
        assertEquals(View.VISIBLE, binding.titleMsgRed2.root.visibility)

        binding.viewPager.currentItem = 1
        waitFor("replies page") {
            activity.supportFragmentManager.fragments.any { it is MyReplyFragment && it.view != null }
        }
        val replies = activity.supportFragmentManager.fragments.filterIsInstance<MyReplyFragment>()
            .first().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("replies list") { (replies.adapter?.itemCount ?: 0) >= 2 }
        val adapter = replies.adapter as MyReplyAdapter
        assertEquals(2, adapter.data.size)
        waitFor("replies read") { user()?.msgReply == 0 }
        assertEquals(View.GONE, binding.titleMsgRed2.root.visibility)

        // The reply to review 1 opens that review's page.
        val row = adapter.data.indexOfFirst { it.reviewId == 1 }
        replies.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        replies.layout(0, 0, 1080, 1920)
        replies.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GameCommentReplyListActivity::class.java.name, started.component?.className)
        assertEquals(1, started.getIntExtra("id", 0))
    }
}
