/*
 * Tests the game download button against Aria's download engine and the files served by the test
 * server, checking the button's label and Aria's stored record after each click. page() sets
 * androidOpen to 1 on the chosen game before building the activity, so the page offers a download,
 * and waits for the game's title. DeviceKit.readyToDownload runs before each test, and
 * DeviceKit.answerPermissions answers the storage request after the first click. The tests also
 * cover an installed game, a game with no file, channel rows and the My games download list.
 */
package com.ralnorix.gameplay.ui.page.game

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.data.model.enmus.GameClassifyType
import com.ralnorix.gameplay.ui.adapter.MyDownloadGameAdapter
import com.ralnorix.gameplay.ui.page.mine.MyGameCollectionActivity
import com.ralnorix.gameplay.ui.page.mine.MyGameDownloadFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import provider.AppViewModelProvider

// The game download button (DownloadBtn) against the stand-in's files: by Aria's state a click downloads, stops,
// resumes, retries, installs or opens, and the label follows the state; the storage permission comes first.
// Channel rows' button opens the game page; My games lists the downloaded games from Aria's tasks.
class GameDownloadJobsTest : AppTest() {

    /**
     * Resolved on each access to the Robolectric application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun phone() = DeviceKit.readyToDownload()

    /** The game page with downloads open for the game (the shipped games have android_open 0). */
    private fun page(gameId: Int): GameDetailActivity {
        // The change and the name lookup happen together under the store's lock, before the page
        // requests the game.
        val name = synchronized(server.store) { server.store.game(gameId).apply { androidOpen = 1 }.name }
        // setup runs the activity through create, start and resume, so the page has started
        // loading when it returns.
        val page = Robolectric.buildActivity(GameDetailActivity::class.java,
            Intent(app, GameDetailActivity::class.java).putExtra("gameId", gameId)).setup().get()
        waitFor("game $gameId") { page.mViewBind.gameName.text == name }
        return page
    }

    /**
     * The state text lives in the button's inner download_btn TextView; !! fails at once if that
     * view is missing.
     */
    private val GameDetailActivity.label get() = mViewBind.gameDownloadBtn.findViewById<TextView>(R.id.download_btn)!!

    /** Aria's record of [file], which a click reads (it is stored a moment after the label changes). */
    private fun record(file: String) = Aria.download(this).getDownloadEntity("${server.url()}/download/$file")?.firstOrNull()

    /**
     * Keeps only the intents whose type is the APK MIME type, that is, the ones handed to the
     * package installer.
     */
    private fun installs(intents: List<Intent>) = intents.filter { it.type == "application/vnd.android.package-archive" }

    @Test
    fun gamePageButtonDownloadsStopsResumesAndInstalls() {
        // Slow enough that the stop click lands while the download is still running.
        synchronized(server.store) { server.store.fileBytesPerSecond = 16 * 1024 } // a slow line: 4 s for the 64 KB
        val page = page(2)
        val button = page.mViewBind.gameDownloadBtn
        assertEquals("下载", page.label.text)
        button.performClick()
        // The download starts only once the permission request is answered with allow.
        DeviceKit.answerPermissions(page, allow = true)
        // The regex needs a first digit of 1 to 9, so "下载中37%" matches and "下载中0%" does not;
        // Aria's record must also report state 4, so the running state is stored and not only
        // shown.
        waitFor("the download") { Regex("下载中[1-9]\\d*%").matches(page.label.text) && record("jisu.apk")?.state == 4 }
        button.performClick()
        // The second click stops the task: the label starts with "暂停" and the record reports state
        // 2.
        waitFor("the stop") { page.label.text.startsWith("暂停") && record("jisu.apk")?.state == 2 }
        // The third click resumes, and the download then runs to the end and hands the file to the
        // installer.
        button.performClick()
        val started = mutableListOf<Intent>()
        // Intents are kept across polls, because a later call to started in this test sees only
        // the new install.
        waitFor("the installer") { started.addAll(DeviceKit.started()); installs(started).isNotEmpty() }
        assertEquals("下载完成", page.label.text)

        // Downloaded: a click hands the file to the installer again.
        waitFor("Aria's record") { record("jisu.apk")?.isComplete == true }
        // 65536 bytes is the whole 64 KB file, so the resumed download finished without losing or
        // repeating bytes.
        assertEquals(65536, File(record("jisu.apk")!!.filePath).length())
        button.performClick()
        // Exactly one new installer intent, so the click reused the finished file and did not
        // download again.
        assertEquals(1, installs(DeviceKit.started()).size)

        // My games lists the downloaded game.
        val games = Robolectric.buildActivity(MyGameCollectionActivity::class.java).setup().get()
        // Page index 1 is the download tab of My games.
        games.mViewBind.viewPager.currentItem = 1
        // Every step uses ?. so a fragment or list that is not there yet keeps the wait going
        // instead of throwing.
        waitTicking("the downloaded games") {
            games.supportFragmentManager.fragments.filterIsInstance<MyGameDownloadFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1
        }
        val list = games.supportFragmentManager.fragments.filterIsInstance<MyGameDownloadFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The single row is game 2, the one just downloaded.
        assertEquals(2, ((list.adapter as MyDownloadGameAdapter).data[0] as SimpleGameBean).id)
    }

