package com.ralnorix.gameplay.app.event

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.inf.IEntity
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.AppUtils
import com.ralnorix.gameplay.app.App
import com.kunminx.architecture.domain.message.MutableResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import com.arialyy.annotations.Download
import com.permissionx.guolindev.PermissionX

class DownloadViewModel : BaseViewModel() {
    /**
     * Falls back to an empty string when there is no external cache dir.
     */
    var downloadFilePath: String =
        App.instance.externalCacheDir?.path ?: ""

    /**
     * 刷新下载进度
     */
    val downloadTask = MutableResult<DownloadTask>()

    init {
        // Registers this instance for Aria callbacks. onCleared undoes this with unRegister.
        Aria.download(this).register()
    }

    /**
     * 初始化下载
     *
     * @param activity: Activity
     * @param url: String 下载地址
     * @param ext: String 扩展数据
     */
    private fun download(
        activity: FragmentActivity,
        url: String,
        pkName: String,
        ext: String?,
    ) {
        // A blank url or package name is ignored with no message.
        if (url.isEmpty() || pkName.isEmpty()) return
        // Keeps the text after the last slash, so "a/b/game.apk" gives "game.apk". A url with no
        // slash is used whole.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val savePath = "$downloadFilePath/$fileName"

        // Only the first entity found for this url is acted on.
        val entitys = Aria.download(this).getDownloadEntity(url) ?: ArrayList()
        if (entitys.isEmpty()) {//下载对象不存在
            Aria.download(this)
                .load(url)
                .setFilePath(savePath)
                .setExtendField(ext)
                .create()
        } else {//下载对象已存在
            //是否已下载完成
            if (entitys[0].isComplete) {
                // A finished task whose file is gone is cancelled and downloaded again.
                if (FileUtils.isFileExists(entitys[0].filePath)) {//文件是否存在
                    AppUtils.installApp(entitys[0].filePath)
                } else {//文件不存在重启下载
                    reStart(activity, url, entitys[0].id, pkName, ext)
                }
            } else {//根据当前下载对象状态选择操作
                // States not listed here leave the task as it is.
                when (entitys[0].state) {
                    IEntity.STATE_OTHER -> {//重启
                        reStart(activity, url, entitys[0].id, pkName, ext)
                    }
                    // A failed task is retried (重试) as a stopped one is resumed. Not reTry(): it posts a stop and a
                    // start that Aria runs on separate threads, and a stop that comes last pauses the new download.
                    // A failed task is out of the queue, so a start does it.
                    IEntity.STATE_FAIL, IEntity.STATE_STOP -> {
                        Aria.download(this).load(entitys[0].id).resume()
                    }
                    IEntity.STATE_WAIT -> {
                        Aria.download(this).load(entitys[0].id).resume(true)
                    }
                    IEntity.STATE_RUNNING -> {
                        Aria.download(this).load(entitys[0].id).stop()
                    }
                    IEntity.STATE_CANCEL -> {//重启
                        reStart(activity, url, entitys[0].id, pkName, ext)
                    }
                }
            }
        }
    }

    fun downloadBtnClick(activity: FragmentActivity, url: String, pkName: String, ext: String?) {
        // The download starts only after both storage permissions are granted. A denial only shows
        // a toast.
        PermissionX.init(activity)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    download(activity, url, pkName, ext)
                } else {
                    ToastUtils.showLong("缺少必要权限，无法进行下载")
                }
            }
    }


    override fun onCleared() {
        Aria.download(this).unRegister()
        super.onCleared()
    }

    /**
     * 下载事件
     */
    @Download.onWait
    fun onWait(task: DownloadTask) {
        // Every event handler posts to the same downloadTask, so observers must read the task
        // itself to tell the events apart.
        downloadTask.postValue(task)
    }

    @Download.onPre
    fun onPre(task: DownloadTask) {
        downloadTask.postValue(task)
    }

    @Download.onTaskStart
    fun onTaskStart(task: DownloadTask) {
        downloadTask.postValue(task)
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask) {
        downloadTask.postValue(task)
    }

    @Download.onTaskStop
    fun onTaskStop(task: DownloadTask) {
        downloadTask.postValue(task)
    }

    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask) {
        downloadTask.postValue(task)
    }

    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask) {
        downloadTask.postValue(task)
    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        downloadTask.postValue(task)
        // On completion the file path also goes to AppUtils.installApp, the same call used when a
        // finished file is found on disk.
        AppUtils.installApp(task.filePath)
    }

    @Download.onNoSupportBreakPoint
    fun onNoSupportBreakPoint(task: DownloadTask) {
        downloadTask.postValue(task)
    }

    @Download.onTaskResume
    fun onTaskResume(task: DownloadTask) {
        downloadTask.postValue(task)
    }

    /**
     * 重新启动下载
     *
     * @param activity: Activity
     * @param url: String 下载地址
     * @param taskId: Long 下载任务id
     * @param ext:String 扩展数据
     */
    fun reStart(
        activity: FragmentActivity,
        url: String,
        taskId: Long,
        pkName: String,
        ext: String?,
    ) {
        // The task and its file are removed first. Going back through downloadBtnClick checks
        // permissions again before the new download.
        Aria.download(this)
            .load(taskId)
            .cancel(true)//删除任务及文件
        //重新触发
        downloadBtnClick(activity, url, pkName, ext)
    }
}
