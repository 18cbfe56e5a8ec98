// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: the network state handed to onNetworkStateChanged.
package me.hgj.jetpackmvvm.network.manager

class NetState(private val connected: Boolean) {
    fun isConnected(): Boolean = connected
}
