/*
 * A phone-number login screen that also serves as a phone-binding screen, chosen by the "from"
 * extra (1 logs in, 2 binds). The view model's step value switches between two views: step 1 shows
 * the phone field and get-code button, and step 2 shows the code field, the login or bind button
 * and the resend countdown. Text watchers push each edit into the view model, and the observers in
 * createObserver redraw the views from its phone, code, countDown and step values. requestCode
 * asks the server for a code and moves to step 2. Submitting, and the QQ and WeChat results, go
 * through the shared app view model, whose success callbacks close this page.
 */
package com.ralnorix.gameplay.ui.page.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.setupInput
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.databinding.ActivityLoginBinding
import com.ralnorix.gameplay.viewmodel.state.LoginActivityViewModel
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import app.api.PhoneCodeApi
import provider.AppViewModelProvider
import network.request
import html.fromHtml
import com.hjq.bar.OnTitleBarListener
import util.StringUtils

class LoginActivity : BaseActivity<LoginActivityViewModel, ActivityLoginBinding>() {

    companion object {
        /**
         * The two extras are read lazily by backUseSec and from. FLAG_ACTIVITY_NEW_TASK replaces
         * any other flags and lets a non-Activity context start the page.
         */
        fun start(context: Context, backUseSec: Boolean = false, from: Int? = 1) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("backUseSec", backUseSec)
            intent.putExtra("from", from)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    //关闭页面时是否再调用 goLogin()
    private val backUseSec by lazy {
        intent.getBooleanExtra(
            "backUseSec",
            false
        )
    }

    //从哪里过来的1主动触发登录 2绑定手机号
    private val from by lazy {
        // Defaults to 1 when the extra is missing. A value other than 1 or 2 makes initFrom leave
        // the texts unchanged and the login button do nothing.
        intent.getIntExtra(
            "from",
            1
        )
    }

    /**
     * initFrom and initAgreement run before any listener is attached, so the checkbox change made
     * in initAgreement does not reach agreeChecked through the listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.phoneInput.setupInput()

        initFrom()
        initAgreement()

        // Back presses and the title bar's left button both go to finishLogin, so on step 2 they
        // return to phone entry instead of closing the page.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishLogin()
            }
        })

        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finishLogin()
            }
        })

        mViewBind.getCodeBtn.setOnClickListener {
            requestCode()
        }

        mViewBind.loginBtn.setOnClickListener {
            // The button is only dimmed, never disabled, so checkCodeInput is the real gate. After
            // it passes, phone and code are read with !!, so both must be non-null.
            if (mViewModel.checkCodeInput()) {
                when (from) {
                    1 -> {
                        AppViewModelProvider.appViewModel().phoneLogin(
                            mViewModel.phone.value!!,
                            mViewModel.code.value!!,
                            {
                                finish()
                            }
                        )
                    }

                    2 -> {
                        AppViewModelProvider.appViewModel().bindPhone(
                            mViewModel.phone.value!!,
                            mViewModel.code.value!!,
                            success = {
                                finish()
                            }
                        )
                    }
                }
            }
        }

        mViewBind.qqBtn.setOnClickListener {
            // The test compares with false, so a null isAgreeChecked lets the QQ login go ahead.
            if (mViewModel.isAgreeChecked.value == false) {
                ToastUtils.showShort(getString(com.ralnorix.gameplay.R.string.sec_check_tips))
                return@setOnClickListener
            }
            AppViewModelProvider.appViewModel().qqLoginByNative(this)
        }
        //==========微信登录======
        mViewBind.wxBtn.setOnClickListener {
            if (mViewModel.isAgreeChecked.value == false) {
                ToastUtils.showShort(getString(com.ralnorix.gameplay.R.string.sec_check_tips))
                return@setOnClickListener
            }
            AppViewModelProvider.appViewModel().wxLoginByNative()
        }

        mViewBind.phoneInputCancel.setOnClickListener {
            // Clearing the field fires the phone watcher, so the view model's phone becomes empty
            // and the observer hides this cancel button again.
            mViewBind.phoneInput.setText("")
        }

        mViewBind.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole current text is sent on every change, not just the edited part.
                mViewModel.phoneInput(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mViewBind.agreementCheck.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.agreeChecked(isChecked)
        }
        mViewBind.agreementLayout.setOnClickListener {
            // Toggling the checkbox fires its checked-change listener, so a tap anywhere on the
            // layout also updates the view model.
            mViewBind.agreementCheck.isChecked = !mViewBind.agreementCheck.isChecked
        }

        mViewBind.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewModel.codeInput(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mViewBind.getCodeBtnRe.setOnClickListener {
            // A resend is only allowed once countDown reaches 0; taps during the countdown are
            // ignored.
            if (mViewModel.countDown.value == 0) {
                requestCode(true)
            }
        }

    }

    private fun finishLogin() {
        // On the code step this returns to phone entry. Otherwise the page closes, and if
        // backUseSec is set, goLogin runs after finish.
        if (mViewModel.step.value == 2) {
            mViewModel.changeToPhoneInput()
        } else {
            finish()
            if (backUseSec) {
                AppViewModelProvider.appViewModel().goLogin()
            }
        }
    }

    /**
     * 初始化协议文字
     */
    private fun initAgreement() {
        // In binding mode the agreement counts as accepted. The view model flag is set directly
        // because the checkbox listener is not attached yet.
        if (from == 2) {
            mViewModel.isAgreeChecked.value = true
            mViewBind.agreementCheck.isChecked = true
        }
        val privateText = mViewBind.agreementText
        val content = getString(com.ralnorix.gameplay.R.string.intimate_content2)
        val ssb = SpannableStringBuilder()
        ssb.append(content)

        // The privacy link starts at the first "《" and the service link at the last one. Each span
        // covers 6 characters from its mark, so the string resource must hold two such marks, each
        // followed by at least 5 more characters.
        val indexPrivateStart = content.indexOf("《")
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(
                    this@LoginActivity, getString(com.ralnorix.gameplay.R.string.intimate_privacy),
                    AppViewModelProvider.appViewModel().appConfig.value?.privateUrl ?: ""
                )
            }

            // Drawn in the main color without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@LoginActivity,
                    com.ralnorix.gameplay.R.color.main_color
                )
                ds.isUnderlineText = false
            }
        }, indexPrivateStart, indexPrivateStart + 6, 0)

        val indexServiceStart = content.lastIndexOf("《")
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(
                    this@LoginActivity, getString(com.ralnorix.gameplay.R.string.intimate_user),
                    AppViewModelProvider.appViewModel().appConfig.value?.serviceUrl ?: ""
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@LoginActivity,
                    com.ralnorix.gameplay.R.color.main_color
                )
                ds.isUnderlineText = false
            }
        }, indexServiceStart, indexServiceStart + 6, 0)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        privateText.movementMethod = LinkMovementMethod.getInstance()
        privateText.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Third-party login buttons appear only for a plain login. Binding uses the phone code alone.
     */
    private fun initFrom() {
        when (from) {
            1 -> {
                mViewBind.loginBtn.text = getString(com.ralnorix.gameplay.R.string.login_btn)
                mViewBind.phoneCodeLoginText.text =
                    getString(com.ralnorix.gameplay.R.string.phone_code_login)
                mViewBind.qqBtn.visibility = View.VISIBLE
                mViewBind.wxBtn.visibility = View.VISIBLE
            }

            2 -> {
                mViewBind.loginBtn.text = getString(com.ralnorix.gameplay.R.string.bind_btn)
                mViewBind.phoneCodeLoginText.text =
                    getString(com.ralnorix.gameplay.R.string.phone_code_bind_phone)
                mViewBind.qqBtn.visibility = View.GONE
                mViewBind.wxBtn.visibility = View.GONE
            }
        }
    }

    override fun createObserver() {
        mViewModel.phone.observe(this) {
            // With an empty phone the get-code button is dimmed to 0.5 alpha but still clickable.
            // requestCode's checkAllInput decides whether a request is made.
            if (it.isEmpty()) {
                mViewBind.getCodeBtn.alpha = 0.5f
                mViewBind.phoneInputCancel.visibility = View.INVISIBLE
                mViewBind.phoneInput.background =
                    ContextCompat.getDrawable(this, com.ralnorix.gameplay.R.drawable.border_bottom_bg_1)
            } else {
                mViewBind.getCodeBtn.alpha = 1.0f
                mViewBind.phoneInputCancel.visibility = View.VISIBLE
                mViewBind.phoneInput.background =
                    ContextCompat.getDrawable(this, com.ralnorix.gameplay.R.drawable.border_bottom_bg_2)
            }
        }
        mViewModel.code.observe(this) {
            // Exactly 6 characters brightens the button. For example, 5 digits keep it at 0.5 and
            // 7 digits dim it again.
            if (it.length == 6) {
                mViewBind.loginBtn.alpha = 1.0f
            } else {
                mViewBind.loginBtn.alpha = 0.5f
            }
        }
        mViewModel.countDown.observe(this) {
            if (it == 0) {
                mViewBind.getCodeBtnRe.setTextColor(
                    ContextCompat.getColor(this, com.ralnorix.gameplay.R.color.main_color)
                )
                mViewBind.getCodeBtnRe.text = getString(com.ralnorix.gameplay.R.string.login_code_ok)
            } else {
                mViewBind.getCodeBtnRe.setTextColor(
                    ContextCompat.getColor(this, com.ralnorix.gameplay.R.color.text_9)
                )
                // The remaining seconds, such as 59, are filled into the login_code_re pattern
                // until the count reaches 0.
                mViewBind.getCodeBtnRe.text = String.format(
                    getString(com.ralnorix.gameplay.R.string.login_code_re),
                    mViewModel.countDown.value
                )
            }
        }
        mViewModel.step.observe(this) {
            if (it == 1) {
                // Back on phone entry, the heading is the one initFrom set for this page.
                mViewBind.phoneCodeLoginText.text = getString(if (from == 2) com.ralnorix.gameplay.R.string.phone_code_bind_phone
                    else com.ralnorix.gameplay.R.string.phone_code_login)
                mViewBind.loginWelcomeText.text = getString(com.ralnorix.gameplay.R.string.login_welcome_text)
                mViewBind.phoneInputLayout.visibility = View.VISIBLE
                mViewBind.getCodeBtn.visibility = View.VISIBLE
                mViewBind.codeInput.visibility = View.GONE
                mViewBind.loginBtn.visibility = View.GONE
                mViewBind.getCodeBtnRe.visibility = View.GONE
            } else {
                mViewBind.phoneCodeLoginText.text = getString(com.ralnorix.gameplay.R.string.phone_code_input)
                val inputTips = getString(com.ralnorix.gameplay.R.string.login_code_tips)
                // Splits the entered phone into groups of 3, 4 and 4 characters with a space
                // between them, for display only.
                val phone = StringUtils.insertSeparator(mViewModel.phone.value!!, intArrayOf(3, 4, 4), ' ')
                // The phone is wrapped in an HTML font tag, and fromHtml then renders it in color
                // inside the tip text.
                val tips = String.format(inputTips, "<font color=\"#0ACCA5\">${phone}</font>")
                mViewBind.loginWelcomeText.text = fromHtml(tips)
                mViewBind.phoneInputLayout.visibility = View.GONE
                mViewBind.getCodeBtn.visibility = View.GONE
                mViewBind.codeInput.visibility = View.VISIBLE
                // The code field is emptied on every entry to step 2. That also fires the code
                // watcher, so an old code does not stay in the view model.
                mViewBind.codeInput.setText("")
                mViewBind.loginBtn.visibility = View.VISIBLE
                mViewBind.getCodeBtnRe.visibility = View.VISIBLE
            }
        }
        //微信登录返回
        AppViewModelProvider.appViewModel().wxLoginRespLD.observe(this) {
            // Only results whose isFromSec is false are handled here, and a successful result
            // closes the page.
            if (!it.isFromSec!!) {
                AppViewModelProvider.appViewModel().wxLoginByNativeResult(it, {
                    finish()
                })
            }
        }
        //qq登录返回
        AppViewModelProvider.appViewModel().qqLoginRespLD.observe(this) {
            if (!it.isFromSec!!) {
                AppViewModelProvider.appViewModel().qqLoginByNativeResult(it, {
                    finish()
                })
            }
        }
    }

    /**
     * Used for both the first request and a resend. On success, a first request moves to the code
     * step, while a resend calls getCodeRe and stays on it.
     */
    private fun requestCode(isRe: Boolean = false) {
        // Nothing is sent unless checkAllInput passes. The request also carries from, so the
        // server gets the same 1 or 2 that chose login or binding.
        if (mViewModel.checkAllInput()) {
            request({
                //请求验证码
                EasyHttp.post(this)
                    .api(PhoneCodeApi(mViewModel.phone.value!!, from))
                    .execute(object : ResponseClass<ApiResponse<Any?>>() {})
            }, {
                // Runs only when the request succeeds. The loading dialog is shown during the
                // request because isShowDialog is true.
                ToastUtils.showShort("获取验证码成功")
                if (isRe) {
                    mViewModel.getCodeRe()
                } else {
                    mViewModel.changeToCodeInput()
                }
            }, isShowDialog = true)
        }
    }
}
