/*
 * Runs the account flows: one-tap carrier login and phone binding through SecVerify, SMS code
 * login, WeChat and QQ login or account binding, phone change and profile loading. goLogin and
 * goBindPhone build the SecVerify page settings, start verification and send the returned carrier
 * token to the server. On failure, when mobile data is off or when the user switches method, they
 * fall back to LoginActivity with type 1 (login) or 2 (bind). Successful logins go through
 * loginSuccess, which stores the token and then either loads the profile or chains straight into
 * goBindPhone. The login requests first wait for an asynchronous share-user-id lookup before
 * anything is sent. The isAgreeChecked flag is shared between the checkbox callback and the custom
 * icon click handler.
 */
package com.ralnorix.gameplay.app.event

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.api.BindPhoneApi
import app.api.ChangePhoneApi
import app.api.OneKeyLoginApi
import app.api.PhoneLoginApi
import app.api.ThirdWebBindApi
import app.api.ThirdWebCallbackApi
import app.api.UserDetailApi
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.AppConfigBean
import com.ralnorix.gameplay.data.model.bean.QQLoginResp
import com.ralnorix.gameplay.data.model.bean.UserInfoBean
import com.ralnorix.gameplay.data.model.bean.WxLoginResp
import com.ralnorix.gameplay.ui.page.login.LoginActivity
import com.ralnorix.gameplay.ui.page.login.QqLoginActivity
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kunminx.architecture.domain.message.MutableResult
import com.mob.secverify.CustomUIRegister
import com.mob.secverify.PreVerifyCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.UiSettings
import com.mob.secverify.datatype.VerifyResult
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.analytics.MobclickAgent
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import network.request
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.jessyan.autosize.utils.AutoSizeUtils
import app.image.AppStorage

class AppViewModel : BaseViewModel() {

    /**
     * Null is allowed so a logged-out state can be represented; the value comes from storage in
     * init.
     */
    var userInfo = MutableResult.Builder<UserInfoBean?>().setAllowNullValue(true).create()
    /**
     * Holder typed as the same WxLoginResp shape that wxLoginByNative serializes into the WeChat
     * request state.
     */
    var wxLoginRespLD = MutableResult<WxLoginResp>()
    var qqLoginRespLD = MutableResult<QQLoginResp>()
    var appConfig = MutableResult.Builder<AppConfigBean?>().setAllowNullValue(true).create()
    /**
     * Mirrors the agreement checkbox on the SecVerify page: written by the callback from
     * secPageCallBack, read as the checkbox default on the next page build and checked before the
     * QQ/WeChat icons act. Starts false, so the icons only show a tip until the box is ticked.
     */
    private var isAgreeChecked = false

    /**
     * Seeds both holders from storage so observers see the persisted user and config as soon as
     * the view model exists.
     */
    init {
        userInfo.value = AppStorage.getUser()
        appConfig.value = AppStorage.appConfig
    }

