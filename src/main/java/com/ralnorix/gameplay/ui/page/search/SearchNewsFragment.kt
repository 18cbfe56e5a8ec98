/*
 * Shows news search results in a two-column grid. Results come from a view model shared with the
 * host activity, and a load-state wrapper switches between loading, empty and success views. The
 * observer from createObserver refills the adapter on each change, while a one-shot timer clears
 * the loading state when results already exist at creation. Tapping an item opens its detail
 * screen; tapping its collection icon sends a favorite request and posts the outcome as an
 * app-wide event.
 */
package com.ralnorix.gameplay.ui.page.search

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.api.NewsFavoriteApi
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showEmpty
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean
import com.ralnorix.gameplay.databinding.FragmentSearchNewsBinding
import com.ralnorix.gameplay.ui.adapter.SimpleNewsAdapter2
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import com.ralnorix.gameplay.viewmodel.request.RequestSearchViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kingja.loadsir.core.LoadService
import provider.AppViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import event.NewsCollectionEvent
import network.request
import java.util.Timer
import java.util.TimerTask

class SearchNewsFragment : BaseFragment<BaseViewModel, FragmentSearchNewsBinding>() {
    private val searchViewModel by activityViewModels<RequestSearchViewModel>()
    private lateinit var loadService: LoadService<Any>

    /**
     * Built on first use from whatever results the shared view model holds then, or from an empty
     * list if there are none.
     */
    private val adapter: SimpleNewsAdapter2 by lazy {
        SimpleNewsAdapter2(searchViewModel.newsData.value as ArrayList<SimpleNewsBean>? ?: ArrayList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The retry callback shows loading again and then calls initData.
        loadService = mViewBind.recyclerView.loadServiceInit {
            loadService.showLoading()
            initData()
        }
        val data = searchViewModel.newsData.value
        // Results already loaded: leave the loading state right away
        if (!data.isNullOrEmpty()) {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    loadService.showSuccess()
                    // The timer's thread ends once its one task has run.
                    timer.cancel()
                }
            }, 1L)
        }
        mViewBind.recyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        mViewBind.recyclerView.adapter = adapter
        // Item ids must be non-null, or the !! throws when the item is tapped.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as SimpleNewsBean
            NewsDetailActivity.launch(requireContext(), item.id!!)
        }
        // The child-click listener below fires only for views registered here.
        adapter.addChildClickViewIds(R.id.news_collection_img)
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            collectionNews(item.id!!)
        }
    }

    private fun collectionNews(id: Int) {
        // The first block makes the favorite call synchronously. The second block receives its
        // result as it and posts it together with the news id.
        request({
            EasyHttp.get(App.instance).api(NewsFavoriteApi(id)).execute(object : ResponseClass<ApiResponse<Int>>() {})
        }, {
            AppViewModelProvider.eventViewModel().newsCollectionEvent.postValue(NewsCollectionEvent(id, it))
        })
    }

    override fun initData() {

    }

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. An empty list
        // shows the empty view and leaves the adapter unchanged; otherwise the adapter's list is
        // replaced.
        searchViewModel.newsData.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                loadService.showEmpty()
            } else {
                loadService.showSuccess()
                adapter.setList(it)
            }
        }
    }
}
