/*
 * Drives the profile edit page under Robolectric against the test server, using AppTest's open,
 * waitFor, idle and tap helpers. The first test fills every field from the mine page and saves. It
 * then reads the user back from the app view model, which only shows the new name once the user
 * has been fetched again. The second test checks that a too-recent birthday is pulled back to an
 * adult one.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.DeviceKit
import com.ralnorix.gameplay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import provider.AppViewModelProvider
import java.util.Calendar

// Edit profile (MineInfoEditActivity): avatar, name, profile, sex, birthday, save, the user fetched again.
class ProfileEditJobsTest : AppTest() {

    /**
     * month0 is zero-based, as DatePickerDialog.updateDate takes it, so (2000, 4, 6) shows as
     * 2000-05-06. The first idle lets the dialog appear before getLatestDialog reads it; the last
     * lets the OK listener's update land.
     */
    private fun pickBirthday(edit: MineInfoEditActivity, year: Int, month0: Int, day: Int) {
        edit.mViewBind.llUpdateBirthday.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(year, month0, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    @Test
    fun savedProfileReachesTheServerAndTheUserIsFetchedAgain() {
        openMine(1).mViewBind.tvEdit.performClick()
        val edit = open<MineInfoEditActivity>()
        val b = edit.mViewBind
        assertEquals(listOf("星光旅人", "男生"), listOf(b.etNick.text.toString(), b.tvSex.text.toString()))
        waitFor("avatars") { edit.headList?.size == 4 }

        b.llUpdateHeadimg.performClick()
        idle()
        // Clicks the third avatar (position 2), hence the head3.png checked below.
        edit.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)!!.row(2).performClick()
        b.llUpdateSex.performClick()
        edit.tap("女")
        pickBirthday(edit, 2000, 4, 6)
        b.etNick.setText("新名字")
        b.etProfile.setText("爱玩游戏")
        b.titleBar.getChildAt(2).performClick()

        waitFor("user fetched again") { AppViewModelProvider.appViewModel().userInfo.value?.nickname == "新名字" }
        val user = AppViewModelProvider.appViewModel().userInfo.value!!
        // Sex 2 comes from picking 女.
        assertEquals(listOf<Any?>(2, "2000-05-06", "爱玩游戏"), listOf(user.sex, user.birthday, user.profile))
        assertTrue(user.headimg!!.endsWith("head3.png"))
        assertEquals("修改成功", DeviceKit.toast())
        assertTrue(edit.isFinishing)
    }

    @Test
    fun birthdayKeepsTheUserAtLeast18() {
        loginAs(1)
        val edit = Robolectric.buildActivity(MineInfoEditActivity::class.java).setup().get()
        val now = Calendar.getInstance()
        pickBirthday(edit, now.get(Calendar.YEAR) - 5, 0, 1)
        val adult = "%d-%02d-%02d".format(now.get(Calendar.YEAR) - 18, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        assertEquals(adult, edit.mViewBind.tvBirthday.text.toString())
    }
}
