/*
 * Shared helpers for the Robolectric job tests. They run the main looper by hand (idle, later) and
 * read the intents the app asked to start (started, open). They open screens the way a user
 * reaches them (fromMain, openMine) and reach into pagers, lists and dialogs (page, list, items,
 * row, withText, tap). The list helpers lay a RecyclerView out at 1080×1920 because view holders
 * exist only after layout. started removes the intent it reads, so a second call does not see the
 * same start again.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.ui.page.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Helpers of the job tests of issues 11 and 12 (search, profile, my games, settings, report, messages).

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets [ms] of the main looper's clock pass (for the app's postDelayed work). */
fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The screen the app asked to start last; fails when it is not [A]. */
inline fun <reified A : Activity> started(): Intent {
    // nextStartedActivity removes the intent it returns and gives null when there is none. A null
    // intent then fails the assertion with a null class name.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(A::class.java.name, intent?.component?.className)
    return intent
}

/** Starts the screen the app asked for last, as Android would. */
inline fun <reified A : Activity> open(): A = Robolectric.buildActivity(A::class.java, started<A>()).setup().get()

/** The app's start (MainActivity) with user [userId] logged in, then a tap on its title-bar button [viewId]. */
fun AppTest.fromMain(userId: Int?, viewId: Int): MainActivity {
    // A null userId skips the login, so the screen opens for a logged-out user.
    userId?.let { loginAs(it) }
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The !! fails when viewId is not in MainActivity's layout, and idle then runs the work the
    // click posted.
    main.findViewById<View>(viewId)!!.performClick()
    idle()
    return main
}

/** The profile screen as the user reaches it: app start, login, the title bar's "mine" button. */
fun AppTest.openMine(userId: Int = 1): com.ralnorix.gameplay.ui.page.main.MineActivity {
    fromMain(userId, R.id.title_mine)
    // open() builds the profile screen from the intent that the tap recorded.
    return open()
}

/** Fragment [cls] of the activity's pager once its view exists. */
fun <F : Fragment> AppTest.page(activity: FragmentActivity, cls: Class<F>): F {
    // Pager fragments are added before their views exist, so this waits until a fragment of this
    // class has a view.
    waitFor(cls.simpleName) { activity.supportFragmentManager.fragments.any { cls.isInstance(it) && it.view != null } }
    return activity.supportFragmentManager.fragments.filterIsInstance(cls).first()
}

fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.recycler_view)!!

@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.items(): List<T> = (adapter as BaseQuickAdapter<T, *>).data

/** The row at [pos] after the list is laid out on a phone-sized screen. */
fun RecyclerView.row(pos: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // A row outside the 1920-pixel height has no holder after layout, so the !! throws for it.
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

/** The last view showing [text] (dialogs are added on top, so the newest one's view comes last). */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    // Children are searched from last to first, so when several views share the text, the one
    // drawn on top wins.
    this is ViewGroup -> (childCount - 1 downTo 0).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Taps the view with [text], or the row holding it (DialogX dialogs live in the activity's window). */
fun Activity.tap(text: String) {
    idle()
    // The !! fails when no view shows the text. The loop then climbs to the first ancestor with a
    // click listener, which suits rows whose label is a plain TextView.
    var view: View? = window.decorView.withText(text)!!
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
    idle()
}
