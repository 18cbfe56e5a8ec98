/*
 * Base class for the game-page tests: it extends AppTest, which supplies the test server, and adds
 * helpers that search whole view trees, including dialogs attached to the window. Text lookups
 * only match shown views and return the last match, so the newest dialog wins over views beneath
 * it. row forces a measure and layout so RecyclerView binds the asked row, and menu builds on text
 * and row to tap a bottom-menu entry.
 */
package com.ralnorix.gameplay.ui.page.game

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.ui.page.news.allViews
import org.robolectric.RuntimeEnvironment

/** Base of the game-page job tests (issue 10): the server stand-in (AppTest) and view look-ups. */
abstract class GameJobsBase : AppTest() {

    /**
     * Resolved on each access to the Robolectric application of the running test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** The shown TextView whose text is [text] (or starts with it when [prefix]); the last one, i.e. the newest dialog's. */
    fun View.text(text: String, prefix: Boolean = false): TextView? = allViews().filterIsInstance<TextView>()
        .lastOrNull { it.isShown && (if (prefix) it.text.startsWith(text) else it.text.toString() == text) }

    /**
     * Searches from the decor view, so dialogs attached to the window are found as well as the
     * content.
     */
    fun Activity.text(text: String, prefix: Boolean = false) = window.decorView.text(text, prefix)

    fun Activity.click(text: String, prefix: Boolean = false) {
        // !! makes the test fail at this click when no shown view has the text; idle then lets the
        // click's effects run.
        text(text, prefix)!!.performClick()
        DeviceKit.idle()
    }

    /** Lays the list out so its rows are bound, and gives row [position]. */
    fun RecyclerView.row(position: Int): View {
        // The 20000-pixel height binds many rows at once; a position that still gets no holder
        // makes !! throw.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The user's pull on the list: runs the layout's refresh listener as a pull does. */
    fun SwipeRefreshLayout.pull() {
        // The listener is a private field with no public trigger, so it is read by reflection.
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        f.isAccessible = true
        // Setting isRefreshing first puts the spinner in the state a real pull leaves it in before
        // the listener runs.
        isRefreshing = true
        (f.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** A list row of the shown bottom menu / share grid (DialogX) with this title. */
    fun Activity.menu(title: String) {
        // last picks the newest menu list when more than one is on screen.
        val list = window.decorView.allViews().filterIsInstance<RecyclerView>().last { it.id == R.id.menu_recycler }
        // Takes the first row whose text matches the title; first throws if no row matches.
        val pos = (0 until list.adapter!!.itemCount).first { list.row(it).text(title) != null }
        list.row(pos).performClick()
        DeviceKit.idle()
    }
}
