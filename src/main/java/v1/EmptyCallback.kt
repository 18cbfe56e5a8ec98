/*
 * A LoadSir state whose view is inflated from layout_empty, for a list that loaded no entries.
 */
package v1

import com.kingja.loadsir.callback.Callback
import com.ralnorix.gameplay.R

/**
 * LoadSir state for the page shown when a list has nothing.
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
