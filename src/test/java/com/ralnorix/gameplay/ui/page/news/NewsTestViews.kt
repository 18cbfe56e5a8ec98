/*
 * Extension helpers the news tests use to find views across the activity's whole window. They also
 * click by visible text, reach a RecyclerView row, let main-looper time pass, read an image's
 * resource and fire a pull to refresh.
 */
package com.ralnorix.gameplay.ui.page.news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// View helpers of the news tests (issue 9): DialogX dialogs live in the activity's window, so
// views are searched from the decor view; the last match is the newest dialog's.

fun View.allViews(): Sequence<View> = sequence {
    yield(this@allViews)
    // Parent comes before children, so among matches the last is the deepest and the latest added.
    if (this@allViews is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).allViews())
}

fun View.textView(text: String): TextView? =
    allViews().filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == text }

/** Clicks the nearest clickable view holding [text] (a tab title, a menu entry, a button). */
fun View.clickText(text: String) {
    frames()
    var v: View? = textView(text) ?: throw AssertionError("no view shows \"$text\"")
    // Climbs from the text to the first ancestor with a click listener; if none has one, v ends
    // null and the !! throws.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
}

fun <T : View> View.shown(id: Int): T = allViews().last { it.id == id && it.isShown } as T

/** The row view showing adapter position [pos], scrolled to and laid out as the next frames do. */
fun RecyclerView.row(pos: Int): View {
    scrollToPosition(pos)
    frames()
    // The frames let layout bind the holder; a position that is not laid out makes the !! throw.
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Lets the next frames run (layout, dialog animations, posted work). */
fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

val ImageView.resId: Int get() = shadowOf(drawable).createdFromResId

/** A pull to refresh as the user's gesture ends it: the layout's refresh listener runs. */
fun SwipeRefreshLayout.pull() {
    // The listener sits in a private field and is called directly, because setRefreshing(true)
    // does not notify it.
    val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (f.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
