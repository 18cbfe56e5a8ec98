/*
 * Base for the app's activities: after the parent's onCreate it styles the status and navigation
 * bars through ImmersionBar, and also passes a view with id title_bar when the layout has one.
 * Loading requests go to the WaitDialog, and each onPause hands the activity to
 * releaseCustomViews.
 */
package com.ralnorix.gameplay.app.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.ext.releaseCustomViews
import com.kongzue.dialogx.dialogs.WaitDialog
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {

    /**
     * Null until onCreate runs, then holds this activity.
     */
    var context: BaseActivity<VM, VB>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // findViewById returns null when the inflated layout has no title_bar, and that null picks
        // the branch below.
        val titleBar =
            findViewById<View>(R.id.title_bar)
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

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun showLoading(message: String) {
        WaitDialog.show(message)
    }

    override fun dismissLoading() {
        WaitDialog.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Runs after super.onPause() on every pause, not only when the activity is finishing.
        releaseCustomViews(this)
    }

}
