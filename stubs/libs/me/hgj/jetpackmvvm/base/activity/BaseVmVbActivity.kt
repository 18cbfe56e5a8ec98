// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: activity base that inflates the VB binding,
// creates the VM ViewModel, runs initView → createObserver → initData, and reports loading and network changes.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.inflateBinding
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetStateWatcher

abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewBind: VB

    lateinit var mViewModel: VM

    private var netStateWatcher: NetStateWatcher? = null

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    /** Called when the device's connected state changes after the page has started. */
    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBind = inflateBinding(javaClass, layoutInflater, null, false)
        setContentView(mViewBind.root)
        mViewModel = ViewModelProvider(this).get(typeArgument(javaClass, BaseViewModel::class.java)) as VM
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it ?: "") }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initData()
        netStateWatcher = NetStateWatcher(this) { onNetworkStateChanged(it) }.also { it.start() }
    }

    override fun onDestroy() {
        netStateWatcher?.stop()
        netStateWatcher = null
        super.onDestroy()
    }
}