    @Test
    fun storagePermissionComesFirstAndAFailedDownloadIsRetried() {
        // With the file gone, the server cannot serve jisu.apk and the download fails.
        synchronized(server.store) { server.store.downloadFiles.remove("jisu.apk") }
        val page = page(2)
        val button = page.mViewBind.gameDownloadBtn
        button.performClick()
        // A refused permission shows the toast, and no download request reaches the server.
        DeviceKit.answerPermissions(page, allow = false)
        assertEquals("缺少必要权限，无法进行下载", DeviceKit.toast())
        assertTrue(server.logLines().none { "/download/" in it })

        button.performClick()
        DeviceKit.answerPermissions(page, allow = true)
        // The failure shows on the label, and Aria's record reports state 0.
        waitFor("the failure") { page.label.text == "下载失败" && record("jisu.apk")?.state == 0 }
        synchronized(server.store) { server.store.downloadFiles.add("jisu.apk") }
        // Once the file is back, a click on the failed button retries the download to completion.
        button.performClick()
        waitFor("the retried download") { page.label.text == "下载完成" }
    }

    @Test
    fun aButtonBoundToAnotherGameNoLongerShowsTheFirstOnesDownload() {
        synchronized(server.store) { server.store.fileBytesPerSecond = 16 * 1024 }
        val page = page(2)
        val button = page.mViewBind.gameDownloadBtn
        button.performClick()
        DeviceKit.answerPermissions(page, allow = true)
        // Waits until the first game's download shows real progress before the button is rebound.
        waitFor("the download") { Regex("下载中[1-9]\\d*%").matches(page.label.text) }
        // bound again, as a list row is, to a game not downloaded
        button.bindDownload(page, "${server.url()}/download/micheng.apk", "com.example.micheng", true)
        val label = page.label.text.toString()
        // The progress comes from the shared download view model, so the first task keeps
        // reporting while the button shows the other game.
        val task = AppViewModelProvider.downloadViewModel().downloadTask
        val percent = task.value!!.percent
        // A growing percent proves updates are still arriving, so the unchanged label means the
        // button filters them out.
        waitFor("more of the download") { task.value!!.percent > percent }
        assertEquals(label, page.label.text.toString())
        // Stops the still running task so it does not continue into later tests.
        Aria.download(this).stopAllTask()
    }

    @Test
    fun installedGameOpensRowsOpenTheGamePageAndNoFileSaysSo() {
        // Registers the package and a launcher activity with Robolectric's package manager, so the
        // button treats game 3 as installed and can resolve its launch intent.
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "com.example.nongchang" })
        val launcher = ComponentName("com.example.nongchang", "com.example.nongchang.Main")
        packages.addActivityIfNotPresent(launcher)
        packages.addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val installed = page(3)
        // An installed game's label is "打开" instead of a download state.
        assertEquals("打开", installed.label.text)
        installed.mViewBind.gameDownloadBtn.performClick()
        // The click starts exactly the registered launcher component.
        assertEquals(launcher, DeviceKit.started().single().component)

        // With no Android URL, a click shows the empty-content toast instead of downloading.
        synchronized(server.store) { server.store.game(4).androidUrl = null }
        val noFile = page(4)
        noFile.mViewBind.gameDownloadBtn.performClick()
        assertEquals("下载内容为空", DeviceKit.toast())

        // A channel row's button opens the game's page.
        GameChannelActivity.start(noFile, GameClassifyType.Tag, "全部")
        val channel = Robolectric.buildActivity(GameChannelActivity::class.java, DeviceKit.started().single()).setup().get()
        lateinit var rows: RecyclerView
        // rows is assigned inside the poll because the channel list is filled only after its data
        // loads.
        waitFor("the channel rows") {
            rows = channel.window.decorView.findViewById(R.id.recycler_view)!!
            (rows.adapter?.itemCount ?: 0) > 0
        }
        // Lays the list out at phone size so row 0 is bound before it is looked up.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val first = (rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as SimpleGameBean
        // The row's download button opens the game page for that row's game instead of
        // downloading, and the intent carries first.id.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.game_download)!!.performClick()
        val opened = DeviceKit.started().single()
        assertEquals(GameDetailActivity::class.java.name, opened.component?.className)
        assertEquals(first.id, opened.getIntExtra("gameId", 0))
    }
}
