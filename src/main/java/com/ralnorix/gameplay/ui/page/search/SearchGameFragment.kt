/*
 * Lists game search results in a vertical RecyclerView wrapped by a LoadSir service. It shares the
 * host activity's RequestSearchViewModel, so each new gameData value reaches createObserver, which
 * picks the empty or success state and refills the adapter. It also follows the app-wide
 * gameCollection event to keep each row's favourite flag current.
 */
package com.ralnorix.gameplay.ui.page.search

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showEmpty
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.databinding.FragmentSearchGameBinding
import com.ralnorix.gameplay.ui.adapter.SimpleGameAdapter4
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import com.ralnorix.gameplay.viewmodel.request.RequestSearchViewModel
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import provider.AppViewModelProvider
import java.util.Timer
import java.util.TimerTask

class SearchGameFragment : BaseFragment<BaseViewModel, FragmentSearchGameBinding>() {

    /**
     * 加载服务，处理加载状态
     */
    private lateinit var loadService: LoadService<Any>

    private val searchViewModel: RequestSearchViewModel by activityViewModels()

    /**
     * Lazily seeded with results already held in gameData, so a recreated fragment starts with
     * them; a null value gives an empty list.
     */
    private val adapter: SimpleGameAdapter4 by lazy { SimpleGameAdapter4(searchViewModel.gameData.value as ArrayList<SimpleGameBean>? ?: ArrayList()) }

    override fun initView(savedInstanceState: Bundle?) {

        loadService = mViewBind.recyclerView.loadServiceInit {
            loadService.showLoading()
            initData()
        }

        //如果已经有数据，直接显示
        searchViewModel.gameData.value?.let {
            // Only a non-empty list leaves the loading state here; the one-shot timer calls
            // showSuccess on its own thread about 1 ms later.
            if (it.isNotEmpty()) {
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        loadService.showSuccess()
                        // The timer's thread ends once its one task has run.
                        timer.cancel()
                    }
                }, 1)
            }
        }

        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context)
            .apply { orientation = LinearLayoutManager.VERTICAL }
        mViewBind.recyclerView.adapter = adapter.apply {
            // Items must carry a non-null id, because the !! throws before the detail screen is
            // started.
            setOnItemClickListener { _, view, position ->
                GameDetailActivity.start(requireContext(), getItem(position).id!!)
            }
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        searchViewModel.gameData.observe(viewLifecycleOwner) {
            when {
                // An empty result only switches to the empty page; the adapter keeps its previous
                // list.
                it.isEmpty() -> {
                    loadService.showEmpty()
                }
                else -> {
                    loadService.showSuccess()
                    adapter.setList(it)
                }
            }
        }

        // Every row whose id equals gameId takes likeState and is redrawn alone; for example
        // gameId 7, likeState true, matching position 2, sets isFav true and refreshes only row 2.
        AppViewModelProvider.eventViewModel().gameCollection.observe(this) { update ->
            adapter.data.forEach { game ->
                if (update.gameId == game.id) {
                    game.isFav = update.likeState
                    adapter.notifyItemChanged(adapter.getItemPosition(game))
                }
            }
        }
    }
}