    /**
     * 通过反射判断移动数据是否开启，反射失败时视为可用
     *
     * @return `true`: 可用<br></br>`false`: 不可用
     */
    private fun isMobileEnabled(): Boolean {
        // Any exception here (method missing, access refused, wrong result type) is swallowed and
        // the method answers true, so a failed probe still tries the one-tap path rather than
        // going straight to LoginActivity.
        try {
            //利用反射拿到 ConnectivityManager 的 getMobileDataEnabled 方法
            val method = ConnectivityManager::class.java.getDeclaredMethod("getMobileDataEnabled")
            // The method is looked up with getDeclaredMethod, so access is forced before invoking
            // it.
            method.isAccessible = true
            //获取 ConnectivityManager 服务对象
            val service: ConnectivityManager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            //反射执行 getMobileDataEnabled()
            return method.invoke(service) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception.
        return true
    }

    /**
     * Registers the checkbox callback and the two custom icons before building the settings, so
     * the page that goLogin opens has them attached. Sizes and offsets are passed as plain numbers
     * to SecVerify. The agreement URLs come from the stored config and are null when no config was
     * saved.
     */
    private fun secLoginUiSetting(): UiSettings {
        secPageCallBack()
        setLoginCustomUI()
        val secUIBuilder = UiSettings.Builder()
        secUIBuilder.setImmersiveTheme(true)
                //沉浸式效果开关
                .setImmersiveStatusTextColorBlack(true)
                //logo区域设置
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoOffsetY(80)

                //号码栏区域设置
                .setNumberColorId(R.color.text_3)
                .setNumberSizeId(28)
                .setNumberOffsetY(220)

                //【切换其他方式】控件设置
                .setSwitchAccTextSize(14)
                .setSwitchAccColorId(R.color.text_9)
                .setSwitchAccText(R.string.sec_switch_acc_text)
                .setSwitchAccOffsetY(383)

                //复选框
                .setCheckboxImgId(R.drawable.check_box_bg)
                .setCheckboxDefaultState(isAgreeChecked)

                //协议栏
                .setAgreementColorId(R.color.main_color)
                .setCusAgreementNameId1(R.string.intimate_privacy)
                .setCusAgreementColor1(R.color.main_color)
                .setCusAgreementUrl1(AppStorage.appConfig?.privateUrl)
                .setCusAgreementNameId2(R.string.intimate_user)
                .setCusAgreementColor2(R.color.main_color)
                .setCusAgreementUrl2(AppStorage.appConfig?.serviceUrl)
                .setAgreementOffsetBottomY(20)

                //【登录按钮】区域设置
                .setSloganHidden(true)

                .setLoginBtnImgId(R.drawable.main_btn_bg)
                .setLoginBtnTextId(R.string.sec_login_btn)
                .setLoginBtnTextColorId(R.color.white)
                .setLoginBtnTextSize(20)
                .setLoginBtnWidth(300)
                .setLoginBtnHeight(50)
                .setLoginBtnOffsetY(313)

                .setBottomTranslateAnim(true)

        return secUIBuilder.build()
    }

    /**
     * Adds a QQ icon and a WeChat icon to the one-tap page, each 40dp square and 100dp above the
     * parent bottom. WeChat sits 120dp from the left edge and QQ 120dp from the right. dp2px
     * converts through AutoSize's density.
     */
    private fun setLoginCustomUI() {
        val mContext = App.instance

        val qqImg = ImageView(mContext)
        qqImg.id = R.id.sec_qq_login
        qqImg.setImageResource(R.drawable.icon_qq_login)
        val qqLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        qqLayoutParams.width = AutoSizeUtils.dp2px(mContext, 40f)
        qqLayoutParams.height = AutoSizeUtils.dp2px(mContext, 40f)
        qqLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        qqLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        qqLayoutParams.bottomMargin = AutoSizeUtils.dp2px(mContext, 100f)
        qqLayoutParams.rightMargin = AutoSizeUtils.dp2px(mContext, 120f)
        qqImg.layoutParams = qqLayoutParams

        val wxImg = ImageView(mContext)
        wxImg.id = R.id.sec_wx_login
        wxImg.setImageResource(R.drawable.icon_wx_login)
        val wxLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        wxLayoutParams.width = AutoSizeUtils.dp2px(mContext, 40f)
        wxLayoutParams.height = AutoSizeUtils.dp2px(mContext, 40f)
        wxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        wxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        wxLayoutParams.bottomMargin = AutoSizeUtils.dp2px(mContext, 100f)
        wxLayoutParams.leftMargin = AutoSizeUtils.dp2px(mContext, 120f)
        wxImg.layoutParams = wxLayoutParams

        val mViews = ArrayList<View>()
        mViews.add(qqImg)
        mViews.add(wxImg)
        // The click handler tells the icons apart only by the ids assigned above, so those ids and
        // these branches must stay in step.
        CustomUIRegister.addCustomizedUi(mViews) { view: View ->
            when (view.id) {
                R.id.sec_qq_login -> {
                    // Blocked until the agreement box is ticked; the user gets a toast and the
                    // page stays open.
                    if (!isAgreeChecked) {
                        ToastUtils.showShort(mContext.getString(R.string.sec_check_tips))
                        return@addCustomizedUi
                    }
                    // The one-tap page is closed before QQ login starts. isFromSec = true makes a
                    // failed QQ result reopen goLogin through qqLoginByNativeResult.
                    SecVerify.finishOAuthPage()
                    qqLoginByNative(App.instance, isFromSec = true)
                }
                R.id.sec_wx_login -> {
                    if (!isAgreeChecked) {
                        ToastUtils.showShort(mContext.getString(R.string.sec_check_tips))
                        return@addCustomizedUi
                    }
                    SecVerify.finishOAuthPage()
                    // Passes isFromSec = true, so a failed WeChat result also returns to goLogin.
                    wxLoginByNative(true)
                }
            }
        }
    }


    /**
     * Same layout as the login page, but with the bind-specific switch text and button text, and
     * it registers no custom icons.
     */
    private fun secBindPhoneUiSetting(): UiSettings {
        secPageCallBack()
        setBindPhoneCustomUI()
        val secUIBuilder = UiSettings.Builder()
        secUIBuilder.setImmersiveTheme(true)
                //沉浸式效果开关
                .setImmersiveStatusTextColorBlack(true)
                //logo区域设置
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoOffsetY(80)

                //号码栏区域设置
                .setNumberColorId(R.color.text_3)
                .setNumberSizeId(28)
                .setNumberOffsetY(220)

                //【切换其他方式】控件设置
                .setSwitchAccTextSize(14)
                .setSwitchAccColorId(R.color.text_9)
                .setSwitchAccText(R.string.sec_switch_acc_text2)
                .setSwitchAccOffsetY(383)

                //复选框
                .setCheckboxImgId(R.drawable.check_box_bg)
                .setCheckboxDefaultState(isAgreeChecked)

                //协议栏
                .setAgreementColorId(R.color.main_color)
                .setCusAgreementNameId1(R.string.intimate_privacy)
                .setCusAgreementColor1(R.color.main_color)
                .setCusAgreementUrl1(AppStorage.appConfig?.privateUrl)
                .setCusAgreementNameId2(R.string.intimate_user)
                .setCusAgreementColor2(R.color.main_color)
                .setCusAgreementUrl2(AppStorage.appConfig?.serviceUrl)
                .setAgreementOffsetBottomY(20)

                //【登录按钮】区域设置
                .setSloganHidden(true)

                .setLoginBtnImgId(R.drawable.main_btn_bg)
                .setLoginBtnTextId(R.string.sec_bind_phone)
                .setLoginBtnTextColorId(R.color.white)
                .setLoginBtnTextSize(20)
                .setLoginBtnWidth(300)
                .setLoginBtnHeight(50)
                .setLoginBtnOffsetY(313)

                .setBottomTranslateAnim(true)
        return secUIBuilder.build()
    }

    /**
     * Registers an empty list of custom views with a no-op click handler, so the bind page gets no
     * extra icons.
     */
    private fun setBindPhoneCustomUI() {
        val mViews = ArrayList<View>()
        CustomUIRegister.addCustomizedUi(mViews) { }
    }

    fun goLogin() {
        // With mobile data off, one-tap cannot work, so the user goes directly to LoginActivity in
        // login mode.
        if (isMobileEnabled()) {
            SecVerify.setUiSettings(secLoginUiSetting())
            SecVerify.setTimeOut(2000)
            // The dialog covers the wait until the one-tap page opens; the page open and close
            // callbacks below dismiss it.
            WaitDialog.show("加载中...")

            SecVerify.OtherOAuthPageCallBack { context ->
                context.pageOpenCallback { WaitDialog.dismiss() }
                context.pageCloseCallback { WaitDialog.dismiss() }
            }

            SecVerify.verify(object : VerifyCallback() {
                // A null result passes null fields, which secLogin turns into empty strings.
                override fun onComplete(data: VerifyResult?) {
                    //获取到token后调用一键登录接口
                    secLogin(data?.token, data?.opToken, data?.operator)
                }

                // Verification failed: the dialog is dismissed here because no page opened, then
                // the code-login screen is shown.
                override fun onFailure(verifyException: VerifyException?) {
                    WaitDialog.dismiss()
                    toLoginActivity(false, 1)
                }

                // The user tapped the switch-method text; backUseSec = true is passed to
                // LoginActivity only from this path.
                override fun onOtherLogin() {
                    toLoginActivity(true, 1)
                }

                // Cancelling takes no action.
                override fun onUserCanceled() {

                }
            })
        } else {
            toLoginActivity(false, 1)
        }
    }

    /**
     * Resolves the share user id first and then posts the carrier tokens, sending missing values
     * as empty strings. On success the account goes through loginSuccess with source "sec_phone"
     * before the caller's callback. That callback does not wait for the profile fetch or bind flow
     * that loginSuccess starts.
     */
    fun secLogin(token: String? = null, opToken: String? = null, operator: String? = null,
                 success: (() -> Unit)? = null,
                 failed: (() -> Unit)? = null) {
        getShareUserId { shareUserId ->
            request(block = {
                EasyHttp.post(App.instance).api(
                        OneKeyLoginApi(
                                token ?: "",
                                opToken ?: "",
                                operator ?: "",
                                shareUserId = shareUserId
                        )
                ).execute<ApiResponse<UserInfoBean>>(object : ResponseClass<ApiResponse<UserInfoBean>>() {})
            }, success = {
                loginSuccess("sec_phone", it)
                success?.invoke()
            }, error = {
                failed?.invoke()
            }, isShowDialog = true, loadingMessage = "登录中...")
        }
    }

    /**
     * Keeps isAgreeChecked in step with every checkbox toggle on the SecVerify page.
     */
    private fun secPageCallBack() {
        SecVerify.OtherOAuthPageCallBack { context ->
            context.checkboxStatusChangedCallback { status ->
                isAgreeChecked = status
            }
        }
    }

    /**
     * Thin wrapper that turns SecVerify pre-verification into two optional callbacks; the Void
     * result is ignored.
     */
    fun secPreLogin(success: (() -> Unit)? = null, failed: (() -> Unit)? = null) {
        SecVerify.preVerify(object : PreVerifyCallback() {
            override fun onComplete(data: Void?) {
                success?.invoke()
            }

            override fun onFailure(verifyException: VerifyException?) {
                failed?.invoke()
            }
        })
    }

    /**
     * Mirrors goLogin, but the token goes to bindPhone with no phone or code, so the bind request
     * uses the "mob" provider. Every fallback opens LoginActivity with type 2.
     */
    fun goBindPhone() {
        if (isMobileEnabled()) {
            SecVerify.setUiSettings(secBindPhoneUiSetting())
            SecVerify.setTimeOut(2000)
            WaitDialog.show("加载中...")

            SecVerify.OtherOAuthPageCallBack { context ->
                context.pageOpenCallback { WaitDialog.dismiss() }
                context.pageCloseCallback { WaitDialog.dismiss() }
            }

            SecVerify.verify(object : VerifyCallback() {
                override fun onComplete(data: VerifyResult?) {
                    //获取到token后调用绑定手机号接口
                    bindPhone(token = data?.token, opToken = data?.opToken, operator = data?.operator)
                }

                override fun onFailure(verifyException: VerifyException?) {
                    WaitDialog.dismiss()
                    toLoginActivity(false, 2)
                }

                override fun onOtherLogin() {
                    toLoginActivity(true, 2)
                }

                override fun onUserCanceled() {
                }
            })
        } else {
            toLoginActivity(false, 2)
        }
    }

    /**
     * type is 1 for the login flow and 2 for the bind flow; backUseSec is true only when the user
     * chose another method on the one-tap page.
     */
    private fun toLoginActivity(backUseSec: Boolean = false, type: Int = 1) {
        LoginActivity.start(App.instance, backUseSec, type)
    }

    /**
     * Records the sign-in with the source string ("sec_phone", "phone", "wx" or "qq") and the user
     * id as text.
     */
    private fun umengLogin(from: String, userInfoBean: UserInfoBean) {
        MobclickAgent.onProfileSignIn(from, userInfoBean.id.toString())
    }

    /**
     * Token and tag are stored before either follow-up starts. isBindPhone == 1 loads the profile.
     * Any other value starts goBindPhone, so a fresh account without a phone is taken straight
     * into binding.
     */
    private fun loginSuccess(from: String, userInfoBean: UserInfoBean) {
        umengLogin(from, userInfoBean)
        AppStorage.setUserToken(userInfoBean.token)
        AppStorage.setUserTag(userInfoBean.tagChose)
        if (userInfoBean.isBindPhone == 1) {
            getUserInfo()
        } else {
            goBindPhone()
        }
    }

    /**
     * The isFromSec and isBind flags are packed into the auth request's state as JSON, which
     * WeChat returns with the auth response so the result can be routed. If wxApi is null the safe
     * call sends nothing.
     */
    fun wxLoginByNative(isFromSec: Boolean = false, isBind: Boolean = false) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = Gson().toJson(WxLoginResp(false, isFromSec, isBind, ""))
        App.wxApi?.sendReq(req)
    }

