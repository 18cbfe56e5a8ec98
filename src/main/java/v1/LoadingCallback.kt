/*
 * A LoadSir state inflated from layout_loading, shown while the first page loads.
 */
package v1

import com.kingja.loadsir.callback.Callback
import com.ralnorix.gameplay.R

/**
 * LoadSir state for the loading page (a progress bar).
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
