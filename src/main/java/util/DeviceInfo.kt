/*
 * Two small readers: a device string chosen by type, and the channel name from the app's manifest
 * meta-data.
 */
package util

import android.content.pm.PackageManager
import android.os.Build
import com.ralnorix.gameplay.app.App

/**
 * A short description of this device: [type] 1 gives the brand and model ("Xiaomi MI 9"),
 * any other value the Android version ("Android 10").
 */
fun getDeviceInfo(type: Int): String =
    if (type == 1) "${Build.BRAND} ${Build.MODEL}" else "Android ${Build.VERSION.RELEASE}"

/**
 * The distribution channel reported to Umeng: the manifest meta-data "UMENG_CHANNEL", or
 * "official" when the manifest names none.
 */
fun getChannel(): String {
    val app = App.instance
    // metaData is null when the manifest declares no meta-data at all, and that case also gives
    // "official".
    val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
    return metaData?.getString("UMENG_CHANNEL") ?: "official"
}
