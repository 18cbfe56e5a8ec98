/*
 * One extension that inflates a layout resource against this group.
 */
package app.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates a layout with this group as the parent for its layout params, without attaching it.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View {
    // With attachToRoot set to false, the group only supplies the layout params, so the caller
    // must add the returned view itself.
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}
