/*
 * Binds recommended videos to stacked cards that show a blurred cover, the game's logo and name, a
 * review count, up to four reviewer avatars, a collection icon and a player wired to a
 * VideoCallback for its item. The card at homeViewModel.labelShowPosition swaps the video for a
 * label picker whose chips edit homeViewModel.tagIds and whose refresh chip reloads labelList.
 * Observers on the gameCollection event and on labelList are added after a 100ms delay and kept in
 * view tags, so a rebind replaces them. Once added to a lifecycle, the adapter passes resume,
 * pause and destroy on to StackVideoManager.
 */
package com.ralnorix.gameplay.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.app.widget.video.StackCardVideo
import com.ralnorix.gameplay.app.widget.wraplayout.WrapLayout
import com.ralnorix.gameplay.data.model.bean.HomeRecommendLabelBean
import com.ralnorix.gameplay.data.model.bean.HomeRecommendVideoBean
import event.GameCollectionEvent
import com.ralnorix.gameplay.viewmodel.request.RequestHomeReVideoViewModel
import me.jessyan.autosize.utils.AutoSizeUtils
import videomanager.StackVideoManager
import provider.AppViewModelProvider
import app.image.ImageLoader

/**
 * VideoCallback invokes onErrorAction when a card's player reports a play error. homeViewModel is
 * shared state: convert reads labelShowPosition and labelList from it, and the chips write tagIds.
 */
