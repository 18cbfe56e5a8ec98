package com.ralnorix.gameplay.ui.page.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.showGameCommentDialog
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.GameCommentBean
import com.ralnorix.gameplay.data.model.bean.HomeRecommendVideoBean.SimpleVideoBean.Review
import com.ralnorix.gameplay.data.model.bean.HomeRecommendVideoBean.SimpleVideoBean.Review.ReviewUser
import com.ralnorix.gameplay.data.model.bean.UserInfoBean
import com.ralnorix.gameplay.databinding.FragmentHomeNewBinding
import com.ralnorix.gameplay.ui.adapter.CardStackAdapter
import com.ralnorix.gameplay.ui.page.game.GameCommentListActivity
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import com.ralnorix.gameplay.ui.page.mine.MessageActivity
import com.ralnorix.gameplay.ui.page.search.SearchActivity
import com.ralnorix.gameplay.viewmodel.request.RequestHomeReVideoViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import app.api.FavoriteApi
import app.api.TagLogAddApi
import event.GameCollectionEvent
import guide.RecommendedGuideDialog
import login.safeLogin
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import network.request
import provider.AppViewModelProvider
import app.image.AppStorage
import videomanager.StackVideoManager

/**
 * Hosts a vertically swiped stack of recommended video cards. Paging, the label card and the
 * comment flow all hinge on the manager's top position. Drag offsets accumulate in rewindFlag and
 * moveBottomY, and a long drag that ends in a cancel rewinds the stack.
 */
class HomeFragmentNew : BaseFragment<BaseViewModel, FragmentHomeNewBinding>() {

    /**
     * Scoped to this fragment. Its pageNum, labelPageNum, labelShowPosition and tagIds are read
     * and written by the observers and card callbacks below.
     */
    val homeViewModel: RequestHomeReVideoViewModel by viewModels()
    lateinit var adapter: CardStackAdapter
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts. It only
     * acts on RESULT_OK with a "gameCommentList" extra, and a missing "reviewCount" falls back to
     * 0.
     */
    private val commentListLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let {
                    val gameCommentList = it.getParcelableArrayListExtra<GameCommentBean.GameCommentData>("gameCommentList")
                    if (gameCommentList != null) {
                        refreshCardCommentList(gameCommentList, it?.getIntExtra("reviewCount", 0) ?: 0)
                    }

                }
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets the message dot from whatever user info is already loaded. The observer in
        // createObserver covers later changes.
        val userInfo = AppViewModelProvider.appViewModel().userInfo.value
        if (userInfo != null) {
            setMessageRed(userInfo)
        }

