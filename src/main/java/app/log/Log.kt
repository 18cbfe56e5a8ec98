/*
 * A thin wrapper that puts every debug line under one fixed tag.
 */
package app.log

import android.util.Log

private const val TAG = "gameplay"

/**
 * Debug log line under the app's tag.
 */
fun logD(msg: String) {
    Log.d(TAG, msg)
}
