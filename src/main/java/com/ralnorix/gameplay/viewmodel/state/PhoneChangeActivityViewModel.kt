/*
 * Holds the input state for changing the phone number: the phone and a six-character code are
 * stored as typed, checked with a toast for the first problem, and getCodeRe counts countDown down
 * from 60 once a second on a java.util.Timer.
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

class PhoneChangeActivityViewModel : BaseViewModel() {
    val phone: MutableResult<String> = MutableResult<String>()
    val code: MutableResult<String> = MutableResult<String>()
    val countDown: MutableResult<Int> = MutableResult<Int>()

    var timer: Timer? = null

    init {
        phone.value = ""
        code.value = ""
        // Starts at 0, so no wait is shown until getCodeRe first runs.
        countDown.value = 0
    }

    fun phoneInput(phoneInput: String) {
        phone.postValue(phoneInput.replace(" ", ""))
    }

    fun codeInput(codeInput: String) {
        code.postValue(codeInput)
    }

    fun checkAllInput(): Boolean {
        // The phone is checked first, so when both the phone and the code are bad, only the phone
        // toast is shown.
        if (!checkPhoneInput()) return false
        if (code.value.toString().length != 6) {
            ToastUtils.showShort(App.instance.getString(R.string.please_input_right_code))
            return false
        }
        return true
    }

    fun checkPhoneInput(): Boolean {
        // Spaces are stripped again here, although phoneInput already removes them before storing.
        val inputPhone = phone.value!!.replace(" ", "")
        if (!RegexUtils.isMobileSimple(inputPhone) || inputPhone.isEmpty()) {
            ToastUtils.showShort(App.instance.getString(R.string.please_input_right_phone))
            return false
        }
        return true
    }

    fun getCodeRe(){
        timer = null
        timer = Timer()
        countDown.value = 60
        val task = object : TimerTask() {
            override fun run() {
                var value: Int = countDown.value!!
                value--

                countDown.postValue(value)

                // Once the count reaches 0, the timer cancels itself and is cleared, so the ticks
                // stop.
                if (value <= 0) {
                    countDown.postValue(0)
                    timer?.cancel()
                    timer = null
                }
            }
        }
        timer?.schedule(task, 0, 1000)
    }
}
