/*
 * Turns an image source (a drawable id, Uri, File or nullable URL string) into a Glide request and
 * draws it into an ImageView. Each loader builds a RequestOptions recipe and calls
 * Glide.with(context), so the request follows that context's lifecycle. It then loads the model,
 * applies the recipe, sometimes chains a thumbnail from buildPlaceholder or
 * buildRoundedPlaceholder, and ends with into, which replaces any earlier request on the same
 * view. Nullable URLs pass through urlOrEmpty first, and the last four methods act on Glide's
 * shared caches and request state rather than on one view.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralnorix.gameplay.R
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import me.jessyan.autosize.utils.AutoSizeUtils

object ImageLoader {
    /**
     * Drawable ids go through the same recipe as remote images: center-cropped, normal priority
     * and AUTOMATIC disk caching, which lets Glide pick what to store based on where the data came
     * from.
     */
    fun loadResource(
        context: Context,
        resource: Int,
        view: ImageView
    ) {
        // img_default_empty is used both in these options and in the builder passed to thumbnail below,
        // so both show the same drawable.
        val requestOptions = RequestOptions().
        fallback(R.drawable.img_default_empty).placeholder(R.drawable.img_default_empty)
                .error(R.drawable.img_default_empty).centerCrop().
        priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // Glide runs the thumbnail request alongside the main one and swaps in the full image once
        // it is ready; into starts both.
        Glide.with(context)
            .load(resource)
            .apply(requestOptions)
            .thumbnail(buildPlaceholder(context, R.drawable.img_default_empty))
            .into(view)
    }

    /**
     * 加载uri
     */
    fun loadUri(
        context: Context,
        uri: Uri,
        view: ImageView
    ) {
        // Same recipe as loadResource with only the model type changed, so a change to the shared
        // options has to be copied into each loader that repeats it.
        val requestOptions = RequestOptions().
        fallback(R.drawable.img_default_empty).placeholder(R.drawable.img_default_empty)
                .error(R.drawable.img_default_empty).centerCrop().
        priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(context)
            .load(uri)
            .apply(requestOptions)
            .thumbnail(buildPlaceholder(context, R.drawable.img_default_empty))
            .into(view)
    }

    fun loadFile(
        context: Context,
        file: File,
        view: ImageView
    ) {
        // A File model is read from local storage; the options match loadUri.
        val requestOptions = RequestOptions().
        fallback(R.drawable.img_default_empty).placeholder(R.drawable.img_default_empty)
                .error(R.drawable.img_default_empty).centerCrop().
        priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(context)
            .load(file)
            .apply(requestOptions)
            .thumbnail(buildPlaceholder(context, R.drawable.img_default_empty))
            .into(view)
    }

    fun loadUrl(
        context: Context,
        url: String?,
        view: ImageView
    ) {
        // url goes through urlOrEmpty, so the model handed to Glide is never null.
        val requestOptions = RequestOptions().
        fallback(R.drawable.img_default_empty).placeholder(R.drawable.img_default_empty)
                .error(R.drawable.img_default_empty).centerCrop().
        priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(context)
            .load(urlOrEmpty(url))
            .apply(requestOptions)
            .thumbnail(buildPlaceholder(context, R.drawable.img_default_empty))
            .into(view)
    }

    /**
     * The caller's placeholder id is used for the fallback, placeholder and error states and for
     * the thumbnail, so it is shown center-cropped.
     */
    fun loadUrlWithPlaceholder(
        context: Context,
        url: String?,
        view: ImageView,
        placeholder: Int
    ) {
        val requestOptions = RequestOptions().
        fallback(placeholder).placeholder(placeholder)
                .error(placeholder).centerCrop().
        priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(context)
            .load(urlOrEmpty(url))
            .apply(requestOptions)
            .thumbnail(buildPlaceholder(context, placeholder))
            .into(view)
    }

    /**
     * No placeholder, error or fallback drawable is set and no thumbnail is chained, so nothing is
     * drawn in place of the image while it loads or after a failure.
     */
    fun loadBlur(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Int = 25
    ) {
        // CenterCrop runs before the blur, so the blur works on the cropped image; the 2 is
        // BlurTransformation's sampling factor, which shrinks the image before blurring.
        val requestOptions = RequestOptions().
        transform(CenterCrop(), BlurTransformation(radius, 2)).
        priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(context)
            .load(urlOrEmpty(url))
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * The default borderColor is read from context on every call that omits it.
     */
    fun loadCircle(
        context: Context,
        url: String?,
        imageView: ImageView,
        borderWidth: Int = 0,
        @ColorInt borderColor: Int = ContextCompat.getColor(context, R.color.line_color)
    ) {
        // default_head_img is used here instead of img_default_empty, and no builder is passed to
        // thumbnail.
        val requestOptions = RequestOptions.bitmapTransform(CropCircleWithBorderTransformation(borderWidth, borderColor)).
        fallback(R.drawable.default_head_img).placeholder(R.drawable.default_head_img)
                .error(R.drawable.default_head_img).
        priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(context)
            .load(urlOrEmpty(url))
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadUriNoPlaceholder(
        context: Context,
        uri: Uri,
        view: ImageView
    ) {
        // No drawable is given here, unlike loadUri, and no builder is passed to thumbnail.
        val requestOptions = RequestOptions().
        priority(Priority.NORMAL).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(context)
            .load(uri)
            .apply(requestOptions)
            .into(view)
    }

    /**
     * URL counterpart of loadUriNoPlaceholder, with null turned into an empty string first.
     */
    fun loadUrlNoPlaceholder(
        context: Context,
        url: String?,
        view: ImageView
    ) {
        val requestOptions = RequestOptions().
        priority(Priority.NORMAL).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(context)
            .load(urlOrEmpty(url))
            .apply(requestOptions)
            .into(view)
    }

    /**
     * DiskCacheStrategy.NONE keeps the result out of the disk cache, so the Uri is read again on
     * each load instead of from disk; Glide's memory cache still applies.
     */
    fun loadUriNoDiskCache(
        context: Context,
        uri: Uri,
        view: ImageView
    ) {
        val requestOptions = RequestOptions().
        priority(Priority.NORMAL).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(context)
            .load(uri)
            .apply(requestOptions)
            .into(view)
    }

    /**
     * Same as loadUriNoDiskCache, for a nullable URL.
     */
    fun loadUrlNoDiskCache(
        context: Context,
        url: String?,
        view: ImageView
    ) {
        val requestOptions = RequestOptions().
        priority(Priority.NORMAL).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(context)
            .load(urlOrEmpty(url))
            .apply(requestOptions)
            .into(view)
    }

    /**
     * 圆角加载
     */
    fun loadRounded(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Float = 8f
    ) {
        // CenterCrop must come before RoundedCorners: the corners are cut on the cropped bitmap,
        // while the reverse order would round the full image and the crop could then cut the
        // rounded corners away. radius is in dp, so at a density of 3 the default 8f gives about
        // 24 px.
        val requestOptions = RequestOptions().
        fallback(R.drawable.img_default_empty).placeholder(R.drawable.img_default_empty)
                .error(R.drawable.img_default_empty).
        transform(CenterCrop(), RoundedCorners(AutoSizeUtils.dp2px(context, radius))).
        priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // buildRoundedPlaceholder gets the same radius, so the thumbnail's corners match the final
        // image.
        Glide.with(context)
            .load(urlOrEmpty(url))
            .apply(requestOptions)
            .thumbnail(buildRoundedPlaceholder(context, R.drawable.img_default_empty, radius))
            .into(imageView)
    }

    /**
     * This returns a builder for a local drawable scaled with CenterCrop. It is passed to thumbnail by
     * the loaders above.
     */
    fun buildPlaceholder(
        context: Context,
        @DrawableRes drawableId: Int
    ): RequestBuilder<Drawable> {
        // Only CenterCrop is set here; the thumbnail uses Glide's defaults for everything else.
        return Glide.with(context)
            .load(drawableId)
            .apply(RequestOptions().transform(CenterCrop()))
    }

    fun buildRoundedPlaceholder(
        context: Context,
        @DrawableRes drawableId: Int,
        radius: Float
    ): RequestBuilder<Drawable> {
        // Uses the same CenterCrop and RoundedCorners pair as loadRounded, so the thumbnail and
        // the final image have the same shape.
        return Glide.with(context)
            .load(drawableId)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(AutoSizeUtils.dp2px(context, radius)))
            )
    }

    /**
     * Null becomes an empty string; every other value, blank ones included, passes through
     * unchanged.
     */
    fun urlOrEmpty(url: String?): String = url ?: ""

    /**
     * Empties Glide's in-memory caches; Glide requires this call on the main thread.
     */
    fun clearMemory(context: Context) {
        Glide.get(context).clearMemory()
    }

    /**
     * Deletes Glide's disk cache; Glide requires this call off the main thread and throws
     * otherwise.
     */
    fun clearDiskCache(context: Context) {
        Glide.get(context).clearDiskCache()
    }

    /**
     * 暂停功能
     */
    fun pauseRequests(context: Context) {
        // Pauses the requests of this context's request manager; they wait until resumeRequests is
        // called with the same context.
        Glide.with(context).pauseRequests()
    }

    /**
     * 恢复功能
     */
    fun resumeRequests(context: Context) {
        // Restarts the requests that pauseRequests paused for this context.
        Glide.with(context).resumeRequests()
    }

}
