/*
 * Shows one game's detail page for the id passed in the intent. initView sets up the load state,
 * the scroll fading and the title bar buttons, and initData asks RequestGameDetailViewModel for
 * the game. Each time the detail data arrives, createObserver fills the header, the banner and the
 * download button, then builds a three-tab pager. A shared event view model reports collection
 * changes, and only events for this page's id update the heart icons. loadServiceStatus switches
 * the loading layer to success or to an error page whose retry runs the request again.
 */
package com.ralnorix.gameplay.ui.page.game

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.bindViewPager2
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.loadServiceInit
import com.ralnorix.gameplay.app.ext.showError
import com.ralnorix.gameplay.app.ext.showGameCommentDialog
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.app.ext.showShareMenu
import com.ralnorix.gameplay.data.model.bean.GameDetailBean
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.databinding.ActivityGameDetailBinding
import com.ralnorix.gameplay.ui.adapter.GameBannerAdapter
import com.ralnorix.gameplay.viewmodel.request.RequestGameDetailViewModel
import com.kingja.loadsir.core.LoadService

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import app.api.ShareUpdateApi
import app.image.ImageLoader
import login.safeLogin
import network.request
import provider.AppViewModelProvider

import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.ralnorix.gameplay.data.model.bean.ApiResponse

import kotlin.math.abs

class GameDetailActivity : BaseActivity<BaseViewModel, ActivityGameDetailBinding>() {

    /**
     * Assigned in initView. Reading it earlier, for example from the loadServiceStatus observer,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loadService: LoadService<Any>

    private val gameDetailViewModel: RequestGameDetailViewModel by viewModels()

    private val gameBannerAdapter : GameBannerAdapter by lazy {
        GameBannerAdapter(arrayListOf())
    }

    /**
     * A missing extra yields 0, and that 0 is then used for the detail request, the collection
     * request and the event matching.
     */
    private val gameId : Int by lazy {
        intent.getIntExtra("gameId", 0)
    }

