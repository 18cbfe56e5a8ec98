/*
 * Shows a paged, two-column list of news items and lets the user favorite an item from its row.
 * Each load goes through getList, which sets page and hands success or failure to loadListData
 * with the adapter, loadService and swipe layout. Pull-to-refresh, the loadService callback and
 * login events restart at page 1, while load-more advances one page. A favorite result is posted
 * to the shared event view model, not applied to this list.
 */
package com.ralnorix.gameplay.ui.page.main

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadListData
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.NewsListBean
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean
import com.ralnorix.gameplay.databinding.FragmentNewsListBinding
import com.ralnorix.gameplay.ui.adapter.SimpleNewsAdapter2
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.model.ResponseClass
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.api.NewsFavoriteApi
import app.api.NewsFollowApi
import app.api.NewsRecommendApi
import network.request
import provider.AppViewModelProvider
import event.NewsCollectionEvent
import state.ListState

class NewsListFragment : BaseFragment<BaseViewModel, FragmentNewsListBinding>() {
	/**
	 * newInstance always stores both keys, so these are null only when arguments itself is absent.
	 */
	private val isMine: Boolean? by lazy { arguments?.getBoolean("isMine", false) }
	private val isHot: Boolean? by lazy { arguments?.getBoolean("isHot", false) }
	private val adapter: SimpleNewsAdapter2 by lazy { SimpleNewsAdapter2(ArrayList()) }
	var page = 1
	private lateinit var loadService: LoadService<Any>

	override fun initData() {
		getList()
	}

	/**
	 * page changes before the request, so requestApi reads the new value; a load-more from page 3
	 * asks for page 4.
	 */
	private fun getList(refresh: Boolean = true) {
		if (refresh) {
			page = 1
		} else {
			page++
		}
		request({
			EasyHttp.get(App.instance)
				.api(requestApi)
				.execute(object : ResponseClass<ApiResponse<NewsListBean>>() {})
		}, {
			val list = it.data!! as ArrayList<SimpleNewsBean>
			// page == 1 tells loadListData to replace the list rather than append to it.
			loadListData(
				ListState(true, page == 1, list), adapter, loadService, mViewBind.swipeRefreshLayout
			)
		}, {
			loadListData(
				ListState(false, page == 1, null), adapter, loadService, mViewBind.swipeRefreshLayout
			)
			// The failed page is asked for again by the next load-more.
			if (!refresh) page--
		})
	}

	override fun initView(savedInstanceState: Bundle?) {
		// The block passed here shows the loading state and reloads from page 1 through initData.
		loadService = mViewBind.recyclerView.loadServiceInit {
			loadService.showLoading()
			initData()
		}
		mViewBind.recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
		mViewBind.recyclerView.adapter = adapter
		mViewBind.swipeRefreshLayout.init {
			getList()
		}
		adapter.loadMoreModule.setOnLoadMoreListener {
			getList(false)
		}
		adapter.setOnItemClickListener { adapter, _, position ->
			val item = adapter.getItem(position) as SimpleNewsBean
			NewsDetailActivity.launch(requireContext(), item.id!!)
		}
		// Registering the icon's id lets taps on it reach the child-click listener below.
		adapter.addChildClickViewIds(R.id.news_collection_img)
		adapter.setOnItemChildClickListener { _, _, position ->
			val item = adapter.getItem(position)
			collectionNews(item.id!!)
		}
	}

	private fun collectionNews(newsId: Int) {
		request({
			EasyHttp.get(App.instance)
				.api(NewsFavoriteApi(newsId))
				.execute(object : ResponseClass<ApiResponse<Int>>() {})
		}, {
			// Observers of newsCollectionEvent receive the news id with the request's result.
			AppViewModelProvider.eventViewModel().newsCollectionEvent.postValue(
				NewsCollectionEvent(
					newsId, it
				)
			)
		})
	}

	override fun createObserver() {
		// Each login event reloads from page 1.
		AppViewModelProvider.eventViewModel().loginEvent.observe(this) {
			initData()
		}
	}

	private val requestApi: IRequestApi
		get() {
			// isHot wins when both flags are true; only isMine alone selects the follow API. Pages
			// hold 10 items.
			return when {
				isHot == true -> NewsRecommendApi(page, 10)
				isMine == true -> NewsFollowApi(page, 10)
				else -> NewsRecommendApi(page, 10)
			}
		}

	companion object {
		/**
		 * A null flag is stored as false.
		 */
		fun newInstance(isMine: Boolean? = null, isHot: Boolean? = null): NewsListFragment {
			val newsListFragment = NewsListFragment()
			val bundle = Bundle()
			bundle.putBoolean("isMine", isMine ?: false)
			bundle.putBoolean("isHot", isHot ?: false)
			newsListFragment.arguments = bundle
			return newsListFragment
		}
	}
}
