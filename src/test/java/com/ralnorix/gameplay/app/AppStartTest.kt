package com.ralnorix.gameplay.app

import androidx.lifecycle.Lifecycle
import app.api.UpgradeApi
import app.api.UserDetailApi
import app.image.AppStorage
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kingja.loadsir.core.LoadSir
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.UpdateBean
import com.ralnorix.gameplay.data.model.bean.UserInfoBean
import network.NetworkError
import network.request
import network.setOnLoginExpiredListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.ralnorix.gameplay.AppTest
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import provider.AppViewModelProvider

// App starts under Robolectric with what the screens take as ready, and its request layer talks to
// the server stand-in.
class AppStartTest : AppTest() {

    @Test
    fun appSetsUpItsParts() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.instance)
        assertEquals(Lifecycle.State.RESUMED, App.instance.lifecycle.currentState)
        assertTrue(AppStorage.isFirst())
        assertNotNull(LoadSir.getDefault())
        assertSame(AppViewModelProvider.appViewModel(), AppViewModelProvider.appViewModel())
        assertSame(AppViewModelProvider.eventViewModel(), AppViewModelProvider.eventViewModel())
        assertEquals(0, AppViewModelProvider.eventViewModel().homeTabIndex.value)
    }

    @Test
    fun requestDeliversDataOrError() {
        var update: UpdateBean? = null
        App.instance.request({
            EasyHttp.get(App.instance).api(UpgradeApi()).execute(object : ResponseClass<ApiResponse<UpdateBean>>() {})
        }, { update = it })
        waitFor("the upgrade answer") { update != null }
        assertEquals(0, update!!.force)

        var expired = 0
        setOnLoginExpiredListener { expired++ }
        var error: NetworkError? = null
        App.instance.request({
            EasyHttp.get(App.instance).api(UserDetailApi()).execute(object : ResponseClass<ApiResponse<UserInfoBean>>() {})
        }, {}, { error = it })
        waitFor("the 401") { error != null && expired == 1 }
        assertEquals(401, error!!.errorCode)
    }
}
