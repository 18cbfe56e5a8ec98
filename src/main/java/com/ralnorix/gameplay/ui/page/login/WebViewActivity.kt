/*
 * Shows a titled web page, with the title and address read from the Intent extras that start()
 * puts in. initView sets the title bar, whose back button finishes the activity, then configures
 * the WebView and installs UrlOverrideClient so links stay in it. It then loads the address, or
 * shows a toast when the address is missing.
 */
package com.ralnorix.gameplay.ui.page.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.databinding.ActivityWebViewBinding
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebViewActivity : BaseActivity<BaseViewModel, ActivityWebViewBinding>() {

    /**
     * Read lazily on first use in initView; null when the extra was not set.
     */
    private val pageTitle: String? by lazy { intent.getStringExtra("title")  }
    private val linkUrl: String? by lazy { intent.getStringExtra("url")  }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setTitle(pageTitle)
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(title: TitleBar?) {
                super.onLeftClick(title)
                finish()
            }
        })

        mViewBind.webView.settings.let {
            it.javaScriptEnabled = true
            it.loadWithOverviewMode = true
            it.useWideViewPort = true
            it.setSupportZoom(false)
            it.allowFileAccess = false
            it.javaScriptCanOpenWindowsAutomatically = true
            it.loadsImagesAutomatically = true
            it.defaultTextEncodingName = "utf-8"
        }
        mViewBind.webView.webViewClient = UrlOverrideClient()
        // This covers both a missing extra and an empty string, so loadUrl is only reached with a
        // non-empty address.
        if (linkUrl.isNullOrEmpty()) {
            ToastUtils.showShort("内容为空")
        } else {
            mViewBind.webView.loadUrl(linkUrl ?: "")
        }
    }

    override fun createObserver() {

    }

    override fun initData() {
    }

    companion object {

        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

}
