/*
 * A RelativeLayout with one button whose label shows either that a package is installed or the
 * progress of an Aria download of a url. bindDownload stores the activity, url, package name and
 * extra that the click listener reads later, so it must run before a click. It seeds the label
 * from any stored Aria entity and then follows the shared downloadTask LiveData. A click launches
 * the installed app, shows a toast for an empty url, or hands the data to the download view model.
 */
package com.ralnorix.gameplay.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.inf.IEntity
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralnorix.gameplay.R
import provider.AppViewModelProvider

class DownloadBtn : RelativeLayout {

    private var url:String? = null

    private var extra:String? = null

    private var pkName:String? = null
    private var visible:Boolean? =null
    var activity:FragmentActivity? = null
    private var button:TextView? = null
    /**
     * Kept so a later bind can detach the previous observer from the shared LiveData.
     */
    private var taskObserver: Observer<DownloadTask>? = null

    constructor(context: Context) : super(context)

    /**
     * Only this constructor inflates the layout and installs the click listener.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView(){
        LayoutInflater.from(context).inflate(R.layout.layout_download_btn, this, true).apply {
            button = findViewById(R.id.download_btn)
        }
        // The installed check runs at click time, so an app installed after binding is launched
        // rather than downloaded.
        setOnClickListener {
            if (AppUtils.isAppInstalled(pkName)) {
                pkName?.let { AppUtils.launchApp(it) }
            } else {
                when {
                    // A null url gives null != false, which is true, so both null and "" take the
                    // toast branch.
                    url?.isEmpty() != false -> {
                        ToastUtils.showShort("下载内容为空")
                    }
                    else -> {
                        AppViewModelProvider.downloadViewModel().downloadBtnClick(
                                activity = activity!!,
                                url = url!!, pkName!!, extra
                        )
                    }
                }

            }
        }
    }

    fun setTextSize(textSize: Float) {
        button?.textSize = textSize
    }

    fun bindDownload(activity: FragmentActivity, url: String, pkName: String, visible: Boolean, extra: String?=null) {
        this.activity = activity
        this.url = url
        this.extra = extra
        this.pkName = pkName
        this.visible = visible

        // When AppUtils.isAppInstalled(pkName) holds, the label is fixed and neither the task observer nor the
        // visibility change is applied.
        if (AppUtils.isAppInstalled(pkName)) {
            button?.text = "打开"
        } else {
            // Aria may hold a stored entity for this url from earlier runs, and its first entry
            // sets the label before any live update arrives.
            val entity = Aria.download(this).getDownloadEntity(url)
            when {
                entity?.isNotEmpty() == true -> {
                    updateState(entity[0].state, entity[0].percent)
                }
            }

            // Returns null until the view sits in a tree with a lifecycle owner, and then nothing
            // is observed; a bind replaces the observer of the previous bind (and its url).
            findViewTreeLifecycleOwner()?.let {
                val downloadTask = AppViewModelProvider.downloadViewModel().downloadTask
                taskObserver?.let(downloadTask::removeObserver)
                val observer = Observer<DownloadTask> { task ->
                    onTaskUpdate(url,this,task)
                }
                taskObserver = observer
                downloadTask.observe(it, observer)
            }
            button?.visibility = when(visible) {
                true -> {
                    View.VISIBLE
                }
                false -> {
                    View.GONE
                }
            }
        }

    }

    private fun onTaskUpdate(url:String,btn: DownloadBtn,task: DownloadTask) {
        // The shared LiveData carries tasks for every url, so only a task whose key equals the url
        // from this bind changes the label.
        if (task.key == url) {
            btn.updateState(task.state, task.percent)
        }
    }


    // 按 Aria 任务状态码显示按钮文字
    private fun updateState(state:Int, percent: Int) {
        // States not listed keep the current text; for example, RUNNING with percent 42 shows the
        // running label followed by 42%.
        when(state){
            IEntity.STATE_FAIL -> button?.text = "下载失败"
            IEntity.STATE_COMPLETE -> button?.text = "下载完成"
            IEntity.STATE_STOP -> button?.text = "暂停$percent%"
            IEntity.STATE_WAIT -> button?.text = "等待中"
            IEntity.STATE_RUNNING -> button?.text = "下载中$percent%"
            IEntity.STATE_PRE -> button?.text = "加载中"
            IEntity.STATE_CANCEL -> button?.text = "已删除"
        }
    }
}
