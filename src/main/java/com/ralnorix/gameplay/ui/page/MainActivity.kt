/*
 * Hosts the app's two-page main screen and wires its app-wide listeners. initView builds the pager
 * and a custom tab strip whose icons and colours swap on selection. It also sets a back handler
 * that needs two presses to exit and a throttled login-expired handler. createObserver then
 * subscribes to shared view models for web routes, tab switching, update downloads and wx/qq login
 * results. initData asks the server for an update; if one is offered, a dialog starts the
 * download, and the download observer writes progress into the dialog through the shared
 * updateContent field until the dialog is dismissed and clears it.
 */
package com.ralnorix.gameplay.ui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.api.UpgradeApi
import app.image.AppStorage
import app.router.route
import com.arialyy.aria.core.inf.IEntity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.util.MyViewPagerHelper
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.UpdateBean
import com.ralnorix.gameplay.databinding.ActivityMainBinding
import com.ralnorix.gameplay.ui.page.main.HomeFragmentNew
import com.ralnorix.gameplay.ui.page.main.NewsFragmentNew
import com.ralnorix.gameplay.viewmodel.state.MainActivityViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.kongzue.dialogx.style.IOSStyle
import com.umeng.analytics.MobclickAgent
import me.hgj.jetpackmvvm.network.manager.NetState
import network.request
import network.setOnLoginExpiredListener
import provider.AppViewModelProvider
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>() {

    /**
     * Time of the last login-expired handling, used to drop repeats that come within one second.
     */
    private var loginTime = 0L
    /**
     * Time of the first back press; a second press within 2000 ms exits the app.
     */
    var exitTime: Long = 0

    /**
     * Holds the update dialog's content view only while that dialog is shown: onBind sets it and
     * onDismiss nulls it, so progress that arrives later is written nowhere.
     */
    var updateContent: TextView? = null
    /**
     * URL of the offered update; download events are matched against it by key so that other
     * downloads never change the dialog text.
     */
    private var updateUrl: String? = null

    /**
     * This array and the two below are parallel and indexed by tab position, and the title array's
     * size sets the tab count, so all three must match the fragment list given to the pager.
     */
    val tabTitleList = arrayOf(
        R.string.bottom_name1,
        R.string.bottom_name2
    )

    val tabImgList = arrayOf(
        R.drawable.main_botton_1,
        R.drawable.main_botton_2
    )

    val tabImgUnList = arrayOf(
        R.drawable.main_botton_1_un,
        R.drawable.main_botton_2_un
    )

    //网页跳转 路由处理：先处理当前数据，再监听后续数据
    private fun checkWebData(){
        // Routes any web data already held before subscribing for later values.
        AppViewModelProvider.eventViewModel().webData.value?.let {
            route(it, this)
        }
        AppViewModelProvider.eventViewModel().webData.observe(this ){
            route(it, this)
        }

    }

    /**
     * 创建LiveData观察者
     */
    override fun createObserver() {
        checkWebData()
        // Lets other screens switch the main tab; passing false skips the scroll animation.
        AppViewModelProvider.eventViewModel().homeTabIndex.observe(this){
            mViewBind.mainViewpager.setCurrentItem(it,false)
        }

        //监听app下载 任务状态
        AppViewModelProvider.downloadViewModel().downloadTask.observe(this) {
            if(updateUrl == it.key){
                when(it.state){
                    IEntity.STATE_COMPLETE -> {//下载完成
                        updateContent?.text = "下载完成"
                        // Once complete, the file at filePath is handed to the system installer.
                        AppUtils.installApp(it.filePath)
                    }
                    IEntity.STATE_RUNNING -> {//下载中
                        updateContent?.text = "进度：${it.percent}  速度：${it.convertSpeed}"
                    }
                    IEntity.STATE_PRE-> updateContent?.text = "加载中"
                }
            }
         }

        AppViewModelProvider.appViewModel().wxLoginRespLD.observe(this){
            // Only results flagged isFromSec are passed to the native-result handler; other
            // results are ignored here.
            if(it.isFromSec!!){
                //wx 原生保留授权处理
                AppViewModelProvider.appViewModel().wxLoginByNativeResult(it)
            }
        }

        AppViewModelProvider.appViewModel().qqLoginRespLD.observe(this){
            if(it.isFromSec!!){
                //qq 原生保留授权处理
                AppViewModelProvider.appViewModel().qqLoginByNativeResult(it)
            }
        }

    }

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {

        //登录失效时 清除用户信息并跳转登录
        setOnLoginExpiredListener {

            // If the listener fires at t=0 ms and t=400 ms, only the first clears user info and
            // opens login; a call at t=1200 ms passes the check again.
            if(System.currentTimeMillis() - loginTime > 1000L){
                AppViewModelProvider.appViewModel().logOutClearUserInfo()
                AppViewModelProvider.appViewModel().goLogin()
                loginTime = System.currentTimeMillis()
            }
        }

        //监听返回事件
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Example: a press at t=0 shows the toast and stores 0; a press at t=1500 ms
                // exits, while one at t=2500 ms only shows the toast again.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtils.showShort("再按一次退出程序")
                    exitTime = System.currentTimeMillis()
                } else {
                    // Analytics are notified before the activity finishes and the app exits.
                    MobclickAgent.onKillProcess(this@MainActivity);
                    finish()
                    AppUtils.exitApp()
                }
            }

        })

        mViewBind.mainViewpager.init(
            this, listOf(
                HomeFragmentNew(),
                NewsFragmentNew(),
            ),
            false
        )

        val commonNavigator = CommonNavigator(this)
        // Adjust mode divides the strip width evenly between the tabs.
        commonNavigator.isAdjustMode = true // 设置是否是平分模式
        commonNavigator.adapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return tabTitleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator line is drawn; the icon and text colour alone show which tab is
                // selected.
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView: CommonPagerTitleView = CommonPagerTitleView(context)
                // Each tab inflates its own layout, and titleImg and titleText are captured by the
                // listener closures below.
                val tabView = LayoutInflater.from(context).inflate(R.layout.item_main_tab,null)
                val titleImg = tabView.findViewById<ImageView>(R.id.title_img)
                val titleText = tabView.findViewById<TextView>(R.id.title_text)
                titleImg.setImageResource(tabImgList[index])
                titleText.text = resources.getString(tabTitleList[index])
                // load custom layout
                commonPagerTitleView.contentView = tabView
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener{
                    // A deselected tab shows its unselected icon in colour text_9, and onSelected
                    // restores the selected icon in main_color.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleImg.setImageResource(tabImgUnList[index])
                        titleText.setTextColor(ContextCompat.getColor(context, R.color.text_9))
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                        System.out.println(leavePercent)
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        titleImg.setImageResource(tabImgList[index])
                        titleText.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                        System.out.println(enterPercent)
                    }

                }
                // A tap jumps straight to the tab's page; a tap at index 2 while not logged in
                // opens login and leaves the page unchanged.
                commonPagerTitleView.setOnClickListener {
                    //未登录时 拦截跳转登录
                    if(index == 2 && !AppStorage.isLogin()){
                        AppViewModelProvider.appViewModel().goLogin()
                        return@setOnClickListener
                    }
                    mViewBind.mainViewpager.setCurrentItem(index, false)
                }
                return commonPagerTitleView
            }
        }

        mViewBind.magicIndicator.navigator = commonNavigator
        MyViewPagerHelper.bind(mViewBind.magicIndicator, mViewBind.mainViewpager)

    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        // Only a lost connection shows a toast; a reconnection is handled by the base class alone.
        if(!netState.isConnected()){
            ToastUtils.showLong("网络已断开")
        }

    }

    private fun checkUpdate() {
        // The first block performs the update request; the second receives the update data, whose
        // url, force and content fields drive the dialog.
        request({
            EasyHttp.get(this).api(UpgradeApi())
                .execute(object : ResponseClass<ApiResponse<UpdateBean>>(){})
        }, {
            updateUrl = it.url
            // force 0 shows no dialog. force 2 adds a cancel button and lets the dialog be
            // dismissed. Any other non-zero value shows only the OK button and cannot be
            // cancelled.
            if (it.force != 0){
                val okButton =
                    OnDialogButtonClickListener<MessageDialog> { dialog, v ->
                        downloadUpdate(it.url!!)
                        // Returning true keeps the dialog open after OK, so the download progress
                        // can be shown in it.
                        true
                    }
                MessageDialog(
                    getString(R.string.app_update),
                    null,
                    getString(R.string.app_update_ok),
                    if(it.force == 2)getString(R.string.app_update_cancel)else null
                ).setCancelable(it.force == 2).setCustomView( object : OnBindView<MessageDialog>(R.layout.dialog_update){
                    override fun onBind(dialog: MessageDialog, v: View) {
                        // The stored view is what the downloadTask observer writes progress into.
                        updateContent = v.findViewById(R.id.content)
                        updateContent?.text = it.content
                    }

                }).setOkButton(okButton).setStyle(IOSStyle.style()).setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog>(){
                    override fun onDismiss(dialog: MessageDialog?) {
                        super.onDismiss(dialog)
                        // Cleared so the observer stops writing into a view that is no longer
                        // shown.
                        updateContent = null
                    }
                }).show()
            }
        })
    }

    override fun initData() {
        // The update check runs once, when the activity loads its data.
        checkUpdate()
    }

    private fun downloadUpdate(url: String){
        // Starts the download through the shared download view model, whose downloadTask events
        // reach the observer in createObserver.
        AppViewModelProvider.downloadViewModel().downloadBtnClick(this, url, AppUtils.getAppPackageName(), "")
    }

    companion object{
        /**
         * Starts the activity with a plain intent that has no extras or flags.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,MainActivity::class.java ))
        }
    }
}
