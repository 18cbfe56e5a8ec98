/*
 * Shows the user's favorited news as a two-column grid, with pull-to-refresh, load-more,
 * tap-to-open and unfavorite. Both refresh and load-more go through
 * RequestMyFavoriteNewsViewModel.getList, and every result arrives through listData, where
 * loadListData updates the adapter, load-state views and refresh spinner. loadService is lateinit
 * and read by that observer, so initView must assign it before listData first emits. Unfavoriting
 * calls the API directly and edits the adapter without refetching.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.loadListData
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean
import com.ralnorix.gameplay.databinding.FragmentMyFavoriteNewsBinding
import com.ralnorix.gameplay.ui.adapter.SimpleNewsAdapter2
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import com.ralnorix.gameplay.viewmodel.request.RequestMyFavoriteNewsViewModel
import com.hjq.http.EasyHttp
import com.kingja.loadsir.core.LoadService
import app.api.NewsFavoriteApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import dialog.ConfirmDialog
import network.request

class MyGonglvFragment : BaseFragment<BaseViewModel, FragmentMyFavoriteNewsBinding>() {

    /**
     * Holds listData and the paging calls; the page itself is typed with BaseViewModel.
     */
    private val viewModel : RequestMyFavoriteNewsViewModel by viewModels()
    private lateinit var loadService : LoadService<Any>
    private val adapter by lazy { SimpleNewsAdapter2(ArrayList()) }

    override fun createObserver() {
        viewModel.listData.observe(viewLifecycleOwner){resultState ->
            loadListData(resultState,adapter,loadService,mViewBind.swipeRefreshLayout)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Retry from the load-state views shows loading again and reloads
        loadService = mViewBind.recyclerView.loadServiceInit {
            loadService.showLoading()
            initData()
        }

        val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        mViewBind.recyclerView.layoutManager = layoutManager
        mViewBind.recyclerView.adapter = adapter

        // Pull-to-refresh calls getList with its default argument, while load-more passes false.
        mViewBind.swipeRefreshLayout.init {
            viewModel.getList()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getList(false)
        }

        // The !! throws if the tapped item has a null id.
        adapter.setOnItemClickListener { _, _, pos ->
            NewsDetailActivity.launch(requireContext(), adapter.getItem(pos).id!!)
        }

        adapter.addChildClickViewIds(R.id.news_collection_img)
        adapter.setOnItemChildClickListener { _, view, pos ->
            when (view.id) {
                R.id.news_collection_img -> {
                    ConfirmDialog.show(this, "提示", "确定要取消收藏吗？", "取消", "确定", {
                        // The item is looked up by pos when the dialog callback runs, not at tap
                        // time.
                        newsCollection(adapter.getItem(pos))
                    })
                }
            }
        }
    }

    override fun initData() {
        viewModel.getList()
    }

    private fun newsCollection(bean: SimpleNewsBean) {
        // A null id falls back to 0, so a request is still sent.
        val newsId = bean.id ?: 0
        request({
            EasyHttp.get(App.instance).api(NewsFavoriteApi(newsId)).execute(
                NewsCollectionResponseType()
            )
        }, {
            // Removes by object rather than position and does not reload, so paging state is
            // untouched.
            adapter.remove(bean)
        })
    }
}
