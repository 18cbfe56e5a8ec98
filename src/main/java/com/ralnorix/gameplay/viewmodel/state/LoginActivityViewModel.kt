/*
 * Holds the state of a two-step phone login: step switches between phone entry (1) and code entry
 * (2), the inputs and agreement box feed the check methods, and a java.util.Timer counts a
 * 60-second resend wait down through countDown. Moving to code entry always restarts the
 * countdown, and each check method shows a toast for the first problem it finds.
 */
package com.ralnorix.gameplay.viewmodel.state

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.kunminx.architecture.domain.message.MutableResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Timer
import java.util.TimerTask

class LoginActivityViewModel : BaseViewModel() {
    val step: MutableResult<Int> = MutableResult<Int>()
    val isAgreeChecked: MutableResult<Boolean> = MutableResult<Boolean>()
    val phone: MutableResult<String> = MutableResult<String>()
    val code: MutableResult<String> = MutableResult<String>()
    val countDown: MutableResult<Int> = MutableResult<Int>()

    var timer: Timer? = null

    init {
        step.value = 1
        isAgreeChecked.value = false
        phone.value = ""
        code.value = ""
        countDown.value = 60
    }

    fun phoneInput(phoneInput: String) {
        // Spaces are stripped before storing, so "12 34" is stored as "1234".
        phone.postValue(phoneInput.replace(" ", ""))
    }

    fun codeInput(codeInput: String) {
        code.postValue(codeInput)
    }

    fun changeToPhoneInput() {
        step.postValue(1)
    }

    fun changeToCodeInput() {
        step.postValue(2)
        getCodeRe()
    }

    /**
     * The phone must pass RegexUtils.isMobileSimple and be non-empty, then the agreement must be checked. Each
     * failure shows its own toast and returns false.
     */
    fun checkAllInput(): Boolean {
        if (!RegexUtils.isMobileSimple(phone.value) || phone.value!!.isEmpty()) {
            ToastUtils.showShort(App.instance.getString(R.string.please_input_right_phone))
            return false
        }
        return if (isAgreeChecked.value == false) {
            ToastUtils.showShort(App.instance.getString(R.string.sec_check_tips))
            false
        } else {
            true
        }
    }

    fun checkCodeInput(): Boolean {
        // toString turns a null code into "null", which has length 4 and so fails. Only the length
        // is checked, not whether the characters are digits.
        if (code.value.toString().length != 6) {
            ToastUtils.showShort(App.instance.getString(R.string.please_input_right_code))
            return false
        }
        return if (isAgreeChecked.value == false) {
            ToastUtils.showShort(App.instance.getString(R.string.sec_check_tips))
            false
        } else {
            true
        }
    }

    fun getCodeRe(){
        // Cancelling the old timer first keeps a repeated request from running two countdowns at
        // once.
        timer?.cancel()
        timer = Timer()
        countDown.value = 60
        val task = object : TimerTask() {
            override fun run() {
                // Each tick reads the last value and posts one less: starting at 60, the tick at 0
                // s posts 59 and the tick at 59 s posts 0, which stops the timer.
                var value: Int = countDown.value!!
                value--

                countDown.postValue(value)

                if (value <= 0) {
                    countDown.postValue(0)
                    timer?.cancel()
                    timer = null
                }
            }
        }
        timer?.schedule(task, 0, 1000)
    }

    fun agreeChecked(checked: Boolean) {
        isAgreeChecked.postValue(checked)
    }
}
