/*
 * Holds bitmap helpers and a gallery picker. blurBitmap runs a RenderScript blur in place, and
 * saveBitmapToCache writes a JPEG named after the current second to the app's external cache and
 * returns its path. openGallery opens an image-only picker and hands its outcome to one of two
 * callbacks.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.blankj.utilcode.util.TimeUtils
import com.ralnorix.gameplay.app.App
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList

object ImageUtils {
    /**
     * The blurred pixels are copied back into source, so the caller's bitmap is changed and that
     * same object is returned. ScriptIntrinsicBlur accepts a radius above 0 and up to 25, and
     * throws outside that range.
     */
    fun blurBitmap(context: Context, source: Bitmap, blurAmount: Float): Bitmap {
        val renderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(renderScript, source)
        val output = Allocation.createTyped(renderScript, input.type)
        val blurScript =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blurScript.setInput(input)
        blurScript.setRadius(blurAmount)
        blurScript.forEach(output)
        // Must follow forEach, which fills output; the RenderScript context is destroyed only
        // after this copy.
        output.copyTo(source)
        renderScript.destroy()
        return source
    }

    fun saveBitmapToCache(bm: Bitmap): String {
        val appDir = App.instance.externalCacheDir?.path ?: ""
        val formatter = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
        // Names only go down to the second, so two saves within the same second write the same
        // file and the later one overwrites it.
        val fileName = TimeUtils.getNowString(formatter) + ".jpg"
        val file = File(appDir, fileName)
        try {
            // Closed whether or not the write succeeds.
            FileOutputStream(file).use { fos ->
                bm.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The path is returned even when the write threw, so it may not point to a complete file.
        return appDir + "/" + fileName
    }

    fun openGallery(
        context: Context,
        onResult: (ArrayList<LocalMedia>) -> Unit,
        onCancel: () -> Unit
    ) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instance)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    onCancel.invoke()
                }

                override fun onResult(result: ArrayList<LocalMedia>) {
                    onResult.invoke(result)
                }
            })
    }
}