    /**
     * Requires isSuccess and isFromSec to be non-null, and on success code and isBind too; a null
     * there throws. A failure that started on the one-tap page reopens goLogin; any other failure
     * invokes neither callback.
     */
    fun wxLoginByNativeResult(wxLoginResp: WxLoginResp, success: (() -> Unit)? = null, failed: (() -> Unit)? = null) {
        if (wxLoginResp.isSuccess!!) {
            thirdLoginAndBind(wxLoginResp.code!!, "wx", success, failed, wxLoginResp.isBind!!)
        } else {
            if (wxLoginResp.isFromSec!!) {
                goLogin()
            }
        }
    }

    /**
     * The token is reset to an empty string rather than removed.
     */
    fun logOutClearUserInfo() {
        AppStorage.saveUser(null)
        AppStorage.setUserToken("")
    }


    /**
     * Fetches the profile and writes it to AppStorage before the success callback runs. isShowLoad
     * only controls the loading dialog.
     */
    fun getUserInfo(
            success: (() -> Unit)? = null,
            failed: (() -> Unit)? = null,
            isShowLoad: Boolean = true
    ) {
        request(block = {
            EasyHttp.get(App.instance).api(UserDetailApi())
                    .execute<ApiResponse<UserInfoBean>>(object : ResponseClass<ApiResponse<UserInfoBean>>() {})
        }, success = {
            AppStorage.saveUser(it)
            success?.invoke()
        }, error = {
            failed?.invoke()
        }, isShowDialog = isShowLoad, loadingMessage = "加载中...")
    }

