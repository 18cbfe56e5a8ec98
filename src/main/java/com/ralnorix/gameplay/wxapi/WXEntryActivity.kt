/*
 * Receives WeChat's callback intent, hands it to the registered WeChat API and passes a login
 * result on to the app-wide view model. onCreate and onNewIntent both route the intent through
 * handleWxIntent. When the API accepts the intent, it calls onReq or onResp, and both of these
 * close the screen. An auth answer becomes a WxLoginResp that carries the success flag, the two
 * flags read back from the request's state, and the auth code.
 */
package com.ralnorix.gameplay.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.WxLoginResp
import com.ralnorix.gameplay.databinding.ActivityWxEntryBinding
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import provider.AppViewModelProvider

/**
 * The screen WeChat opens to hand back the result of a request (it must be
 * `<package>.wxapi.WXEntryActivity`). A login/bind answer (SendAuth.Resp) is posted to
 * AppViewModel.wxLoginRespLD with the flags that AppViewModel.wxLoginByNative put into the
 * request's state; then the screen closes. Anything else just closes it.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityWxEntryBinding.inflate(layoutInflater).root)
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the intent being handled when an already open
        // instance is reused.
        setIntent(intent)
        handleWxIntent(intent)
    }

    private fun handleWxIntent(intent: Intent?) {
        // handleIntent calls onReq/onResp only for an intent that really comes from WeChat;
        // otherwise (or with no WeChat api registered) there is nothing to wait for.
        val handled = try {
            // A null wxApi gives false, and so does any exception from handleIntent; either way
            // the screen closes at once.
            App.wxApi?.handleIntent(intent, this) ?: false
        } catch (e: Exception) {
            false
        }
        if (!handled) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            // The state is the JSON of the WxLoginResp that wxLoginByNative sent; WeChat returns
            // it unchanged. A missing or unreadable state counts as a plain (not one-key, not
            // bind) login.
            val request = try {
                // Gson returns null for a null state, so a state that is missing and one that
                // cannot be parsed both end as a null request.
                Gson().fromJson(resp.state, WxLoginResp::class.java)
            } catch (e: Exception) {
                null
            }
            // Any errCode other than ERR_OK, such as a cancel or a denial, gives success false,
            // and a null code is sent as "".
            AppViewModelProvider.appViewModel().wxLoginRespLD.postValue(
                WxLoginResp(
                    resp.errCode == BaseResp.ErrCode.ERR_OK,
                    request?.isFromSec ?: false,
                    request?.isBind ?: false,
                    resp.code ?: ""
                )
            )
        }
        // Every answer closes the screen, whether it is an auth answer or not.
        finish()
    }
}
