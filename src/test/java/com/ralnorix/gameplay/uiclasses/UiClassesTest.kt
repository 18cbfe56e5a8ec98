package com.ralnorix.gameplay.uiclasses

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.image.AppStorage
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.widget.codeedit.VerificationCodeEditText
import com.ralnorix.gameplay.app.widget.wraplayout.WrapLayout
import com.ralnorix.gameplay.ui.page.login.LoginActivity
import dialog.ConfirmDialog
import guide.RecommendedGuideDialog
import login.safeLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import popup.GuidePopup
import task.TaskRunner
import v1.EmptyCallback
import v1.ErrorCallback
import v1.LoadingCallback
import v1.TimeoutCallback
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UiClassesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun wrapLayoutStartsANewLineWhenAChildDoesNotFit() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.horizontalSpacing, "10px")
            .addAttribute(android.R.attr.verticalSpacing, "5px")
            .build()
        val layout = WrapLayout(app, attrs)
        repeat(3) { layout.addView(View(app), ViewGroup.LayoutParams(100, 50)) }

        layout.measure(
            View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)

        assertEquals(50 + 5 + 50, layout.measuredHeight)
        val (a, b, c) = (0 until 3).map { layout.getChildAt(it) }
        assertEquals(listOf(0, 0), listOf(a.left, a.top))
        assertEquals(listOf(110, 0), listOf(b.left, b.top))
        assertEquals(listOf(0, 55), listOf(c.left, c.top))
        assertEquals(100, c.width)
    }

    @Test
    fun wrapLayoutCentresLinesWithGravity() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.gravity, "center_horizontal")
            .build()
        val layout = WrapLayout(app, attrs)
        layout.addView(View(app), ViewGroup.LayoutParams(100, 50))
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout.layout(0, 0, 300, layout.measuredHeight)
        assertEquals(100, layout.getChildAt(0).left)
    }

    @Test
    fun verificationCodeEditTextKeepsAtMostFiguresDigits() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.figures, "4")
            .build()
        val edit = VerificationCodeEditText(app, attrs)
        var seen = ""
        edit.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                seen = s.toString()
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
        edit.setText("123456")
        assertEquals("1234", edit.text.toString())
        assertEquals("1234", seen)

        edit.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        edit.layout(0, 0, 400, 100)
        edit.draw(Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun loadSirCallbacksUseTheStateLayouts() {
        assertEquals(R.layout.layout_loading, LoadingCallback().onCreateView())
        assertEquals(R.layout.layout_error, ErrorCallback().onCreateView())
        assertEquals(R.layout.layout_empty, EmptyCallback().onCreateView())
        assertEquals(R.layout.layout_error, TimeoutCallback().onCreateView())
    }

    @Test
    fun taskRunnerRunsOffTheMainThread() {
        val latch = CountDownLatch(1)
        var thread: Thread? = null
        TaskRunner.runTask {
            thread = Thread.currentThread()
            latch.countDown()
        }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertNotEquals(Looper.getMainLooper().thread, thread)
    }

    @Test
    fun safeLoginRunsTheBlockOnlyWhenLoggedIn() {
        var runs = 0
        AppStorage.setIsLogin(true)
        safeLogin { runs++ }
        assertEquals(1, runs)

        AppStorage.setIsLogin(false)
        safeLogin { runs++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
        // Logged out: the login flow starts instead (the one-key stand-in fails over to the SMS page).
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(LoginActivity::class.java.name, started.component?.className)
    }

    @Test
    fun recommendedGuideMarksItselfShownAndStepsToTheEnd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertFalse(AppStorage.isRecommendedGuideShown())
        val dialog = RecommendedGuideDialog(activity)
        dialog.setStep(0)
        dialog.show()
        assertTrue(AppStorage.isRecommendedGuideShown())
        assertTrue(dialog.isShowing)

        val next = dialog.findViewById<TextView>(R.id.tv_next)!!
        repeat(4) { next.performClick() }
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.iv_pic)!!.visibility)
        next.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun guidePopupMarksItselfShownAndClosesOnTap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertFalse(AppStorage.isStrategyGuideShown())
        val popup = GuidePopup(activity)
        popup.setGuideType(1)
        popup.show()
        assertTrue(AppStorage.isStrategyGuideShown())
        popup.window!!.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).performClick()
        assertFalse(popup.isShowing)
    }

    private fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    @Test
    fun confirmDialogRunsOnOkOnlyFromTheOkButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var oks = 0
        ConfirmDialog.show(activity, "删除回复", "确定要删除该条回复吗？", "取消", "确定") { oks++ }
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        assertNotNull(findText(decor, "删除回复"))
        assertNotNull(findText(decor, "确定要删除该条回复吗？"))
        findText(decor, "取消")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, oks)

        ConfirmDialog.show(activity, "删除回复", "确定要删除该条回复吗？", "取消", "确定") { oks++ }
        shadowOf(Looper.getMainLooper()).idle()
        findText(activity.window.decorView, "确定")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, oks)
    }
}
