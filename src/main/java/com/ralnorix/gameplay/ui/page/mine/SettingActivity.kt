/*
 * Settings screen with four rows whose click position leads to account security, cache clearing,
 * an update check or logout. The update check fetches an UpdateBean and stores its url in
 * updateUrl. It then shows a dialog whose content TextView is held in updateContent while the
 * dialog is open. createObserver writes download progress into that view, but only for tasks whose
 * key equals updateUrl. Cache clearing and logout both wait for a confirm dialog before acting.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.inf.IEntity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.BaseLayoutItemBean
import com.ralnorix.gameplay.data.model.bean.UpdateBean
import com.ralnorix.gameplay.databinding.ActivitySetBinding
import com.ralnorix.gameplay.ui.adapter.MineSettingAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.IOSStyle
import com.umeng.analytics.MobclickAgent
import app.api.UpgradeApi
import app.api.LogoutApi
import dialog.ConfirmDialog
import app.image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import network.request
import provider.AppViewModelProvider

class SettingActivity : BaseActivity<BaseViewModel, ActivitySetBinding>() {
    /**
     * Set in the dialog's onBind and reset to null in onDismiss, so the observer's safe calls drop
     * progress updates while no dialog is shown.
     */
    var updateContent: TextView? = null
    /**
     * Replaced on every update check, and used to ignore progress from downloads started
     * elsewhere.
     */
    private var updateUrl: String? = null
    /**
     * Row order is fixed by onItemClick, which maps positions 0 to 3 onto these entries, so
     * inserting or moving a row means changing that when as well. The third row also carries the
     * installed version name.
     */
    private val itemList = arrayListOf(
        BaseLayoutItemBean(null, "账号安全", false, false),
        BaseLayoutItemBean(null, "清除缓存", false, false),
        BaseLayoutItemBean(null, "版本更新", false, false, null, null, null, AppUtils.getAppVersionName()),
        BaseLayoutItemBean(null, "退出登录", false, true)
    )
    private val itemAdapter: MineSettingAdapter by lazy { MineSettingAdapter(itemList) }

    companion object {
        /**
         * No extras are passed, so any Context can open the screen.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        mViewBind.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBind.recyclerView.adapter = itemAdapter
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(position)
        }
    }

    private fun onItemClick(position: Int) {
        when (position) {
            // Throws if context is null when the row is tapped.
            0 -> MineAccountSafeActivity.start(context!!)
            1 -> cleanCache()
            2 -> checkUpdate()
            3 -> logout()
        }
    }

    /**
     * request runs the EasyHttp call and hands the parsed UpdateBean to onUpdateChecked; no
     * failure callback is given, so a failed check shows nothing.
     */
    private fun checkUpdate() {
        request({
            EasyHttp.get(this).api(UpgradeApi()).execute(CheckUpdateResponse())
        }, {
            onUpdateChecked(it)
        })
    }

    private fun onUpdateChecked(bean: UpdateBean) {
        updateUrl = bean.url
        // force == 0 means the app is already up to date
        val needUpdate = bean.force != 0
        if (needUpdate) {
            // When force is 2 the dialog gets a cancel button and can be cancelled. Any other
            // nonzero value, for example 1, shows only the OK button and cannot be cancelled.
            val dialog = MessageDialog(
                getString(R.string.app_update),
                null,
                getString(R.string.app_update_ok),
                if (bean.force == 2) getString(R.string.app_update_cancel) else null
            )
            dialog
                .setCancelable(bean.force == 2)
                .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_update) {
                    override fun onBind(dialog: MessageDialog, v: View) {
                        updateContent = v.findViewById(R.id.content)
                        updateContent?.text = bean.content
                    }
                }).setOkButton { _, _ ->
                    downloadUpdate(bean.url!!)
                    // In DialogX, returning true keeps the dialog open after the download starts,
                    // so the progress text stays visible. bean.url!! throws if the server sent no
                    // url.
                    true
                }.setStyle(IOSStyle.style()).setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog>() {
                    override fun onDismiss(dialog: MessageDialog?) {
                        super.onDismiss(dialog)
                        // Dropping the reference stops the observer from writing into a view that
                        // is no longer shown.
                        updateContent = null
                    }
                }).show()
        } else {
            ToastUtils.showShort("已经是最新版本了")
        }
    }

    private fun cleanCache() {
        ConfirmDialog.show(this, "清除缓存", "确定要清除缓存吗？", "取消", "确定", onOk = {
            FileUtils.deleteAllInDir(AppViewModelProvider.downloadViewModel().downloadFilePath)
            lifecycleScope.launch(Dispatchers.Main) {
                // The download directory contents are deleted in the confirm callback. Only the
                // image memory clear and the toast are posted to the main thread.
                ImageLoader.clearMemory(this@SettingActivity.context!!)
                ToastUtils.showShort("清除缓存成功")
            }
        })
    }

    private fun downloadUpdate(url: String) {
        AppViewModelProvider.downloadViewModel()
            .downloadBtnClick(this, url, AppUtils.getAppPackageName(), "")
    }

    override fun createObserver() {
        // Bound to this activity's lifecycle. States other than running, complete and pre, such as
        // failures, match no branch and leave the text unchanged.
        AppViewModelProvider.downloadViewModel().downloadTask.observe(this, {
            if (updateUrl == it.key) {
                when (it.state) {
                    IEntity.STATE_RUNNING -> {
                        updateContent?.text = "进度：${it.percent}  速度：${it.convertSpeed}"
                    }
                    IEntity.STATE_COMPLETE -> {
                        updateContent?.text = "下载完成"
                        // Installation starts from the finished file's path as soon as the
                        // complete state arrives.
                        AppUtils.installApp(it.filePath)
                    }
                    IEntity.STATE_PRE -> {
                        updateContent?.text = "加载中"
                    }
                }
            }
        })
    }

    private fun logout() {
        // The analytics sign-off runs before the logout request is sent. The same clear lambda is
        // typed (Any?) so that it can serve as both the success and the failure callback.
        ConfirmDialog.show(
            this,
            "退出登录",
            "确定要退出登录吗？",
            "取消",
            "确定",
            onOk = {
                MobclickAgent.onProfileSignOff()
                // The request still carries the token, so the server ends that session; the user is
                // cleared here once it answers (on a failure too).
                val clear: (Any?) -> Unit = {
                    AppViewModelProvider.appViewModel().logOutClearUserInfo()
                    AppViewModelProvider.appViewModel().secPreLogin()
                    finish()
                }
                request({
                    EasyHttp.post(this).api(LogoutApi()).execute(LogoutResponse())
                }, clear, clear)
            })
    }

    /**
     * Each subclass fixes the generic argument so that EasyHttp can parse the response body as
     * ApiResponse of that type.
     */
    private class CheckUpdateResponse : ResponseClass<ApiResponse<UpdateBean>>()
    private class LogoutResponse : ResponseClass<ApiResponse<Any?>>()
    override fun initData() {

    }
}
