// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: fragment base that inflates the VB binding,
// creates the VM ViewModel, runs initView → createObserver → initData, and reports loading and network changes.
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.inflateBinding
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetStateWatcher

/**
 * The binding is inflated against the container without attaching; each onViewCreated then gets
 * the fragment-scoped ViewModel, ties loading to the view lifecycle, runs initView, createObserver
 * and initData in turn, and starts the watcher that onDestroyView stops.
 */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewBind: VB

    lateinit var mViewModel: VM

    private var netStateWatcher: NetStateWatcher? = null

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    /** Called when the device's connected state changes while the fragment's view exists. */
    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBind = inflateBinding(javaClass, inflater, container, true)
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(typeArgument(javaClass, BaseViewModel::class.java)) as VM
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it ?: "") }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initData()
        netStateWatcher = NetStateWatcher(requireContext()) { onNetworkStateChanged(it) }.also { it.start() }
    }

    override fun onDestroyView() {
        netStateWatcher?.stop()
        netStateWatcher = null
        super.onDestroyView()
    }
}
