/*
 * Runs QQ server-side login through the shared App.tencent instance and reports the outcome to
 * appViewModel's qqLoginRespLD before finishing. onCreate logs out first and then starts the
 * login. The SDK's answer comes back through onActivityResult, which passes it to
 * Tencent.onActivityResultData for dispatch to uiListener. Each listener path ends in
 * onLoginSucceeded or onLoginFailed, and both send the isFromSec and isBind extras back with the
 * result.
 */
package com.ralnorix.gameplay.ui.page.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.QQLoginResp
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import org.json.JSONObject

import provider.AppViewModelProvider

class QqLoginActivity : Activity() {
    /**
     * onWarning is handled like a cancellation and a null result like an error; only a non-null
     * onComplete counts as success.
     */
    private val uiListener: IUiListener = object : IUiListener {
        override fun onError(error: UiError?) {
            ToastUtils.showShort("QQ登录失败")
            onLoginFailed()
        }

        override fun onComplete(result: Any?) {
            if (result == null) {
                ToastUtils.showShort("QQ登录失败")
                onLoginFailed()
            } else {
                // The result is cast to JSONObject, and its access_token is the token passed on.
                val response = result as JSONObject
                val token = response.getString("access_token")
                onLoginSucceeded(token)
            }
        }

        override fun onCancel() {
            ToastUtils.showShort("QQ登录取消")
            onLoginFailed()
        }

        override fun onWarning(code: Int) {
            ToastUtils.showShort("QQ登录取消")
            onLoginFailed()
        }
    }

    /**
     * Read lazily from the launching intent; both flags default to false when the extra is absent.
     */
    private val isFromSec by lazy {
        intent.getBooleanExtra("isFromSec", false)
    }

    private val isBind by lazy {
        intent.getBooleanExtra("isBind", false)
    }

    private fun onLoginFailed() {
        // The result goes through LiveData, which outlives this activity, and a failure carries an
        // empty token.
        AppViewModelProvider.appViewModel().qqLoginRespLD.postValue(
            QQLoginResp(
                false,
                isFromSec,
                isBind,
                ""
            )
        )
        finish()
    }

    private fun onLoginSucceeded(qqToken: String) {
        AppViewModelProvider.appViewModel().qqLoginRespLD.postValue(
            QQLoginResp(
                true,
                isFromSec,
                isBind,
                qqToken
            )
        )
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the QQ SDK's activity result so that it reaches uiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qq_login)
        ImmersionBar
            .with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        // Logging out first makes each attempt start a fresh authorisation instead of reusing an
        // earlier session.
        App.tencent?.logout(this)
        App.tencent?.loginServerSide(this, "all", uiListener)
    }

    companion object {
        /**
         * Both flags default to false. FLAG_ACTIVITY_NEW_TASK lets the one-key page start it from
         * the Application context, as LoginActivity.start does.
         */
        fun start(context: Context, isFromSec: Boolean = false, isBind: Boolean = false) {
            Intent(context, QqLoginActivity::class.java).apply {
                putExtra("isFromSec", isFromSec)
                putExtra("isBind", isBind)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }
}