    /**
     * SMS-code login; it follows the same share-id, request and loginSuccess path as secLogin,
     * with source "phone".
     */
    fun phoneLogin(phone: String, code: String,
                   success: (() -> Unit)? = null,
                   failed: (() -> Unit)? = null) {
        getShareUserId { shareUserId ->
            request(block = {
                EasyHttp.post(App.instance).api(
                        PhoneLoginApi(phone, code, shareUserId = shareUserId)
                ).execute<ApiResponse<UserInfoBean>>(object : ResponseClass<ApiResponse<UserInfoBean>>() {})
            }, success = {
                loginSuccess("phone", it)
                success?.invoke()
            }, error = {
                failed?.invoke()
            }, isShowDialog = true, loadingMessage = "登录中...")
        }
    }

    /**
     * The argument order differs from QqLoginActivity.start (isFromSec before isBind), which is
     * why callers pass these by name.
     */
    fun qqLoginByNative(context: Context, isBind: Boolean = false, isFromSec: Boolean = false) {
        QqLoginActivity.start(context, isFromSec, isBind)
    }

    /**
     * The QQ access token serves as the code for thirdLoginAndBind. The same non-null requirements
     * and failure routing as the WeChat result apply.
     */
    fun qqLoginByNativeResult(qqLoginResp: QQLoginResp, success: (() -> Unit)? = null, failed: (() -> Unit)? = null) {
        if (qqLoginResp.isSuccess!!) {
            thirdLoginAndBind(qqLoginResp.accessToken!!, "qq", success, failed, qqLoginResp.isBind!!)
        } else {
            if (qqLoginResp.isFromSec!!) {
                goLogin()
            }
        }
    }

