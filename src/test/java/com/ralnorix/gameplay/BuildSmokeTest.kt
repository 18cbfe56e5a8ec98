package com.ralnorix.gameplay

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The build's smoke test: the packaged resources (app.ap_) and a library's R class load under Robolectric.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildSmokeTest {
    @Test
    fun resourcesLoad() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("app_name", res.getResourceEntryName(R.string.app_name))
        assertEquals("abc_action_bar_home_description",
            res.getResourceEntryName(androidx.appcompat.R.string.abc_action_bar_home_description))
    }
}
