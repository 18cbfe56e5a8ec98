/*
 * Keeps one global callback for an expired login. RequestHandler calls notifyLoginExpired when an
 * answer carries code 401, and this posts the callback to the main thread.
 */
package network

import android.os.Handler
import android.os.Looper

/**
 * Server code meaning the token is missing or no longer valid.
 */
const val CODE_LOGIN_EXPIRED = 401

/**
 * Each set replaces the previous listener; while it is still null, notifications are dropped.
 */
private var loginExpiredListener: (() -> Unit)? = null

/**
 * Registers the one listener told about an expired login. It runs on the main thread once for
 * every answer with code 401, so the listener itself must drop repeats that come in a burst.
 */
fun setOnLoginExpiredListener(listener: () -> Unit) {
    loginExpiredListener = listener
}

internal fun notifyLoginExpired() {
    // The listener is read when the posted task runs, not when it is posted.
    Handler(Looper.getMainLooper()).post { loginExpiredListener?.invoke() }
}
