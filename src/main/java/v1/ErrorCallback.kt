/*
 * A LoadSir state inflated from layout_error; tapping it fires the load service's reload.
 */
package v1

import com.kingja.loadsir.callback.Callback
import com.ralnorix.gameplay.R

/**
 * LoadSir state for the error page (tap to retry).
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
