/*
 * Shows a game's news as a horizontal strip of categories above a paged news list with
 * pull-to-refresh. The game id comes from the game detail data shared with the host activity.
 * Categories, the selected category id and news pages live in this fragment's own news view model.
 * initData loads the categories. Picking a category stores its id and requests news, and each page
 * that arrives goes to loadListData, which updates the list, load states and refresh indicator.
 */
package com.ralnorix.gameplay.ui.page.game

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadListData
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean
import com.ralnorix.gameplay.databinding.FragmentGameNewsBinding
import com.ralnorix.gameplay.ui.adapter.GameNewsAdapter
import com.ralnorix.gameplay.ui.adapter.GameNewsCateAdapter
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import com.ralnorix.gameplay.viewmodel.request.RequestGameDetailViewModel
import com.ralnorix.gameplay.viewmodel.request.RequestNewsViewModel
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GameNewsFragment : BaseFragment<BaseViewModel, FragmentGameNewsBinding>() {

    /**
     * Shared with the host activity, so it must already hold game detail before any request in
     * this fragment runs.
     */
    private val gameDetailViewModel: RequestGameDetailViewModel by activityViewModels()
    private val newsViewModel: RequestNewsViewModel by viewModels()
    private lateinit var loadService: LoadService<Any>

    private val cateAdapter: GameNewsCateAdapter by lazy {
        GameNewsCateAdapter(arrayListOf())
    }

    private val adapter: GameNewsAdapter by lazy {
        GameNewsAdapter(arrayListOf())
    }

    /**
     * The game id is forced non-null, so calling this before game detail has loaded throws;
     * passing false for isRefresh asks for the next page instead of the first.
     */
    private fun getGameNews(isRefresh: Boolean = true) {
        val gameId = gameDetailViewModel.gameDetailData.value?.game?.id
        newsViewModel.getGameNews(gameId!!, isRefresh)
    }

    override fun createObserver() {
        newsViewModel.newsData.observe(viewLifecycleOwner) {
            loadListData(
                it,
                adapter,
                loadService,
                mViewBind.swipeRefreshLayout
            )
        }
        newsViewModel.newsCate.observe(viewLifecycleOwner) {
            cateAdapter.setList(it)
        }

        // Every change to the selected category id triggers a first-page news request.
        newsViewModel.newsCateId.observe(viewLifecycleOwner) {
            getGameNews()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The retry callback shows loading again and reruns initData, which reloads the categories
        // rather than the news.
        loadService = mViewBind.recyclerView.loadServiceInit {
            loadService.showLoading()
            initData()
        }
        mViewBind.gameNewsCate.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.gameNewsCate.adapter = cateAdapter
        // Clears every selection flag before marking the tapped item, then sets the same list
        // again so the strip redraws with exactly one item selected.
        cateAdapter.setOnItemClickListener { adapter, view, position ->
            for (item in cateAdapter.data) {
                item.isSelected = false
            }
            cateAdapter.data[position].isSelected = true
            cateAdapter.setList(cateAdapter.data)
            newsViewModel.newsCateId.value = cateAdapter.getItem(position).id
            getGameNews()
        }

        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerView.adapter = adapter
        mViewBind.swipeRefreshLayout.init {
            getGameNews()
        }
        // Passes false so the view model appends the next page rather than restarting.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getGameNews(false)
        }
        // The tapped item's news id is forced non-null, so an item without one throws.
        adapter.setOnItemClickListener { adapter, view, position ->
            NewsDetailActivity.launch(
                requireContext(),
                (adapter.getItem(position) as SimpleNewsBean).id!!
            )
        }

    }

    /**
     * Same precondition as getGameNews: game detail with a game id must already be present.
     */
    override fun initData() {
        val gameId = gameDetailViewModel.gameDetailData.value?.game?.id
        newsViewModel.getGameNewsCate(gameId!!)
    }
}
