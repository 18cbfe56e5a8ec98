/*
 * Drives one full launch of the app under Robolectric against ApiServer. It reads the server URL
 * from the manifest's meta-data, starts ApiServer on that port and copies the game names and news
 * titles it serves. Then it starts the launcher activity, accepts consent and permissions, follows
 * the MainActivity that gets started and switches tabs. Each stage waits with until() for text
 * from that data, then shot() renders the activity window and its open dialogs to a PNG and prints
 * their texts. The server is stopped in finally, so a failed stage does not leave the port bound.
 */
package com.ralnorix.gameplay

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer
import java.io.File

/**
 * Starts the app as its host does, under Robolectric: the Application of the manifest, then the launcher
 * activity, with the server stand-in on the port of the app's own setting (meta-data server_url). It follows
 * the app's start (config, first-launch consent accepted as a user would, MainActivity and its two tabs),
 * saves a PNG of each screen it reaches to target/screens (or -Dscreens=<dir>) and prints the texts shown.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    /**
     * Read on each use, so it is the Application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One folder for every shot, created when the test object is built; -Dscreens overrides the
     * default.
     */
    private val screens = File(System.getProperty("screens", "target/screens")).apply { mkdirs() }

    @Test
    fun start() {
        // !! fails at once if the manifest lacks server_url; only the port of that URL is used.
        val serverUrl = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("server_url")!!
        val server = ApiServer.start(Uri.parse(serverUrl).port)
        server.echo = false
        // Copied under the store's lock before the app starts; these are the texts a loaded home
        // tab and news tab must show.
        val (games, news) = synchronized(server.store) { server.store.games.map { it.name } to server.store.news.map { it.title } }
        try {
            val flash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Consent comes first; the permission request answered below follows the tap on 同意.
            until("the consent dialog") { DeviceKit.view(flash.window.decorView, "同意") != null }
            shot("1-consent", flash)
            DeviceKit.click(flash, "同意")
            DeviceKit.answerPermissions(flash, allow = true)
            shot("1-flash", flash)

            // single() requires the flash screen to have started exactly one screen, which is then
            // built as the main one.
            val main = start(DeviceKit.started().single())
            // Any shown text equal to a game name from the server proves the home list came from
            // it.
            until("the home cards") { DeviceKit.texts(main).any { it in games } }
            screen("2-home", main)
            DeviceKit.click(main, "攻略")
            until("the news list") { DeviceKit.texts(main).any { it in news } }
            screen("3-news", main)
        } finally {
            server.stop()
        }
    }

    /**
     * The cast from Class<*> is unchecked; the intent's component names an Activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Runs the main looper until [done] (requests run on their threads), then a moment more for the images. */
    private fun until(what: String, done: () -> Boolean) {
        // 800 rounds of 25 ms give a stage about 20 s before the check fails.
        var left = 800
        while (!done()) {
            check(--left > 0) { "the app did not reach $what" }
            DeviceKit.idle()
            Thread.sleep(25)
        }
        // After done, a further 60 × 25 ms (about 1.5 s) of idling lets images loaded on other
        // threads reach the views before the shot.
        repeat(60) { DeviceKit.idle(); Thread.sleep(25) }
    }

    /** A screen: its picture, and when a first-launch guide covers it, the user taps through the guide first. */
    private fun screen(name: String, activity: Activity) {
        // The screen is saved as first shown, with the guide still over it.
        shot(name, activity)
        // Only dialogs still showing count, since the list also holds dialogs already closed.
        val guides = ShadowDialog.getShownDialogs().filter { it.isShowing }
        if (guides.isEmpty()) return
        for (guide in guides) {
            // Taps 下一步 while the guide has one, otherwise the first child of its content; the loop
            // ends only when the guide stops showing.
            while (guide.isShowing) {
                val root = guide.window!!.decorView
                DeviceKit.tap(DeviceKit.view(root, "下一步") ?: root.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
            }
        }
        shot("$name-guide-closed", activity)
    }

    /** Saves the activity's window (its DialogX dialogs are in it) with the dialog windows shown over it. */
    private fun shot(name: String, activity: Activity) {
        // The bitmap has the display size of the qualifiers: w360dp-h640dp at xhdpi (×2) gives 720
        // × 1280 px.
        val metrics = activity.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The activity window comes first and each showing dialog after it, so dialogs are drawn
        // on top in that order.
        val windows = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        for (window in windows) {
            // Each window is measured and laid out to exactly the bitmap's size before drawing, so
            // every window fills the whole picture.
            window.measure(View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.EXACTLY))
            window.layout(0, 0, bitmap.width, bitmap.height)
            window.draw(canvas)
        }
        // The quality 100 is ignored for PNG, which is lossless.
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name (${activity.javaClass.simpleName}) -> ${File(screens, "$name.png")}")
        // Blank texts are dropped from the printout.
        windows.flatMap { DeviceKit.texts(it) }.filter { it.isNotBlank() }.forEach { println("   $it") }
    }
}
