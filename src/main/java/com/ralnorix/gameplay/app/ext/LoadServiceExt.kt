/*
 * Short wrappers that switch a LoadSir-wrapped view between the states that App.onCreate registers
 * as defaults.
 */
package com.ralnorix.gameplay.app.ext

import android.view.View
import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.ralnorix.gameplay.R
import v1.EmptyCallback
import v1.ErrorCallback
import v1.LoadingCallback

/**
 * Wraps this view in the app's default LoadSir states (loading first). onRetry runs when the user
 * taps the error or empty page.
 */
fun View.loadServiceInit(onRetry: () -> Unit): LoadService<Any> {
    // Keep the returned service to switch states later. onRetry is wrapped as LoadSir's reload
    // listener.
    return LoadSir.getDefault().register(this, Callback.OnReloadListener { onRetry() })
}

fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

/**
 * Shows the error page; a non-empty message replaces its text.
 */
fun LoadService<*>.showError(message: String = "") {
    showCallback(ErrorCallback::class.java)
    if (message.isNotEmpty()) {
        // The view is looked up after showCallback, so the error layout is already in place. If
        // that layout has no error_text view, the message is dropped.
        loadLayout.findViewById<TextView>(R.id.error_text)?.text = message
    }
}

fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback::class.java)
}
