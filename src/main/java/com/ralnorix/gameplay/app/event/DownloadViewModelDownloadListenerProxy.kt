/*
 * Relays Aria download events to a DownloadViewModel: setListener stores the target, and each
 * callback calls the matching handler on it, which posts the task to downloadTask. onTaskFail
 * drops the exception, so observers see only the task.
 */
package com.ralnorix.gameplay.app.event

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Aria 下载事件代理，将回调转发给 DownloadViewModel
 */
class `DownloadViewModel$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * Stays null until setListener runs, and any callback before that throws NullPointerException
     * at its !! call.
     */
    private var viewModel: DownloadViewModel? = null

    override fun setListener(`object`: Any) {
        // Any object that is not a DownloadViewModel throws ClassCastException here.
        viewModel = `object` as DownloadViewModel
    }

    override fun onNoSupportBreakPoint(task: DownloadTask) {
        viewModel!!.onNoSupportBreakPoint(task)
    }

    override fun onPre(task: DownloadTask) {
        viewModel!!.onPre(task)
    }

    override fun onTaskCancel(task: DownloadTask) {
        viewModel!!.onTaskCancel(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        viewModel!!.onTaskComplete(task)
    }

    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        viewModel!!.onTaskFail(task)
    }

    override fun onTaskResume(task: DownloadTask) {
        viewModel!!.onTaskResume(task)
    }

     override fun onTaskRunning(task: DownloadTask) {
        viewModel!!.onTaskRunning(task)
    }

    override fun onTaskStart(task: DownloadTask) {
        viewModel!!.onTaskStart(task)
    }

    override fun onTaskStop(task: DownloadTask) {
        viewModel!!.onTaskStop(task)
    }

    override fun onWait(task: DownloadTask) {
        viewModel!!.onWait(task)
    }
}
