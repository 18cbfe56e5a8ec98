/*
 * Loads one paged list of games for a category tab into a RecyclerView, with pull-to-refresh,
 * load-more and a LoadSir status page. newInstance packs the source type, tab index and optional
 * id into arguments, which the lazy fields read back. Every load goes through getGameList, which
 * shares pageNum between refresh, load-more and retry. Both success and failure go to
 * loadListData, told whether the page was the first one.
 */
package com.ralnorix.gameplay.ui.page.game

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadListData
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.data.model.bean.GameClassifyListBean
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.databinding.FragmentGameChannelListBinding
import com.ralnorix.gameplay.ui.adapter.SimpleGameAdapter1
import com.hjq.http.EasyHttp
import com.kingja.loadsir.core.LoadService
import network.request
import state.ListState
import app.api.GameSummaryApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GameChannelListFragment : BaseFragment<BaseViewModel, FragmentGameChannelListBinding>() {

    /**
     * Set in initView before the first load, since getGameList's callbacks use it.
     */
    private lateinit var loadService: LoadService<Any>
    private val typeFrom: String? by lazy {
        arguments?.getString("from")
    }
    /**
     * Bundle.getInt gives 0 when no "id" was put, which, as in GameChannelActivity, means no id.
     */
    private val typeId: Int? by lazy {
        arguments?.getInt("id")?.takeIf { it != 0 }
    }
    /**
     * Tab position; getGameList sends it plus one, so tab 0 asks for 1.
     */
    private val index: Int? by lazy {
        arguments?.getInt("index")
    }
    private val listAdapter: SimpleGameAdapter1 by lazy(ListAdapterFactory)

    /**
     * Last page asked for: 1 after a refresh, raised by each load-more and lowered again when that
     * load-more fails.
     */
    private var pageNum: Int = 1

    companion object {
        /**
         * "id" is put only when non-null, so the fragment's typeId reads back null otherwise.
         */
        fun newInstance(typeFrom: String, index: Int, typeId: Int? = null): GameChannelListFragment {
            val fragment = GameChannelListFragment()
            val bundle = Bundle()
            bundle.putString("from", typeFrom)
            bundle.putInt("index", index)
            typeId?.let {
                bundle.putInt("id", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Example: with pages 1 and 2 loaded, a load-more asks for page 3 with size 10; on failure
     * pageNum returns to 2, so the next load-more asks for 3 again.
     */
    private fun getGameList(refresh: Boolean = true) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        request({
            EasyHttp.get(viewLifecycleOwner)
                .api(GameSummaryApi(typeFrom!!, index!! + 1, pageNum, 10, typeId))
                .execute(GameClassifyListResponse())
        }, { bean: GameClassifyListBean ->
            loadListData(ListState(true, pageNum == 1, bean.list?.data!! as ArrayList<SimpleGameBean>), listAdapter, loadService, mViewBind.swipeRefreshLayout)
        }, {
            // pageNum == 1 tells loadListData whether the failure hit the first page or a later
            // one.
            loadListData(ListState(false, pageNum == 1, null), listAdapter, loadService, mViewBind.swipeRefreshLayout)
            // The failed page is asked for again by the next load-more.
            if (!refresh) pageNum--
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        val refreshLayout = mViewBind.swipeRefreshLayout

        // The retry callback shows the loading state and reloads from page 1 through initData.
        loadService = refreshLayout.loadServiceInit {
            loadService.showLoading()
            initData()
        }

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mViewBind.recyclerView.setLayoutManager(manager)
        mViewBind.recyclerView.setAdapter(listAdapter)

        // Pull-to-refresh reloads from page 1.
        refreshLayout.init { getGameList() }

        // Load-more asks for the page after pageNum.
        listAdapter.loadMoreModule.setOnLoadMoreListener { getGameList(false) }
        // Opens the detail page with the tapped game's id.
        listAdapter.setOnItemClickListener { _, _, position ->
            GameDetailActivity.start(requireContext(), listAdapter.getItem(position).id!!)
        }
    }

    /**
     * First load, also reached from the retry callback.
     */
    override fun initData() {
        getGameList()
    }

    override fun createObserver() {
    }
}
