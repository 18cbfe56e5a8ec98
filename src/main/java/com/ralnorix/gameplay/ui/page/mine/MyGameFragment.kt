/*
 * Shows the user's favourite games as a paged list, ten per request, and lets them remove a
 * favourite. pageNum is shared between calls of getMyGameList. A refresh or the first load sets it
 * to 1, and each load-more moves it on by one. Success and error are both handed to loadListData,
 * and its ListState is marked as the first page only when pageNum is 1. Tapping the favourite icon
 * opens a confirm dialog. Confirming calls gameCollection, which sends the favourite request for
 * that game and removes the row once it succeeds.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadListData
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.MyGameListBean
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.databinding.FragmentMyReplyBinding
import com.ralnorix.gameplay.ui.adapter.MyGameAdapter
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.api.FavoriteApi
import app.api.FavoriteListApi
import network.request
import dialog.ConfirmDialog
import state.ListState

class MyGameFragment: BaseFragment<BaseViewModel, FragmentMyReplyBinding>() {
    private val adapter: MyGameAdapter by lazy {
        MyGameAdapter(activity, arrayListOf(), true)
    }
    private lateinit var loadService: LoadService<Any>
    /**
     * The page last asked for; it starts at 1.
     */
    private var pageNum = 1

    /**
     * 取消游戏收藏
     */
    internal fun gameCollection(item: SimpleGameBean) {
        // A game with a null id is sent as id 0.
        val id = item.id ?: 0
        request({
            // This request is bound to the app instance rather than to this fragment, unlike the
            // list request.
            EasyHttp.get(App.instance)
                .api(FavoriteApi(id))
                .execute(object : ResponseClass<ApiResponse<Any?>>() {})
        }, success = {
            // 移除此条
            adapter.remove(item)
        })
    }

    private fun getMyGameList(reset: Boolean = true) {
        // Example: after pages 1 and 2 have loaded, pageNum is 2. A load-more asks for page 3,
        // while a refresh goes back to page 1.
        if (reset) pageNum = 1 else pageNum++
        request({
            EasyHttp.get(this@MyGameFragment)
                .api(FavoriteListApi(pageNum, 10))
                .execute(object : ResponseClass<ApiResponse<MyGameListBean>>() {})
        }, success = {
            val list = it.data!! as ArrayList<SimpleGameBean>
            loadListData(ListState(true, pageNum == 1, list), adapter, loadService, mViewBind.swipeRefreshLayout)
        }, error = {
            loadListData(ListState(false, pageNum == 1, null), adapter, loadService, mViewBind.swipeRefreshLayout)
            // The failed page is asked for again by the next load-more.
            if (!reset) pageNum--
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadService = mViewBind.recyclerView.loadServiceInit {
            loadService.showLoading()
            initData()
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBind.recyclerView.adapter = adapter

        mViewBind.swipeRefreshLayout.init {
            getMyGameList()
        }

        // Triggered when the list is scrolled to its end; it asks for the next page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getMyGameList(false)
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            val itemData = adapter.getItem(position) as SimpleGameBean
            GameDetailActivity.start(context!!,itemData.id!!)
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val itemData = adapter.getItem(position) as SimpleGameBean
            GameDetailActivity.start(context!!,itemData.id!!)
        }

        // Child clicks are only delivered for registered view ids, so the favourite icon must be
        // registered for the listener below to get its taps.
        adapter.addChildClickViewIds(R.id.iv_game_collect)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // Choosing the cancel button just closes the dialog. Only onOk goes on to remove the
            // favourite.
            when (view.id) {
                // 游戏收藏
                R.id.iv_game_collect -> ConfirmDialog.show(
                    this, "提示", "确定要取消收藏吗？",
                    "取消", "确定",
                    onOk = {
                        gameCollection(item as SimpleGameBean)
                    }
                )
            }
        }
    }

    override fun createObserver() {
    }

    override fun initData() {
        // Also reached from the loading-page retry, so a retry always restarts at page 1.
        getMyGameList()
    }
}
