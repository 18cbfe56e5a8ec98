/*
 * Shows a game's detail page: read-only rich-text introduction and update notes, a horizontal tag
 * strip and a two-column grid of info rows. The view model lives in the activity's store, so
 * whatever the activity puts into gameDetailData is rendered here. initView wires layouts,
 * adapters and editors; initData renders a value already present, and createObserver renders each
 * later one. setData rebuilds the rows and replaces both adapters' contents, so repeated calls
 * leave nothing stale.
 */
package com.ralnorix.gameplay.ui.page.game

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.setRichContent
import com.ralnorix.gameplay.data.model.bean.GameDetailBean
import com.ralnorix.gameplay.data.model.bean.GameDetailItemBean
import com.ralnorix.gameplay.data.model.enmus.GameClassifyType
import com.ralnorix.gameplay.databinding.FragmentGameDetailBinding
import com.ralnorix.gameplay.ui.adapter.GameDetailInfoAdapter
import com.ralnorix.gameplay.ui.adapter.GameTagAdapter2
import com.ralnorix.gameplay.viewmodel.request.RequestGameDetailViewModel
import util.handleText
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GameDetailFragment : BaseFragment<BaseViewModel, FragmentGameDetailBinding>() {

    // Shared with the hosting activity
    private val gameDetailViewModel by createViewModelLazy(
        RequestGameDetailViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this)
    )
    /**
     * lazy invokes the shared provider once per fragment, so each fragment gets its own new
     * adapter.
     */
    private val gameTagAdapter by lazy(GameTagAdapterProvider.instance)
    private val gameDetailInfoAdapter by lazy(GameDetailInfoAdapterProvider.instance)


    private fun initGameIntro() {
        // Rows fill two per line, top to bottom; seven rows, for example, take four lines with the
        // last one alone.
        mViewBind.gameDetailInfoRecyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        mViewBind.gameDetailInfoRecyclerView.adapter = gameDetailInfoAdapter
    }

    private fun initGameTag() {
        mViewBind.gameTagRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.gameTagRecyclerView.adapter = gameTagAdapter
        // A tag opens its channel, as the tag chips of the game rows do (GameTagAdapter).
        gameTagAdapter.setOnItemClickListener { _, _, position ->
            GameChannelActivity.start(context, GameClassifyType.Tag, gameTagAdapter.getItem(position).name ?: "", gameTagAdapter.getItem(position).id)
        }
    }

    private fun initH5() {
        mViewBind.gameIntroductionH5.setEditorFontSize(16)
        mViewBind.gameIntroductionH5.setEditorFontColor(ContextCompat.getColor(requireContext(), R.color.text_3))
        mViewBind.gameIntroductionH5.setInputEnabled(false)

        mViewBind.gameUpdateInfoH5.setEditorFontSize(16)
        mViewBind.gameUpdateInfoH5.setEditorFontColor(ContextCompat.getColor(requireContext(), R.color.text_3))
        mViewBind.gameUpdateInfoH5.setInputEnabled(false)
    }

    private fun setData(bean: GameDetailBean) {
        mViewBind.gameIntroductionH5.setRichContent(bean.game?.profile)
        mViewBind.gameUpdateInfoH5.setRichContent(bean.game?.latestUpdates)
        gameTagAdapter.setList(bean.game?.tagList)
        val listData = arrayListOf<GameDetailItemBean>()
        // Missing values become empty strings, so these four rows always appear, in this order.
        listData.add(GameDetailItemBean("游戏版本：", bean.game?.androidVersion ?: ""))
        // Only needNetwork == 1 shows 是; 0, any other number, or a null game or field shows 否.
        listData.add(GameDetailItemBean("是否需要网络：", if (bean.game?.needNetwork == 1) "是" else "否"))
        listData.add(GameDetailItemBean("更新时间：", bean.game?.updateTime ?: ""))
        listData.add(GameDetailItemBean("文件大小：", bean.game?.androidSize ?: ""))
        // A null game, info object or name skips the call, so that row is left out.
        bean.game?.providerInfo?.name?.handleText(
            ProviderInfoAppender(
                listData
            )
        )
        bean.game?.developerInfo?.name?.handleText(
            DeveloperInfoAppender(
                listData
            )
        )
        bean.game?.publishInfo?.name?.handleText(
            PublishInfoAppender(
                listData
            )
        )
        gameDetailInfoAdapter.setList(listData)
    }

    override fun initData() {
        // Covers data the activity loaded before this view existed; with no value yet, nothing
        // shows until the observer fires.
        gameDetailViewModel.gameDetailData.value?.let { setData(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initGameTag()
        initGameIntro()
        initH5()
    }

    override fun createObserver() {
        // Tied to the view's lifecycle; LiveData also sends the current value on activation, so
        // setData may run twice for one value.
        gameDetailViewModel.gameDetailData.observe(viewLifecycleOwner) {
            setData(it)
        }
    }
}