    /**
     * The list order must match the tab titles built in setViewPagerData and the indices in its
     * when block: index 1 is the comment tab.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf(
        GameDetailFragment(),
        GameCommentFragment(),
        GameNewsFragment()
    )

    override fun createObserver() {
        // Every emission reruns the whole block, so the banner and pager are rebuilt too. Calling
        // toString() on a null game or field sets the text "null".
        gameDetailViewModel.gameDetailData.observe(this) {
            mViewBind.titleBar.titleText.text = it.game?.name.toString()
            ImageLoader.loadUrl(this, it.game?.cover.toString(), mViewBind.gameCover)
            ImageLoader.loadRounded(this,it.game?.logo.toString(),mViewBind.gameLogo)
            mViewBind.gameName.text = it.game?.name.toString()
            mViewBind.gameDescribe.text = it.game?.introduction.toString()

            initBanner(it)
            // Serialises a subset of the game's fields, which the download button receives along
            // with the URL and package.
            val json = Gson().toJson(
                SimpleGameBean(
                    it.game?.cover, it.game?.downCount, it.game?.id,
                    it.game?.introduction, it.game?.logo, it.game?.name,
                    it.game?.score, tagIds = it.game?.tagIds, tagList = it.game?.tagList,
                    tagNames = it.game?.tagNames, androidUrl = it.game?.androidUrl, reviewCount = it.game?.reviewCount,
                    androidPackage = it.game?.androidPackage
                )
            )
            // A missing URL or package becomes "". The open flag is true only when androidOpen is
            // 1; null gives false.
            mViewBind.gameDownloadBtn.bindDownload(this,it.game?.androidUrl?:"",
                it.game?.androidPackage?:"", it.game?.androidOpen?.equals(1)?:false,json)

            setViewPagerData()
        }

        //收藏结果
        AppViewModelProvider.eventViewModel().gameCollection.observe(this){
            if (it.gameId == gameId){
                // likeState 1 shows the collected icon, and any other value shows the uncollected
                // one.
                if(it.likeState == 1)mViewBind.titleBar.gameLoveBtn.setImageResource(R.drawable.game_collection_yes)
                else mViewBind.titleBar.gameLoveBtn.setImageResource(R.drawable.game_collection_no)
                // The dark heart, shown as the bar collapses, follows too.
                mViewBind.titleBar.gameLoveBtnBlack.setImageResource(if (it.likeState == 1) R.drawable.game_love_title_ok_black else R.drawable.game_love_title_black)
            }
        }



        gameDetailViewModel.loadServiceStatus.observe(this){
            // false shows the error layout, whose retry runs the callback given to loadServiceInit
            // in initView.
            if (it) loadService.showSuccess()
            else loadService.showError()
        }

    }

    private fun initBanner(detail: GameDetailBean) {
        // A new layout manager and the same adapter are set on every detail emission; setList then
        // replaces the banner items.
        mViewBind.recyclerViewGameImg.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        mViewBind.recyclerViewGameImg.adapter = gameBannerAdapter
        gameBannerAdapter.setList(detail.game?.banner)
        lifecycle.addObserver(gameBannerAdapter)
    }

    private fun setViewPagerData(){
        // Reads reviewCount from the current value, which is set when this runs from the observer.
        // The middle title carries the count in a grey font tag.
        val list = arrayListOf("详情", "评价 <font size=\"12\" color=\"#A2A5A4\">${gameDetailViewModel.gameDetailData.value?.game?.reviewCount}</font>", "攻略")
        mViewBind.viewPager.init(this,fragments,false)
        mViewBind.magicIndicator.bindViewPager2(
            mViewBind.viewPager, list, {
                // The comment button is visible only on the second tab (index 1) and hidden on the
                // other two.
                when(it){
                        0 -> {
                            mViewBind.gameCommentBtn.visibility = View.GONE
                        }
                        1 -> {
                            mViewBind.gameCommentBtn.visibility = View.VISIBLE
                        }
                        2 -> {
                            mViewBind.gameCommentBtn.visibility = View.GONE
                        }
                    }
            },
            itemSpace = 18f, itemPadding = 16f,
            selectColorId = R.color.text_3, normalColorId = R.color.text_9,
            textSize = 16f
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadService = mViewBind.parentLayout.loadServiceInit {
            // Retry shows the loading state, then requests the detail again.
            loadService.showLoading()
            initData()
        }

        // The scroll fraction is |verticalOffset| / totalScrollRange. With a range of 300, an
        // offset of 0 gives 0 (transparent bar), -150 gives 0.5, and -300 gives 1 (opaque white
        // bar and fully visible title).
        mViewBind.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            mViewBind.titleBar.titleBar.setBackgroundColor(
                changeAlpha(getColor(R.color.white),
                    abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
                ))
            mViewBind.titleBar.titleText.setTextColor(changeAlpha(getColor(R.color.text_3), abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange))

            // Light views fade as 1 - fraction while dark views fade in as fraction, so at half
            // scroll both sets are at 0.5 alpha.
            val lightViews = arrayListOf<View>(        mViewBind.titleBar.backBtnWhite, mViewBind.titleBar.gameShareBtn, mViewBind.titleBar.collectionLayout, mViewBind.titleBar.gameLoveBtn)
            val darkViews = arrayListOf<View>(        mViewBind.titleBar.backBtnBlack, mViewBind.titleBar.gameShareBtnBlack, mViewBind.titleBar.gameLoveBtnBlack)

            changeViewsAlpha(lightViews,darkViews,appBarLayout,verticalOffset)
        }

        mViewBind.titleBar.backBtn.setOnClickListener {
            finish()
        }

        mViewBind.titleBar.gameShareBtn.setOnClickListener {
            showShareMenu(gameDetailViewModel.gameDetailData.value?.game?.name,
                gameDetailViewModel.gameDetailData.value?.game?.introduction,
                gameDetailViewModel.gameDetailData.value?.game?.shareUrl,
                gameDetailViewModel.gameDetailData.value?.game?.logo) {
                // After a share from the menu, reports it with ShareUpdateApi(1, id), using 0 when
                // no detail is loaded. The empty second lambda ignores the result.
                request({
                    EasyHttp.get(this@GameDetailActivity)
                        .api(ShareUpdateApi(1, gameDetailViewModel.gameDetailData.value?.game?.id ?: 0))
                        .execute(object : ResponseClass<ApiResponse<Any?>>() {})
                }, {})
            }
        }

        mViewBind.titleBar.gameLoveBtn.setOnClickListener {
            // The collection request is sent only when logged in; otherwise the login page opens.
            safeLogin {
                // Uses the intent's gameId, not the id from the loaded detail.
                gameDetailViewModel.gameCollection(gameId)
            }
        }

        //评论
        mViewBind.gameCommentBtn.setOnClickListener {
            // Builds a reduced game bean from the current detail. Both callbacks post true to
            // commentCommitResultOk; postValue may be called from any thread.
            showGameCommentDialog(this,this,SimpleGameBean(
                id = gameDetailViewModel.gameDetailData.value?.game?.id,
                logo = gameDetailViewModel.gameDetailData.value?.game?.logo,
                name = gameDetailViewModel.gameDetailData.value?.game?.name,
                score = gameDetailViewModel.gameDetailData.value?.game?.score,
                reviewCount = gameDetailViewModel.gameDetailData.value?.game?.reviewCount),
                {
                    AppViewModelProvider.eventViewModel().commentCommitResultOk.postValue(true)
                }
            ) {
                AppViewModelProvider.eventViewModel().commentCommitResultOk.postValue(true)
            }
        }

    }

    override fun initData() {
        // Serves both the first load and the retry from the error page.
        gameDetailViewModel.getGameDetail(gameId)
    }


    //计算 alpha
    private fun changeAlpha(color: Int,fraction: Float) :Int{
        // The RGB channels are kept and only the alpha is scaled. For example, opaque white (alpha
        // 255) at fraction 0.5 gives alpha 127, because toInt truncates 127.5.
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    //改变 alpha
    private fun changeViewsAlpha(
        lightViews: ArrayList<View>,
        darkViews: ArrayList<View>,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ){
        // Each light view gets the same alpha, and each dark view gets its complement.
        lightViews.forEach {
            it.alpha = 1 - abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
        }
        darkViews.forEach {
            it.alpha = abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
        }
    }


    companion object {

        /**
         * When intentFlag is given, it replaces all of the intent's flags rather than adding to
         * them. A caller without an Activity context can pass FLAG_ACTIVITY_NEW_TASK here.
         */
        fun start(context: Context,gameId: Int,intentFlag: Int?= null) {
            context.startActivity(Intent(context,GameDetailActivity::class.java).apply {
                putExtra("gameId", gameId)
                if (intentFlag != null){
                    flags = intentFlag
                }
            })
        }

    }
}
