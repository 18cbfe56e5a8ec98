/*
 * Shows the games held as download tasks. getList reads the download manager's task list and
 * parses each task's stored JSON string into a SimpleGameBean. While doing so, it deletes the
 * package file of any game that is already installed. After a 50 ms delay it fills the adapter and
 * shows either the list or the empty page. The loading-page retry and the swipe refresh both lead
 * back to getList, and tapping a row opens that game's detail page.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showEmpty
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.databinding.FragmentMyReplyBinding
import com.ralnorix.gameplay.ui.adapter.MyDownloadGameAdapter
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 我的游戏下载列表
 */
class MyGameDownloadFragment: BaseFragment<BaseViewModel, FragmentMyReplyBinding>() {
    /**
     * Built on first use with the hosting activity and an empty list, which getList fills.
     */
    private val adapter by lazy { MyDownloadGameAdapter(activity, arrayListOf()) }
    private lateinit var loadService: LoadService<Any>

    private fun getList() {
        // Each refresh rebuilds the list from the current download tasks. The list is emptied (and
        // the RecyclerView told) now; the new items are only added after the 50 ms delay below.
        adapter.setList(null)
        val games = arrayListOf<SimpleGameBean>()
        Aria.download(this).taskList?.forEach {
            // A task with no stored string has no game data to parse, so it is left out of the
            // list.
            if (it.str.isNullOrEmpty()) return@forEach
            // A string that is not valid JSON makes Gson throw here, which ends the whole refresh.
            val game = Gson().fromJson(it.str, SimpleGameBean::class.java)
            println(game)
            games.add(game)
            // 已安装的游戏删除其安装包
            if (AppUtils.isAppInstalled(game.androidPackage) && FileUtils.isFileExists(it.filePath)) {
                // Only the file goes; the game stays in games, so an installed game is still
                // listed.
                FileUtils.delete(it.filePath)
            }
        }
        // The refresh spinner stops at once, before the delayed list update runs.
        mViewBind.swipeRefreshLayout.isRefreshing = false
        // Both branches add the same list. They differ only in the page shown: with no parsed
        // games, the empty view appears instead of the list.
        if (games.size > 0) {
            mViewBind.swipeRefreshLayout.postDelayed({
                loadService.showSuccess()
                adapter.addData(games)
                adapter.loadMoreModule.loadMoreComplete()
            }, 50)
        } else {
            mViewBind.swipeRefreshLayout.postDelayed({
                loadService.showEmpty()
                adapter.addData(games)
                adapter.loadMoreModule.loadMoreComplete()
            }, 50)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadService = mViewBind.recyclerView.loadServiceInit {
            loadService.showLoading()
            initData()
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBind.recyclerView.adapter = adapter

        mViewBind.swipeRefreshLayout.init {
            getList()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val itemData = adapter.getItem(position) as SimpleGameBean
            // A game whose id is null makes this throw.
            GameDetailActivity.start(requireContext(),itemData.id!!)
        }
    }

    override fun createObserver() {
    }

    override fun initData() {
        getList()
    }
}
