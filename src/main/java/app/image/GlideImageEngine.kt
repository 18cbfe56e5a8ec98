/*
 * Adapts the picture selector's ImageEngine calls to Glide requests, exposed as one shared
 * instance created lazily through the nested holder object. Every load except the album cover
 * first checks the context with ActivityCompatHelper and quietly returns when the context is
 * rejected. The pause and resume calls act on the requests of that context's Glide manager.
 */
package app.image

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralnorix.gameplay.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class GlideImageEngine : ImageEngine {
    companion object {
        val instance: GlideImageEngine
            get() = SingletonHolder.engine
    }

    object SingletonHolder {
        val engine = GlideImageEngine()
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        // The 180 override times the 0.5 multiplier gives a 90x90 target. The crop runs before the
        // 8px corner rounding, so the corners apply to the final square.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.img_default_empty)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid cells are decoded at 200x200 with no crossfade, and the empty placeholder shows
        // while they load.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .dontAnimate()
            .placeholder(R.drawable.img_default_empty)
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // With no size override, Glide sizes the image from the ImageView.
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // maxWidth and maxHeight are passed to override as the requested decode size.
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