class CardStackAdapter(
    data: ArrayList<HomeRecommendVideoBean.SimpleVideoBean>,
    var homeViewModel: RequestHomeReVideoViewModel,
    var onErrorAction: () -> Unit
) : BaseQuickAdapter<HomeRecommendVideoBean.SimpleVideoBean, BaseViewHolder>(
    R.layout.item_card_stack,
    data
), DefaultLifecycleObserver {

    companion object {
        const val TAG: String = "CardStackAdapter"
    }

    /**
     * Inflates one chip for a label. Each tap flips the bean's isSelected, adds or removes its id
     * in the comma-separated tagIds, and restyles the chip: selected chips show the check mark,
     * main color and border, while others use the grey style. The id is read with !!, so a label
     * without an id throws on tap.
     */
    private fun getLabelView(labelBean: HomeRecommendLabelBean.Data): View {
        val labelView = LayoutInflater.from(context).inflate(R.layout.item_game_tag4, null)
        val labelText = labelView.findViewById<TextView>(R.id.label_text)
        val labelCheck = labelView.findViewById<ImageView>(R.id.label_check)
        labelBean.isSelected = false
        if (labelBean.isSelected == true) {
            labelCheck.visibility = View.VISIBLE
            labelText.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            labelText.background = ContextCompat.getDrawable(context, R.drawable.round_border_bg_4)
        } else {
            labelCheck.visibility = View.GONE
            labelText.setTextColor(ContextCompat.getColor(context, R.color.text_3))
            labelText.background = ContextCompat.getDrawable(context, R.drawable.round_bg_6)
        }
        labelView.setOnClickListener {
            if(labelBean.isSelected == true) {
                // Removal splits on commas and drops entries equal to the id. For example,
                // starting from "", tapping 7 gives ",7", tapping 9 gives ",7,9", and tapping 7
                // again gives ",9".
                homeViewModel.tagIds = homeViewModel.tagIds.split(",").filter { it != "${labelBean.id!!}" }.joinToString(",")
            } else {
                homeViewModel.tagIds += ",${labelBean.id!!}"
            }
            labelBean.isSelected = labelBean.isSelected != true
            if (labelBean.isSelected == true) {
                labelCheck.visibility = View.VISIBLE
                labelText.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                labelText.background = ContextCompat.getDrawable(context, R.drawable.round_border_bg_4)
            } else {
                labelCheck.visibility = View.GONE
                labelText.setTextColor(ContextCompat.getColor(context, R.color.text_3))
                labelText.background = ContextCompat.getDrawable(context, R.drawable.round_bg_6)
            }
            // Padding is set again because assigning a background drawable can replace the view's
            // padding with the drawable's own.
            val padding = AutoSizeUtils.dp2px(context, 20f)
            labelText.setPadding(padding, 0, padding, 0)
        }
        // The background was just set above, so the padding is reapplied for the same reason as in
        // the click handler.
        val padding = AutoSizeUtils.dp2px(context, 20f)
        labelText.setPadding(padding, 0, padding, 0)
        labelText.text = labelBean.name
        return labelView
    }

    /**
     * Builds the trailing refresh chip in code with the grey look of an unselected label. Its tap
     * only calls getRecommendLabel; the chips are rebuilt when the resulting labelList change
     * reaches the observer added in convert.
     */
    private fun getReView(): View {
        val reView = TextView(context)
        reView.text = "都不喜欢，换一批"
        reView.height = AutoSizeUtils.dp2px(context, 34f)
        reView.setTextColor(ContextCompat.getColor(context, R.color.text_3))
        reView.textSize = 16f
        reView.gravity = Gravity.CENTER
        reView.background = ContextCompat.getDrawable(context, R.drawable.round_bg_6)
        val padding = AutoSizeUtils.dp2px(context, 20f)
        reView.setPadding(padding, 0, padding, 0)
        reView.setOnClickListener {
            homeViewModel.getRecommendLabel()
        }
        return reView
    }

    /**
     * Rebuilds every chip, all unselected, so tagIds restarts empty (the chips' taps fill it); a
     * null or empty list leaves only the refresh chip.
     */
    private fun labelWrapLayoutInit(labelWrapLayout: WrapLayout) {
        labelWrapLayout.removeAllViews()
        homeViewModel.tagIds = ""
        homeViewModel.labelList.value?.forEach {
            labelWrapLayout.addView(getLabelView(it))
        }
        labelWrapLayout.addView(getReView())
    }

    /**
     * The shared StackVideoManager follows the host lifecycle: it is resumed here, paused on
     * onPause, and all its videos are released on onDestroy.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        StackVideoManager.onResume(false)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        StackVideoManager.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        StackVideoManager.releaseAllVideos()
    }

    override fun convert(holder: BaseViewHolder, item: HomeRecommendVideoBean.SimpleVideoBean) {
        val backCover = holder.getView<ImageView>(R.id.back_cover)
        ImageLoader.loadBlur(App.instance.applicationContext, item.cover ?:"", backCover)
        val gameLogo = holder.getView<ImageView>(R.id.game_logo)
        val gameName = holder.getView<TextView>(R.id.game_name)
        val commentNum = holder.getView<TextView>(R.id.comment_num)
        ImageLoader.loadRounded(context, item.game?.logo ?: "", gameLogo)
        gameName.text = item.game?.name
        commentNum.text = (item.review?.reviewCount ?: 0).toString() + "好评"
        val gsyVideoPlayer: StackCardVideo = holder.getView<StackCardVideo>(R.id.gsy_video_player)
        // 5: paused state
        if (!gsyVideoPlayer.isInPlayingState && gsyVideoPlayer.getCurrentState() != 5) {
            // Only an idle player is built from scratch. It gets a new thumbnail view loaded with
            // the cover, this item's URL, the adapter's tag and the row position, looping, no
            // cache while playing, and a VideoCallback for this item.
            val imageView = ImageView(context)
            ImageLoader.loadUrlNoPlaceholder(context, item.cover, imageView)
            GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(item.playAddr)
                .setPlayTag(TAG)
                .setPlayPosition(holder.layoutPosition)
                .setCacheWithPlay(false) //缓存
                .setLooping(true)
                .setVideoAllCallBack(VideoCallback(item, this))
                .build(gsyVideoPlayer)
        } else {
            // A player that is playing or paused keeps its source and goes on; only its tag,
            // position and thumbnail are updated for the row being bound.
            gsyVideoPlayer.setTag(TAG)
            gsyVideoPlayer.setPlayPosition(holder.layoutPosition)
            ImageLoader.loadUrlNoPlaceholder(
                context,
                item.cover,
                gsyVideoPlayer.getThumbImageView() as ImageView
            )
        }
        // The cast assumes the player's parent is a RelativeLayout; any other parent throws here.
        val params = gsyVideoPlayer.layoutParams as RelativeLayout.LayoutParams
        // Landscape videos get a 176dp band; portrait or missing sizes fill the card.
        if ((item.width?:0) > (item.height?:0)) {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT
            params.height = AutoSizeUtils.dp2px(context, 176f)
        } else {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT
        }
        gsyVideoPlayer.layoutParams = params
        val likePeopleLayout = holder.getView<RelativeLayout>(R.id.like_people_layout)
        val likeLayout     = holder.getView<LinearLayout>(R.id.like_layout)
        val likeLayoutText = holder.getView<TextView>(R.id.like_layout_text)
        val likePeopleList =  item.review?.reviewUser ?: ArrayList()
        if (likePeopleList.isNotEmpty()) {
            likeLayout.visibility = View.VISIBLE
            likeLayoutText.visibility = View.GONE
            // A recycled row still holds the avatars of its previous item, so they are cleared
            // first.
            likePeopleLayout.removeAllViews()
            // Each avatar is 30dp and offset by 24dp times its index, so neighbours overlap by
            // 6dp. Only reviewers 0 to 2 get photos; at index 3 a more-icon is added and the loop
            // stops. For example, five reviewers give photos at 0, 24 and 48dp and the more-icon
            // at 72dp.
            for (i in likePeopleList.indices) {
                val image = ImageView(context)
                val like = RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(context, 30f),AutoSizeUtils.dp2px(context, 30f))
                like.setMargins(AutoSizeUtils.dp2px(context, 24f) * i, 0, 0, 0)
                image.layoutParams = like
                if ( i >= 3) {
                    image.setImageResource(R.drawable.icon_head_more)
                    likePeopleLayout.addView(image)
                    break
                }
                ImageLoader.loadCircle(context, likePeopleList[i].headimg, image, 2)
                likePeopleLayout.addView(image)
            }
        } else {
            // With no reviewers, the text is shown in place of the avatar row.
            likeLayout.visibility = View.GONE
            likeLayoutText.visibility = View.VISIBLE
        }

        val gameCollectionImg = holder.getView<ImageView>(R.id.game_collection_img)
        // Only the value 1 shows the collected icon; 0, null or any other value shows the empty
        // one.
        if (item.isLikeGame == 1){
            gameCollectionImg.setImageResource(R.drawable.game_collection_yes)
        } else {
            gameCollectionImg.setImageResource(R.drawable.game_collection_no)
        }
        // The 100ms delay gives the view time to attach so a lifecycle owner can be found; a bind
        // replaces the observer that the row's view had for its previous item.
        gameCollectionImg.postDelayed({
            // If no lifecycle owner is found, no observer is added and the icon keeps its
            // bind-time state.
            gameCollectionImg.findViewTreeLifecycleOwner()?.let {
                val gameCollection = AppViewModelProvider.eventViewModel().gameCollection
                (gameCollectionImg.getTag(R.id.game_collection_img) as? Observer<GameCollectionEvent>)?.let(gameCollection::removeObserver)
                val observer = Observer<GameCollectionEvent> { event ->
                    if (item.game?.id != null && event.gameId == item.game?.id){
                        item.isLikeGame = event.likeState
                        if (item.isLikeGame == 1){
                            gameCollectionImg.setImageResource(R.drawable.game_collection_yes)
                        } else {
                            gameCollectionImg.setImageResource(R.drawable.game_collection_no)
                        }
                    }
                }
                // The observer is stored under the view's own id as key, so the next bind of this
                // view can remove it.
                gameCollectionImg.setTag(R.id.game_collection_img, observer)
                gameCollection.observe(it, observer)
            }
        },100)

        val videoLayout = holder.getView<RelativeLayout>(R.id.video_layout)
        val labelLayout = holder.getView<RelativeLayout>(R.id.label_layout)
        val labelWrapLayout = holder.getView<WrapLayout>(R.id.label_wrap_layout)
        // Only the card at labelShowPosition shows the picker; every other card shows its video.
        if (homeViewModel.labelShowPosition == holder.layoutPosition) {
            videoLayout.visibility = View.GONE
            labelLayout.visibility = View.VISIBLE
            // Chips are built right away from the current list. The observer added below rebuilds
            // them, clearing tagIds, whenever labelList changes, and also at once if it already
            // holds a value, since LiveData hands its latest value to a new active observer.
            labelWrapLayoutInit(labelWrapLayout)
            labelWrapLayout.postDelayed({
                labelWrapLayout.findViewTreeLifecycleOwner()?.let {
                    // One label observer per view: the one of a previous bind is removed.
                    (labelWrapLayout.getTag(R.id.label_wrap_layout) as? Observer<ArrayList<HomeRecommendLabelBean.Data>>)?.let(homeViewModel.labelList::removeObserver)
                    val observer = Observer<ArrayList<HomeRecommendLabelBean.Data>> { labelWrapLayoutInit(labelWrapLayout) }
                    labelWrapLayout.setTag(R.id.label_wrap_layout, observer)
                    homeViewModel.labelList.observe(it, observer)
                }
            },100)
        }  else {
            videoLayout.visibility = View.VISIBLE
            labelLayout.visibility = View.GONE
        }

    }
}