    /**
     * Asks Umeng for install parameters. A non-empty install URI is resolved again through
     * handleUMLinkURI, whose onLink reads the "shareUserId" entry. Example: "42" gives 42, while
     * "0", "abc" or a missing entry give null. An empty URI or either onError reports null.
     */
    private fun getShareUserId(callback: (Int?) -> Unit) {
        val listener: UMLinkListener = object : UMLinkListener {
            override fun onInstall(map: HashMap<String, String>?, uri: Uri?) {
                if (uri != null && uri.toString() != "") {
                    MobclickLink.handleUMLinkURI(App.instance.applicationContext, uri, object : UMLinkListener {
                        override fun onInstall(map: HashMap<String, String>?, uri: Uri?) {
                        }

                        override fun onLink(path: String?, map: HashMap<String, String>?) {
                            val shareUserId: Int? = if (map != null) {
                                val shareUserIdText = map.get("shareUserId")
                                if (shareUserIdText?.toIntOrNull() != null && shareUserIdText != "0") {
                                    shareUserIdText.toInt()
                                } else {
                                    null
                                }
                            } else {
                                null
                            }

                            callback.invoke(shareUserId)
                        }

                        override fun onError(error: String?) {
                            callback.invoke(null)
                        }
                    })
                } else {
                    callback.invoke(null)
                }
            }


            // Takes no action, so the callback is not invoked from this branch.
            override fun onLink(path: String?, map: HashMap<String, String>?) {

            }

            override fun onError(error: String?) {
                callback.invoke(null)
            }
        }
        MobclickLink.getInstallParams(App.instance.applicationContext, false, listener)
    }

