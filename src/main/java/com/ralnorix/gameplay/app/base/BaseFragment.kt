/*
 * Fragment counterpart of BaseActivity, except that the bars are set up in onResume, so the
 * styling is applied again each time the fragment resumes. Loading goes to the same WaitDialog,
 * and onPause passes the host activity to releaseCustomViews.
 */
package com.ralnorix.gameplay.app.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.ext.releaseCustomViews
import com.kongzue.dialogx.dialogs.WaitDialog
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun onResume() {
        super.onResume()
        // Searches only this fragment's binding root, so a title_bar in the host activity's layout
        // is not found here, and mViewBind must already be inflated.
        val titleBar =
            mViewBind.root.findViewById<View>(R.id.title_bar)
        if (titleBar == null) {
            // 标题栏未找到
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()
        } else {
            //标题栏找到
            ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()
        }
    }

    override fun showLoading(message: String) {
        WaitDialog.show(message)
    }

    override fun dismissLoading() {
        WaitDialog.dismiss()
    }

    override fun onPause() {
        super.onPause()
        releaseCustomViews(activity)
    }

}
