// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: watches CONNECTIVITY_ACTION broadcasts and
// reports each change of the connected state (never the state found at start).
package me.hgj.jetpackmvvm.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build

/**
 * Each watcher registers one receiver in start() and drops it in stop(); stop() without an earlier
 * start() throws, as Android refuses to unregister a receiver that is not registered.
 */
internal class NetStateWatcher(private val context: Context, private val onChange: (NetState) -> Unit) {
    private var last = connected()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val now = connected()
            if (now != last) {
                last = now
                onChange(NetState(now))
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun connected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @Suppress("DEPRECATION")
    fun start() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    fun stop() {
        context.unregisterReceiver(receiver)
    }
}