    /**
     * With isBind false, it logs in with the third-party code plus the share user id and goes
     * through loginSuccess with from as the source. With isBind true, it binds the third-party
     * account to the current user, with no share id, and refreshes the profile. Both branches
     * leave the dialog settings at request's defaults.
     */
    private fun thirdLoginAndBind(
            code: String, from: String,
            success: (() -> Unit)? = null,
            failed: (() -> Unit)? = null,
            isBind: Boolean = false
    ) {
        if (!isBind) {
            getShareUserId { shareUserId ->
                request(block = {
                    EasyHttp.get(App.instance).api(
                            ThirdWebCallbackApi(code, from = from, shareUserId = shareUserId)
                    ).execute<ApiResponse<UserInfoBean>>(object : ResponseClass<ApiResponse<UserInfoBean>>() {})
                }, success = {
                    loginSuccess(from, it)
                    success?.invoke()
                }, error = {
                    failed?.invoke()
                })
            }
        } else {
            request(block = {
                EasyHttp.get(App.instance).api(
                        ThirdWebBindApi(code, from = from)
                ).execute<ApiResponse<Any?>>(object : ResponseClass<ApiResponse<Any?>>() {})
            }, success = {
                getUserInfo()
                success?.invoke()
            }, error = {
                failed?.invoke()
            })
        }
    }

    /**
     * provider is "code" whenever a phone is given (SMS binding) and "mob" otherwise. For example,
     * goBindPhone passes only token, opToken and operator, so it sends "mob". On success the
     * returned token and tag replace the stored ones before the profile is reloaded.
     */
    fun bindPhone(
            phone: String? = null,
            code: String? = null,
            token: String? = null,
            opToken: String? = null,
            operator: String? = null,
            success: (() -> Unit)? = null,
            failed: (() -> Unit)? = null
    ) {
        request(block = {
            EasyHttp.post(App.instance).api(
                    BindPhoneApi(
                            phone, code, token, opToken, operator, provider = if (phone != null) {
                        "code"
                    } else {
                        "mob"
                    }
                    )
            ).execute<ApiResponse<UserInfoBean>>(object : ResponseClass<ApiResponse<UserInfoBean>>() {})
        }, success = {
            AppStorage.setUserToken(it.token)
            AppStorage.setUserTag(it.tagChose)
            getUserInfo()
            success?.invoke()
        }, error = {
            failed?.invoke()
        }, isShowDialog = true, loadingMessage = "绑定中...")

    }

    /**
     * Sends the stored user token with the new phone and code. On success it reloads the profile,
     * runs the callback, then shows the confirmation toast.
     */
    fun changePhone(phone: String, code: String,
                    success: (() -> Unit)? = null,
                    failed: (() -> Unit)? = null) {
        request(block = {
            EasyHttp.post(App.instance).api(
                    ChangePhoneApi(
                            phone = phone, code = code, token = AppStorage.getUserToken()
                    )
            ).execute<ApiResponse<Any?>>(object : ResponseClass<ApiResponse<Any?>>() {})
        }, success = {
            getUserInfo()
            success?.invoke()
            ToastUtils.showShort("手机号换绑成功")
        }, error = {
            failed?.invoke()
        }, isShowDialog = true, loadingMessage = "换绑中...")
    }
}