        // The adapter starts empty and is filled by the videoList observer. Its callback sets the
        // upward swipe animation first, because swipe() animates with whatever setting the manager
        // currently holds.
        adapter =
            CardStackAdapter(arrayListOf(), homeViewModel) {
                // Swipe the top card away upwards
                val swipeAnimationSetting =
                    SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Top)
                        .setDuration(Duration.Slow.duration)
                        .setInterpolator(DecelerateInterpolator())
                        .build()
                manager.setSwipeAnimationSetting(swipeAnimationSetting)
                mViewBind.cardStackView.swipe()
            }
        mViewBind.titleSearch.setOnClickListener {
            SearchActivity.start(requireContext())
        }
        mViewBind.titleMessage.setOnClickListener {
            // Both title buttons send logged-out users to login instead of opening their page.
            if (!AppStorage.isLogin()){
                AppViewModelProvider.appViewModel().goLogin()
            }else  MessageActivity.start(requireContext())

        }
        mViewBind.titleMine.setOnClickListener {
            if (!AppStorage.isLogin()){
                AppViewModelProvider.appViewModel().goLogin()
            }else MineActivity.start(requireContext())
        }
        // Must run after adapter is assigned, since initCardStackView registers it as a lifecycle
        // observer and binds it to the view.
        initCardStackView()
        recommendedGuide()
    }

    // Guide dialog for the recommendation cards
    private fun recommendedGuide() {
        // The dialog opens at step 0 only while storage reports the guide as not yet shown.
        if (!AppStorage.isRecommendedGuideShown()) {
            val guideDialog = RecommendedGuideDialog(requireContext())
            guideDialog.setStep(0)
            guideDialog.show()
        }
    }

    override fun initData() {
        homeViewModel.getRecommendVideo()
        // Labels are fetched only for logged-in users. A later login triggers the fetch through
        // loginEvent.
        if (AppStorage.isLogin()){
            homeViewModel.getRecommendLabel()
        }
    }

    override fun createObserver() {
        homeViewModel.videoList.observe(this) {
            // Page 1 replaces the whole stack and any later page is appended, so a refresh resets
            // the cards.
            if (homeViewModel.pageNum==1)
                adapter.setList(it)
            else adapter.addData(it)
        }
        AppViewModelProvider.eventViewModel().loginEvent.observe(this){
            // Logging out resets labelPageNum to 0, so the next first label page again passes the
            // check below.
            if (it)homeViewModel.getRecommendLabel()
            else homeViewModel.labelPageNum = 0
        }
        homeViewModel.labelList.observe(this){
            // On the first label page, for a user whose tag is still 0, the label card is placed
            // 10 cards past the current top. With the top at 3, labelShowPosition becomes 13.
            if (homeViewModel.labelPageNum == 1
                && AppStorage.getUserTag() == 0)
            homeViewModel.labelShowPosition = manager.topPosition+10
        }
        AppViewModelProvider.appViewModel().userInfo.observe(this) {
            if (it != null) {
                setMessageRed(it)
            }
        }
    }

    /**
     * Shared by onCardDragOffset and onCardCanceled, and reset after every canceled drag.
     */
    var rewindFlag = false
    var moveBottomY = 0
    private fun initCardStackView() {
        lifecycle.addObserver(adapter)
        val cardStackView = mViewBind.cardStackView

        // The stack shows 4 cards. Only upward vertical swipes are allowed, and a drag past 30% of
        // the threshold distance completes the swipe.
        manager.setStackFrom(StackFrom.Bottom)
        manager.setVisibleCount(4)
        manager.setTranslationInterval(12.0f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.3f)
        manager.setMaxDegree(20.0f)
        manager.setDirections(listOf(Direction.Top))
        manager.setCanScrollHorizontal(false)
        manager.setCanScrollVertical(true)
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        manager.setOverlayInterpolator(LinearInterpolator())
        cardStackView.layoutManager = manager
        cardStackView.adapter = adapter
        (cardStackView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        // Only these child view ids reach the click listener below.
        adapter.addChildClickViewIds(R.id.go_comment_btn, R.id.game_collection_img,R.id.game_logo,R.id.like_people_layout,R.id.choose_label_btn)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.game_logo -> {
                    GameDetailActivity.start(
                        requireContext(),
                        adapter.getItem(position).game?.id!!
                    )
                }

                R.id.game_collection_img -> {
                    safeLogin {
                        collectionGame(adapter.getItem(position).game?.id!!)
                    }
                }

                R.id.like_people_layout -> {
                    // The result comes back through commentListLauncher, which applies it to the
                    // card that is on top when the page returns.
                    GameCommentListActivity.start(
                        requireContext(),
                        adapter.getItem(position).game!!,
                        commentListLauncher
                    )
                }

                R.id.go_comment_btn -> {
                    safeLogin {
                        // After a comment is posted, the current user is put first in the review
                        // avatars and both review counts go up by 1. This requires the user's id,
                        // headimg and nickname to be non-null.
                        showGameCommentDialog(requireContext(), this, adapter.getItem(position).game!!, {
                            if (adapter.data[position].review?.reviewUser != null)
                                adapter.data[position].review?.reviewUser?.add(
                                    0,
                                    ReviewUser(AppViewModelProvider.appViewModel().userInfo.value?.id!!,
                                        AppViewModelProvider.appViewModel().userInfo.value?.headimg!!, AppViewModelProvider.appViewModel().userInfo.value?.nickname!!)
                                )
                            if (adapter.data[position].review != null)
                                adapter.data[position].review?.reviewCount = (adapter.data[position].review?.reviewCount ?: 0)+1
                            if (adapter.data[position].game != null)
                                adapter.data[position].game?.reviewCount = (adapter.data[position].game?.reviewCount ?: 0)+1
                            adapter.notifyItemChanged(position)
                        })
                    }
                }

                R.id.choose_label_btn -> {
                    // Removes only the first comma, so ",3,7" becomes "3,7". An empty result sends
                    // no request.
                    val tagIds = homeViewModel.tagIds.replaceFirst(",", "")
                    if (tagIds.isNotEmpty())request(
                        {
                        EasyHttp.get(this).api(TagLogAddApi(tagIds)).execute(object :
                            ResponseClass<ApiResponse<Any?>>() {})
                    }, {
                        ToastUtils.showShort("\u63d0\u4ea4\u6210\u529f")
                        // On success the label card is swiped away and the user tag becomes 1,
                        // which stops the label repositioning that checks for tag 0.
                        mViewBind.cardStackView.swipe()
                        AppStorage.setUserTag(1)
                    }, {})

                }
            }
        }
    }

    private val cardStackListener: CardStackListener = object : CardStackListener {
        override fun onCardDragging(direction: Direction?, ratio: Float) {

        }

        override fun onCardSwiped(direction: Direction?) {

        }

        // Adds up the downward drag; a long enough drag marks the card for rewinding
        override fun onCardDragOffset(offset: Int) {
            // Offsets are subtracted and summed across one drag. For example, offsets of -100,
            // -120 and -90 total 310, which reaches 300 and sets rewindFlag.
            moveBottomY = moveBottomY - offset
            if (moveBottomY>=300){
                rewindFlag = true
            }
        }

        override fun onCardRewound() {

        }

        override fun onCardAppeared(view: View?, position: Int) {
            LogUtils.d("onCardAppeared")
            val cardView = view?.findViewById<CardView>(R.id.card_view)
            cardView?.alpha = 1f
            // The check is for equality, so a page loads only when the top is exactly 4 from the
            // end. With 20 items, that happens when card 16 appears.
            val topPosition = manager.getTopPosition()
            // Load the next page before the stack runs out
            if (topPosition == adapter.itemCount - 4) {
                homeViewModel.getRecommendVideo(false)
            }
            // The cast assumes every card's view holds a StandardGSYVideoPlayer.
            val videoPlayer = adapter.getViewByPosition(position , R.id.gsy_video_player) as StandardGSYVideoPlayer
            // The card at the label position does not auto-play.
            if (position==homeViewModel.labelShowPosition){

            }else{
                // When the card after the label position appears and the tag is still 0, the label
                // moves 30 cards on, so 13 becomes 43.
                if (position==homeViewModel.labelShowPosition+1
                    && AppStorage.getUserTag() == 0)homeViewModel.labelShowPosition+=30

                // The top card at position 0 is not auto-played from here.
                if (manager.topPosition != 0){
                    videoPlayer.startPlayLogic()
                }
            }
        }

        override fun onCardDisappeared(view: View?, position: Int) {
            LogUtils.d("onCardDisappeared", position)
            val cardView = view?.findViewById<CardView>(R.id.card_view)
            // A leaving card is dimmed to 0.8 and onCardAppeared restores it to 1. All players are
            // released, so only the card that appears next can play.
            cardView?.alpha = 0.8f

            StackVideoManager.releaseAllVideos()

        }

        override fun onCardCanceled() {
            // The rewind is posted 50 ms later rather than run inside the cancel callback. The
            // state is cleared either way.
            if (rewindFlag) {
                mViewBind.cardStackView.postDelayed({
                    rewindCard()
                }, 50L)
            }
            rewindFlag = false
            moveBottomY = 0
        }

        override fun onCardRewindCanceled() {

        }

        private fun rewindCard() {
            // This must be set before rewind(), which uses the manager's current rewind setting.
            val rewindAnimationSetting =
                RewindAnimationSetting.Builder()
                    .setDirection(Direction.Top)
                    .setDuration(Duration.Slow.duration)
                    .setInterpolator(DecelerateInterpolator())
                    .build()
            manager.setRewindAnimationSetting(rewindAnimationSetting)
            mViewBind.cardStackView.rewind()
        }
    }


    /**
     * Lazy because requireContext() throws before the fragment is attached. The first access is in
     * initCardStackView.
     */
    private val manager by lazy { CardStackLayoutManager(requireContext(), cardStackListener) }

    // Replaces the review preview of the top card with the comments returned by the comment list page
    private fun refreshCardCommentList(gameCommentList: ArrayList<GameCommentBean.GameCommentData>, reviewCount: Int){
        val reviewUserList = ArrayList<ReviewUser>()
        for (comment in gameCommentList){
            reviewUserList.add(
                ReviewUser(comment.author?.id, comment.author?.headimg,  comment.author?.nickname))
        }
        // The result is written to the current top card. It relies on the opened card still being
        // on top, and the new review replaces the old avatars and count.
        adapter.data[manager.topPosition].review = Review(reviewUserList ,reviewCount)
        adapter.notifyItemChanged(manager.topPosition)

    }

    private fun setMessageRed(userInfo: UserInfoBean) {
        // Elvis binds tighter than ==, so a null or 0 msgAll hides the dot.
        if (userInfo.msgAll ?: 0 == 0) {
            mViewBind.titleMessageRed.root.visibility = View.GONE
        } else {
            mViewBind.titleMessageRed.root.visibility = View.VISIBLE
        }
    }

    private fun collectionGame(gameId: Int) {
        request({
            // Tied to the application instance instead of the fragment. On success the game id and
            // the returned Int are posted as a GameCollectionEvent for other observers.
            EasyHttp.get(App.instance).api(FavoriteApi(gameId)).execute(object : ResponseClass<ApiResponse<Int>>() {})
        },{
            AppViewModelProvider.eventViewModel().gameCollection.postValue(
                GameCollectionEvent(gameId , it))
        })
    }



}
