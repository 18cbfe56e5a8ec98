/*
 * Lets the user change the account's phone number by entering a new number and an SMS code. The
 * two text watchers push every edit into PhoneChangeActivityViewModel, and the LiveData observers
 * in createObserver restyle the inputs and buttons from that state. The get-code button asks the
 * server for a code only while the view model's countdown is 0, and a successful request restarts
 * the countdown through getCodeRe. The confirm button checks both fields, then hands them to the
 * app-wide view model and closes the screen from its callback.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.api.PhoneCodeApi
import network.request
import provider.AppViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.setupInput
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.databinding.ActivityMinePhoneChangeBinding
import com.ralnorix.gameplay.viewmodel.state.PhoneChangeActivityViewModel
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.hjq.bar.OnTitleBarListener

class MinePhoneChangeActivity:BaseActivity<PhoneChangeActivityViewModel, ActivityMinePhoneChangeBinding>() {
    companion object{

        /**
         * 跳转方法
         */
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>? = null
        ) {
            // If a launcher is given, the screen opens through it so the caller can receive a
            // result. Without one, a plain startActivity is used.
            val intent = Intent(context, MinePhoneChangeActivity::class.java)
                launcher?.launch(intent) ?: context.startActivity(intent)

        }
    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        // An empty number dims the get-code button and hides the clear icon. The alpha only
        // signals state; the click handler decides whether a request is sent.
        mViewModel.phone.observe(this) {
            if (it.isEmpty()) {
                mViewBind.getCodeBtn.alpha = 0.5f
                mViewBind.phoneInputCancel.visibility = View.INVISIBLE
                mViewBind.phoneInput.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bottom_bg_1)
            } else {
                mViewBind.getCodeBtn.alpha = 1f
                mViewBind.phoneInputCancel.visibility = View.VISIBLE
                mViewBind.phoneInput.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bottom_bg_2)
            }
        }
        // The confirm button looks enabled only at exactly six characters. This matches the length
        // check in changePhone.
        mViewModel.code.observe(this) {
            if (it.length == 6) {
                mViewBind.sureButton.alpha = 1f
            } else {
                mViewBind.sureButton.alpha = 0.5f
            }
            if (it.isEmpty()) {
                mViewBind.codeInput.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bottom_bg_1)
            } else {
                mViewBind.codeInput.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bottom_bg_2)
            }
        }
        // A countdown of 0 means a code can be requested again. Any other value is shown as the
        // remaining count in the button text.
        mViewModel.countDown.observe(this) {
            if (it == 0) {
                mViewBind.getCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                mViewBind.getCodeBtn.text = getString(R.string.login_code_ok)
            } else {
                mViewBind.getCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.text_9))
                mViewBind.getCodeBtn.text =
                    String.format(getString(R.string.login_code_re), mViewModel.countDown.value)
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.phoneInput.setupInput()
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        // Clearing the field also fires the watcher, so the view model's phone becomes empty and
        // the clear icon hides.
        mViewBind.phoneInputCancel.setOnClickListener { mViewBind.phoneInput.setText("") }
        mViewBind.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Spaces are added only when exactly one character was inserted. Deletions and
                // pastes are left as they are, so backspacing over a space works.
                if (count != 1) {
                } else {
                    val length = s.toString().length
                    // Typing the 3rd and 8th digit appends a space, giving a 3-4-4 layout: "1381"
                    // becomes "138 1" and later "138 1234 5". The nested setText reports the whole
                    // text as its count (4 or 9), not 1, so it does not add another space.
                    if (length == 3 || length == 8) {
                        mViewBind.phoneInput.setText("$s ")
                        // setText moves the cursor to the start, so it is put back at the end
                        // after the space is added.
                        mViewBind.phoneInput.setSelection(mViewBind.phoneInput.text.toString().length)
                    }
                }
                // The view model receives the text with its spaces. Only the submit paths strip
                // them.
                mViewModel.phoneInput(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mViewBind.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewModel.codeInput(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mViewBind.getCodeBtn.setOnClickListener {
            // A null countdown also fails this check, so no request is sent until the view model
            // sets a value.
            if (mViewModel.countDown.value == 0) {
                requestCode()
            }
        }
        mViewBind.sureButton.setOnClickListener { changePhone() }
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title bar is offset below a status bar that uses dark icons. The keyboard is not
        // allowed to resize the layout.
        ImmersionBar.with(this).titleBar(mViewBind.titleBar)
            .statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).keyboardEnable(false).init()
    }

    private fun changePhone(){
        // The spaces from the input formatting are removed before validation, so "138 1234 5678"
        // is checked as "13812345678".
        val phone = mViewBind.phoneInput.text.toString().replace(" ", "")
        if (!RegexUtils.isMobileSimple(phone) || phone.isEmpty()) {
            ToastUtils.showShort(App.instance.getString(R.string.please_input_right_phone))
            return
        }
        val code = mViewBind.codeInput.text.toString()
        if (code.length != 6) {
            ToastUtils.showShort(App.instance.getString(R.string.please_input_right_code))
            return
        }
        // The screen closes only when this success callback runs. A failed change leaves the user
        // on the form.
        AppViewModelProvider.appViewModel().changePhone(phone, code, {
            finish()
        })
    }
    private fun requestCode(){
        val phone = mViewBind.phoneInput.text.toString().replace(" ", "")
        if (!RegexUtils.isMobileSimple(phone) || phone.isEmpty()) {
            ToastUtils.showShort(App.instance.getString(R.string.please_input_right_phone))
            return
        }
        // The loading dialog is shown while the code request runs. The countdown restarts only
        // after a successful response, so a failed request leaves the button ready to try again.
        request({
            EasyHttp.post(this@MinePhoneChangeActivity).api(PhoneCodeApi(phone, 3))
                .execute(object : ResponseClass<ApiResponse<Any?>>() {})
        }, {
            ToastUtils.showShort("获取验证码成功")
            mViewModel.getCodeRe()
        }, isShowDialog = true)
    }

}
