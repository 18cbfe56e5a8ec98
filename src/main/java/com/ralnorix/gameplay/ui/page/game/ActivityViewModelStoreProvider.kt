/*
 * Returns the hosting activity's ViewModelStore, so ViewModels created through it are shared with
 * that activity.
 */
package com.ralnorix.gameplay.ui.page.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
