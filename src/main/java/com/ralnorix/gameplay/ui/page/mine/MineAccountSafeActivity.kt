/*
 * Shows which phone, WeChat and QQ accounts are linked to the user and lets each one be bound,
 * changed or unbound. getUserAccount fetches the bind status, caches it in userAccountBean and
 * fills the row labels. The click handlers then read that cache to decide, per row, whether a tap
 * starts binding or leads to changing or unbinding. A finished WeChat or QQ native login, a return
 * from the phone-change screen, or a successful unbind each trigger a new fetch, which keeps the
 * cache and labels current.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ToastUtils
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.UserAccountBean
import com.ralnorix.gameplay.databinding.ActivityMineAccountSafeBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.hjq.bar.OnTitleBarListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import provider.AppViewModelProvider
import dialog.ConfirmDialog
import network.request
import app.api.BindCancelApi
import app.api.BindStatusApi

/**
 * 账号与安全
 */
class MineAccountSafeActivity : BaseActivity<BaseViewModel, ActivityMineAccountSafeBinding>() {


    companion object {

        /**
         * Opens the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, MineAccountSafeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Registered in onCreate. Its callback refetches the bind status whatever result the
     * phone-change screen returns.
     */
    private lateinit var phoneChangeLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays null until the first fetch succeeds. While it is null, every row counts as unbound, so
     * a tap starts binding.
     */
    var userAccountBean: UserAccountBean? = null

    override fun createObserver() {
        // Results whose isFromSec is true are ignored here. Other results finish the native login,
        // and only then is the status refetched so the WeChat row shows the new binding.
        AppViewModelProvider.appViewModel().wxLoginRespLD.observe(this) {
            if (!it.isFromSec!!) {
                AppViewModelProvider.appViewModel()
                    .wxLoginByNativeResult(it, {
                        getUserAccount()
                    })
            }
        }
        // Follows the same rule as the WeChat observer, but for QQ login results.
        AppViewModelProvider.appViewModel().qqLoginRespLD.observe(this) {
            if (!it.isFromSec!!) {
                AppViewModelProvider.appViewModel()
                    .qqLoginByNativeResult(it, {
                        getUserAccount()
                    })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })

        // id 为 0 或为空时表示未绑定
        mViewBind.llPhone.setOnClickListener {
            // An id of 0 or null both mean unbound, and either sends the user to phone binding.
            // Any other id opens the change screen through phoneChangeLauncher, so the account
            // reloads when the user comes back.
            if (userAccountBean?.phone?.id == 0 || userAccountBean?.phone?.id==null){
                AppViewModelProvider.appViewModel().goBindPhone()
            }else{
                MinePhoneChangeActivity.start(this@MineAccountSafeActivity,phoneChangeLauncher)
            }

        }

        mViewBind.llWechat.setOnClickListener {

            if (userAccountBean?.weixin?.id ==0 || userAccountBean?.weixin?.id==null){
                AppViewModelProvider.appViewModel().wxLoginByNative(isBind = true)
            }else{
                // Confirming first clears the stored ShareSDK WeChat authorization with
                // removeAccount(true). It then sends the unbind request with the current weixin
                // id.
                ConfirmDialog.show(this@MineAccountSafeActivity, "解除绑定微信", "确定要解除绑定微信吗？", "取消", "确定", {
                    val plat: Platform = ShareSDK.getPlatform(Wechat.NAME)
                    plat.removeAccount(true)
                    unBindAccount(userAccountBean?.weixin?.id!!)
                })
            }

        }

        mViewBind.llQq.setOnClickListener {
            if (userAccountBean?.qq?.id == 0 || userAccountBean?.qq?.id==null){
                AppViewModelProvider.appViewModel().qqLoginByNative(this, isBind = true)
            }else{
                ConfirmDialog.show(this@MineAccountSafeActivity, "解除绑定QQ", "确定要解除绑定QQ吗？", "取消", "确定", {
                    val plat: Platform = ShareSDK.getPlatform(QQ.NAME)
                    plat.removeAccount(true)
                    unBindAccount(userAccountBean?.qq?.id!!)
                })
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback ignores the result code and returned data and only reloads the status.
        phoneChangeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ){
            getUserAccount()
        }
    }

    /**
     * 获取用户账号
     */
    private fun getUserAccount() {
        // The success block receives a UserAccountBean, which replaces the cached bean before the
        // labels are set.
        request({
            EasyHttp.post(this@MineAccountSafeActivity)
                .api(BindStatusApi())
                .execute(object : ResponseClass<ApiResponse<UserAccountBean>>() {})
        }, {
                userAccountBean = it



                // id 为 0 表示未绑定
                if (it.phone?.id ==0){
                    mViewBind.tvPhone.text = ""
                }else{
                    // Spaces out the masked part, for example "123****4567" becomes "123 ****
                    // 4567".
                    mViewBind.tvPhone.text = it.phone?.account?.replace("****"," **** ")
                }

                if (it.weixin?.id==0){
                    mViewBind.tvWechat.text = ""
                }else{
                    mViewBind.tvWechat.text = it.weixin?.nickname
                }

                if (it.qq?.id==0){
                    mViewBind.tvQq.text = ""
                }else{
                    mViewBind.tvQq.text = it.qq?.nickname
                }

        })
    }

    /**
     * 解除绑定账号
     */
    private fun unBindAccount( id: Int) {
        // Unbinding is a GET carrying the bound account's id. On success the status is refetched
        // and a toast confirms it.
        request({
            EasyHttp.get(this@MineAccountSafeActivity)
                .api(BindCancelApi(id))
                .execute(object : ResponseClass<ApiResponse<Any?>>() {})
        }, {
               getUserAccount()
                ToastUtils.showShort("解绑成功")
        })
    }


    override fun initData() {
        // Loads the bind status when the screen first initialises its data.
        getUserAccount()
    }


}
