package com.ralnorix.gameplay.app.event

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Aria 下载事件代理，将回调转发给 DownloadViewModel
 */
class `DownloadViewModel$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * Null until setListener is called. Every callback uses !!, so an event that arrives before
     * then throws.
     */
    private var obj: DownloadViewModel? = null

    override fun setListener(`object`: Any) {
        // Throws ClassCastException for anything other than a DownloadViewModel.
        obj = `object` as DownloadViewModel
    }

    override fun onNoSupportBreakPoint(task: DownloadTask) {
        obj!!.onNoSupportBreakPoint(task)
    }

    override fun onPre(task: DownloadTask) {
        obj!!.onPre(task)
    }

    override fun onTaskCancel(task: DownloadTask) {
        obj!!.onTaskCancel(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj!!.onTaskComplete(task)
    }

    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        // The exception is dropped, and DownloadViewModel gets only the task.
        obj!!.onTaskFail(task)
    }

    override fun onTaskResume(task: DownloadTask) {
        obj!!.onTaskResume(task)
    }

     override fun onTaskRunning(task: DownloadTask) {
        obj!!.onTaskRunning(task)
    }

    override fun onTaskStart(task: DownloadTask) {
        obj!!.onTaskStart(task)
    }

    override fun onTaskStop(task: DownloadTask) {
        obj!!.onTaskStop(task)
    }

    override fun onWait(task: DownloadTask) {
        obj!!.onWait(task)
    }
}
