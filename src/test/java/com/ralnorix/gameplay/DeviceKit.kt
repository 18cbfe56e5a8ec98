/*
 * Gives Robolectric tests what the app gets from a phone. It walks the view tree to collect
 * visible texts and find views by their text, taps the nearest clickable ancestor, and reads the
 * latest toast and the started activities. It also answers the runtime permission dialog, resets
 * process-wide statics before a test (utilcodex, FileProvider's cache, Aria's singletons), and
 * routes http URLs to OkHttp's HttpURLConnection. Most actions end with idle(), so main-looper
 * work they post has run before the caller asserts. ShadowExitApp replaces AppUtils.exitApp, so
 * leaving the app finishes the activities and bumps a counter instead of ending the JVM.
 */
package com.ralnorix.gameplay

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import okhttp3.OkHttpClient
import okhttp3.OkUrlFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Modifier
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

// What a phone gives the app and Robolectric does not (issue 6's tests and StartApp): the user's answers
// to permission requests, install-time permissions, free storage, Android's HttpURLConnection, a new
// process per test (utilcodex, FileProvider, Aria), and the end of the process on AppUtils.exitApp.
object DeviceKit {

    /**
     * Read on every use, so it is always the Application Robolectric made for the current test and
     * never one kept from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs every task already due on the main looper, so callbacks and UI updates posted by the
     * last action are done before anything is checked.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts shown under [root], in drawing order (hidden views left out). */
    fun texts(root: View): List<String> = when {
        // A hidden view hides its whole subtree: nothing under an INVISIBLE or GONE view is
        // collected.
        root.visibility != View.VISIBLE -> emptyList()
        // Buttons and EditTexts are TextViews too, so their texts count as well.
        root is TextView -> listOf(root.text.toString())
        // Depth-first in child index order; children [TextView "A", GONE group, TextView "B"] give
        // ["A", "B"].
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Starts at the decor view, so anything added to the window counts, not only the content
     * layout.
     */
    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The shown view with text [text] (a button of a DialogX dialog, a tab...). */
    fun view(root: View, text: String): View? = when {
        // As in texts, a hidden subtree is never searched, so a matching view under an invisible
        // parent gives null.
        root.visibility != View.VISIBLE -> null
        // Whole-text, exact match; the first match in depth-first order wins.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { view(root.getChildAt(it), text) }
        else -> null
    }

    /** A tap on [view]: the click goes to the view or the nearest parent that takes clicks. */
    fun tap(view: View) {
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        // Lets work posted by the click finish before the caller looks at the screen.
        idle()
    }

    /**
     * On a miss, the failure message lists the visible texts, so it shows what the screen held
     * instead.
     */
    fun click(activity: Activity, text: String) =
        tap(requireNotNull(view(activity.window.decorView, text)) { "no \"$text\" in ${texts(activity)}" })

    fun toast(): String? {
        // Pending work runs first, because a toast shown from a posted callback would not exist
        // yet.
        idle()
        // A plain toast gives its text directly; a toast with a custom view has no text, so the
        // visible texts of its view are joined with spaces.
        return ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString(" ") }
    }

    /** The screens the app asked Android to start since the last look, oldest first (not the permission dialog). */
    fun started(): List<Intent> {
        // Idles first so starts made by posted work are recorded.
        idle()
        // nextStartedActivity removes each intent it returns and gives null once none are left, so
        // this empties the record; the next call sees only later starts. Permission requests are
        // recorded as started intents with that action and are dropped, so only the app's own
        // screens remain.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            .filter { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
    }

