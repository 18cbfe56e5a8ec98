/*
 * Keeps followed links inside the same WebView by reloading the request URL there and returning
 * true.
 */
package com.ralnorix.gameplay.ui.page.login

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlOverrideClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        webRequest: WebResourceRequest?
    ): Boolean {
        webView?.loadUrl(webRequest?.url.toString())
        return true
    }
}
