/*
 * Inflates the same layout_error as ErrorCallback, so a timeout looks exactly like an error on
 * screen.
 */
package v1

import com.kingja.loadsir.callback.Callback
import com.ralnorix.gameplay.R

/**
 * LoadSir state for a request that timed out; it shares the error page (tap to retry).
 */
class TimeoutCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