    /** The user answers the system's permission dialog on [activity]: Android grants, then reports. */
    fun answerPermissions(activity: Activity, allow: Boolean) {
        // Only the most recent request is answered; the call fails if the activity never asked.
        val request = requireNotNull(shadowOf(activity).lastRequestedPermission) { "no permission asked" }
        // The grant comes before the callback, so a checkSelfPermission inside
        // onRequestPermissionsResult already sees it.
        if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; every requested
        // permission gets the same answer.
        val result = if (allow) 0 else -1
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    /**
     * What a new process of the app has on a phone, while Robolectric runs every test in one process:
     * mounted storage, utilcodex bound to this test's Application (done at process start by the manifest's
     * UtilsFileProvider, which Robolectric does not create), FileProvider's roots of this test's
     * folders, and Aria's state (context, database, queues, listeners, kept in statics made once per
     * process) made afresh for this Application.
     */
    fun newProcess() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // else Aria logs to ./nulllog
        // Rebinds utilcodex to this test's Application instead of the one from the test that ran
        // before.
        Utils.init(app)
        // FileProvider keeps one path strategy per authority in the static sCache; clearing it
        // makes the next lookup read the roots of this test's folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        // For each listed class, static non-final fields typed as the class itself or as Context
        // are set to null; final statics and other fields are left as they are.
        for (name in ariaSingletons) {
            val cls = Class.forName("com.arialyy.aria.$name")
            cls.declaredFields.filter {
                Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) &&
                    (it.type == cls || it.type == Context::class.java)
            }.forEach { it.isAccessible = true; it.set(null, null) }
        }
        // Must come after the reset, so the singletons are built anew around this Application.
        Aria.init(app)
    }

    /**
     * A phone ready to download: the manifest's INTERNET granted at install, free space on the storage,
     * and, until the test ends, Android's HttpURLConnection (OkHttp's, which reads header names
     * case-insensitively as Aria needs; the JVM's keeps the stand-in's "Content-length" as sent).
     */
    fun readyToDownload() {
        // Granted directly, since INTERNET is never asked for at runtime.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Reports 10,000 blocks in total, free and available under the external cache dir, so a
        // free-space check before downloading passes.
        ShadowStatFs.registerStats(app.externalCacheDir, 10_000, 10_000, 10_000)
        // The handler reads this property on every openConnection, so OkHttp is used only while it
        // is set.
        System.setProperty(ANDROID_HTTP, "on")
        // URL.setURLStreamHandlerFactory can be set only once per JVM, and a second call throws an
        // Error, which is swallowed. The handler already installed keeps working because it reads
        // the property, not state of one test.
        try {
            val java = URL("http://localhost/") // made before the factory: keeps the JVM's own handler
            // One OkHttp client serves every connection made through this handler.
            val android = OkUrlFactory(OkHttpClient())
            // Only http is routed; returning null for other protocols leaves the JVM's default
            // handlers in place.
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "http") null else object : URLStreamHandler() {
                    // Without the property, the URL is rebuilt relative to java, which carries the
                    // JVM's default handler, so the call does not loop back into this handler.
                    override fun openConnection(url: URL): URLConnection =
                        if (System.getProperty(ANDROID_HTTP) != null) android.open(url)
                        else URL(java, url.toExternalForm()).openConnection()
                }
            }
        } catch (alreadySet: Error) {
        }
    }

    /** JVM-wide (Robolectric gives each test configuration its own copy of this class). */
    const val ANDROID_HTTP = "devicekit.androidHttp"

    /**
     * Names under com.arialyy.aria; a wrong name makes Class.forName throw and newProcess fail.
     */
    private val ariaSingletons = listOf(
        "core.AriaManager", "core.AriaConfig", "core.config.Configuration", "orm.SqlHelper", "orm.DelegateWrapper",
        "orm.DelegateManager", "core.queue.DTaskQueue", "core.queue.pool.DLoadSharePool",
        "core.scheduler.TaskSchedulers", "core.scheduler.FailureTaskHandler", "core.manager.ThreadTaskManager",
        "core.manager.TaskWrapperManager", "core.command.CommandManager", "core.event.EventMsgUtil"
    )
}

/** AppUtils.exitApp ends the process (System.exit); here it closes the screens and counts. */
@Implements(AppUtils::class)
class ShadowExitApp {
    companion object {
        /**
         * Never reset, so tests compare it with the value they read before acting.
         */
        var exits = 0

        @JvmStatic
        @Implementation
        fun exitApp() {
            // Finishing every activity lets a test see isFinishing become true where the process
            // would have ended.
            ActivityUtils.finishAllActivities()
            exits++
        }
    }
}
