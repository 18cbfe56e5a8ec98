/*
 * Splash screen that, on a cold start, fetches the app config, asks for privacy consent on the
 * first launch, then sets up the third-party SDKs and opens MainActivity. If MainActivity is
 * already in the back stack, the launch only resolves the incoming link. getWebData resolves links
 * in the intent data through MobclickLink and either routes them at once or parks them in the
 * event view model's webData. initApp runs only after consent, and its permission callback does
 * the SDK setup in a fixed order that ends in goMain. Results are shared through App fields and
 * AppStorage flags.
 */
package com.ralnorix.gameplay.ui.page.login

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.AppUtils
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.event.AppViewModel
import com.ralnorix.gameplay.data.model.bean.AppConfigBean
import com.ralnorix.gameplay.data.model.bean.WebDataBean
import com.ralnorix.gameplay.databinding.ActivityFlashBinding
import com.ralnorix.gameplay.ui.page.MainActivity
import com.hjq.http.EasyHttp
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.IOSStyle
import com.mob.MobSDK
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener

import app.api.ConfigApi
import network.request
import com.permissionx.guolindev.PermissionX
import provider.AppViewModelProvider
import app.router.route
import app.image.AppStorage
import util.getChannel
import util.getDeviceInfo

import java.util.HashMap

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FlashActivity : BaseActivity<BaseViewModel, ActivityFlashBinding>() {

    /**
     * App.oaid is stored only when UMConfigure calls back, so it may still be unset when this
     * returns; deviceInfo is assigned directly.
     */
    private fun getPhoneCode() {
        UMConfigure.getOaid(this) { oaid ->
            App.oaid = oaid
        }
        App.deviceInfo = getDeviceInfo(1)
    }

    /**
     * Does nothing unless the intent carries a data URI. A resolved link is routed at once, and
     * this screen finishes, when MainActivity is open; otherwise the WebDataBean is posted and
     * waits in LiveData until observed. onInstall is ignored, and an error finishes this screen
     * only when MainActivity is open, so a cold start carries on through the splash flow.
     */
    private fun getWebData(intent: Intent) {
        intent.data?.run {
            MobclickLink.handleUMLinkURI(this@FlashActivity, intent.data, object : UMLinkListener {
                override fun onLink(path: String?, paramsMap: HashMap<String, String>?) {
                    val webData = WebDataBean(path, paramsMap)
                    if (appOpen()) {
                        route(webData, this@FlashActivity, true)
                        finish()
                    } else {
                        AppViewModelProvider.eventViewModel().webData.postValue(webData)
                    }
                }

                override fun onInstall(paramsMap: HashMap<String, String>?, uri: Uri?) {}
                override fun onError(error: String?) {
                    if (appOpen()) {
                        finish()
                    }
                }
            })
        }
    }

    private fun goMain() {
        MainActivity.start(this)
        finish()
    }

    /**
     * Runs after consent. A logged-in user's info is requested before the permission prompt. The
     * callback ignores whether READ_PHONE_STATE was granted, so the setup and goMain run either
     * way. secPreLogin runs only for logged-out users, after MobSDK receives the policy grant.
     */
    private fun initApp() {
        getWebData(intent)
        if (AppStorage.isLogin()) {
            AppViewModelProvider.appViewModel().getUserInfo()
        }
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_PHONE_STATE)
            .request { _, _, _ ->
                MobSDK.submitPolicyGrantResult(true)
                if (!AppStorage.isLogin()) {
                    AppViewModelProvider.appViewModel().secPreLogin()
                }
                CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
                initUmeng()
                regToWx()
                initQqOpenSdk()
                getPhoneCode()
                goMain()
            }
    }

    /**
     * QqLoginActivity reaches App.tencent only through safe calls, so QQ login does nothing until
     * this has stored an instance.
     */
    private fun initQqOpenSdk() {
        Tencent.setIsPermissionGranted(true)
        App.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.instance.applicationContext, "com.ralnorix.gameplay.fileProvider")
    }

    /**
     * The policy grant is submitted before UMConfigure.init, and the channel comes from
     * getChannel.
     */
    private fun initUmeng() {
        val appKey = "YOUR_UMENG_APP_KEY"
        UMConfigure.submitPolicyGrantResult(applicationContext, true)
        UMConfigure.init(this, appKey, getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * Registers with WeChat now, and again whenever WeChat sends its refresh broadcast; the
     * receiver is bound to this activity.
     */
    private fun regToWx() {
        App.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        App.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                App.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    private fun showAgreeDialog(appConfig: AppConfigBean) {
        // Only the first launch shows the dialog; later launches go straight to initApp.
        if (!AppStorage.isFirst()) {
            initApp()
            return
        }
        val dialog = MessageDialog(
            resources.getString(R.string.intimate),
            null,
            resources.getString(R.string.intimate_ok),
            resources.getString(R.string.intimate_cancel)
        )
        dialog.setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_intimate) {
            override fun onBind(dialog: MessageDialog, v: View) {
                val content = v.findViewById<TextView>(R.id.content)
                val text = getString(R.string.intimate_content)
                // The first 《 starts the privacy policy link, the last one the user agreement link
                val span = SpannableStringBuilder().apply {
                    append(text)
                    // Each link covers the six characters that start at a 《. With 《 at index 10,
                    // the span runs from 10 to 16, end exclusive. If the text holds only one 《,
                    // both spans cover the same range.
                    text.indexOf("《").let { setSpan(PrivacyClickSpan(this@FlashActivity, appConfig), it, it + 6, 0) }
                    text.lastIndexOf("《").let { setSpan(UserAgreementClickSpan(this@FlashActivity, appConfig), it, it + 6, 0) }
                }
                // Without LinkMovementMethod, taps would not reach the ClickableSpans.
                content.movementMethod = LinkMovementMethod.getInstance()
                content.setText(span, TextView.BufferType.SPANNABLE)
            }
        })
        dialog.setStyle(IOSStyle.style())
        // The first-launch flag is cleared only on accepting, so only acceptance stops the dialog
        // from coming back.
        dialog.setOkButton { _, _ ->
            AppStorage.setIsFirst(false)
            initApp()
            false
        }.setCancelButton { _, _ ->
            finish()
            AppUtils.exitApp()
            false
        }
        dialog.show()
    }

    override fun createObserver() {
    }

    /**
     * If MainActivity is already open, this launch only delivers a link, so the config fetch and
     * consent are skipped. If the config request fails, the consent still goes through
     * showAgreeDialog, with the last stored config or, on a first launch, empty links.
     */
    override fun initData() {
        if (!appOpen()) {
            request({
                EasyHttp.get(this@FlashActivity)
                    .api(ConfigApi())
                    .execute(AppConfigResponse())
            }, {
                AppStorage.setAppConfig(it)
                showAgreeDialog(it)
            }, {
                showAgreeDialog(AppStorage.appConfig ?: AppConfigBean("", ""))
            })
        } else {
            getWebData(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Centres the logo for a height of 160. For example, if ScreenUtils.getScreenHeight() returns 1920, the top
        // margin is (1920 - 160) / 2 = 880.
        val topMargin = (ScreenUtils.getScreenHeight() - 160) / 2
        (mViewBind.flashLogo.layoutParams as FrameLayout.LayoutParams).setMargins(0, topMargin, 0, 0)
        // Changing the LayoutParams object in place does not start a layout pass, so the new
        // margin needs this call.
        mViewBind.flashLogo.requestLayout()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A link delivered to this existing instance takes the same getWebData path as a fresh
        // launch.
        intent?.run {
            getWebData(this)
        }
    }

    /**
     * A MainActivity in the back stack counts as the app already running, which decides whether a
     * link is routed now or posted for later.
     */
    private fun appOpen(): Boolean {
        return ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
    }
}
