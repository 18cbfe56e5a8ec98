/*
 * Binds game banner entries to item_game_banner rows, each showing either a rounded still image or
 * a GameBannerVideo player. convert first sizes the view by the banner's aspect. For non-image
 * banners it then configures the player with the banner URL, a thumbnail, a shared play tag and
 * the row's position. The lifecycle callbacks take effect only once the owner adds this adapter as
 * an observer.
 */
package com.ralnorix.gameplay.ui.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.widget.video.GameBannerVideo
import com.ralnorix.gameplay.data.model.bean.GameDetailBean
import videomanager.BannerVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import app.image.ImageLoader
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * As a DefaultLifecycleObserver it forwards the owner's resume, pause and destroy to
 * BannerVideoManager, which GameBannerVideo plays through, so banner video follows the
 * screen's lifecycle.
 */
class GameBannerAdapter (data: ArrayList<GameDetailBean.Game.Banner>) :BaseQuickAdapter<GameDetailBean.Game.Banner, BaseViewHolder>(R.layout.item_game_banner, data), DefaultLifecycleObserver {


    /**
     * Shared play tag for every banner video this adapter builds.
     */
    companion object {
        const val TAG = "GameBannerAdapter"
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        BannerVideoManager.onResume(false)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        BannerVideoManager.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the player BannerVideoManager holds when the owner is destroyed.
        BannerVideoManager.releaseAllVideos()
    }


    /**
     * Called on each row bind. Both branches set the visibility of both views, so a recycled row
     * never keeps the other banner type's view showing.
     */
    override fun convert(holder: BaseViewHolder, item: GameDetailBean.Game.Banner) {
        val img: ImageView = holder.getView(R.id.img_view)
        val video: GameBannerVideo = holder.getView(R.id.gsy_video_player)

        // Missing dimensions count as 0, and only a banner strictly taller than it is wide gets
        // the 81x144 dp portrait box. For example, 1080 wide by 1920 high gives 81x144, while
        // 1920x1080, a square or missing sizes give 255x144. The image is sized this way even when
        // it is hidden afterwards.
        val height:Int = item.height ?: 0
        val width:Int = item.width ?: 0
        val lp = img.layoutParams
        if (height > width) {
            lp.width = AutoSizeUtils.dp2px(context,81f)
            lp.height = AutoSizeUtils.dp2px(context,144f)
        } else {
            lp.width = AutoSizeUtils.dp2px(context,255f)
            lp.height = AutoSizeUtils.dp2px(context,144f)
        }
        img.layoutParams = lp
        ImageLoader.loadRounded(context, item.img, img, 5f)

        // Only bannerType 1 is an image banner. Any other value, including a missing one (0),
        // shows the video player.
        val bannerType:Int = item.bannerType ?: 0
        if (bannerType != 1) {
            video.visibility = View.VISIBLE
            img.visibility = View.GONE

            // The outline is computed from the view's current size whenever it is queried, so the
            // 6 dp corners follow later size changes. Setting clipToOutline makes the player's
            // content obey it.
            video.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0, 0, view.width, view.height,
                        AutoSizeUtils.dp2px(context,6f).toFloat()
                    )
                }
            }
            video.clipToOutline = true

            // A new ImageView is created on each bind for the thumbnail, loaded from the same img
            // URL as the still image.
            val thumb = ImageView(context)
            ImageLoader.loadUrlNoPlaceholder(context, item.img, thumb)
            // The tag and adapter position let BannerVideoManager match the playing video to this
            // row. The stream is not cached while playing.
            GSYVideoOptionBuilder().
                setThumbImageView(thumb).
                setUrl(item.url).
                setPlayTag(TAG).
                setPlayPosition(holder.layoutPosition).
                setCacheWithPlay(false).
                build(video)

            // Uses the same portrait/landscape rule as the image above, so the video box matches
            // the space the image would have taken.
            val lpV = video.layoutParams
            if (height > width) {
                lpV.width = AutoSizeUtils.dp2px(context,81f)
                lpV.height = AutoSizeUtils.dp2px(context,144f)
            } else {
                lpV.width = AutoSizeUtils.dp2px(context,255f)
                lpV.height = AutoSizeUtils.dp2px(context,144f)
            }
            video.layoutParams = lpV
        } else {
            video.visibility = View.GONE
            img.visibility = View.VISIBLE
        }
    }
}
