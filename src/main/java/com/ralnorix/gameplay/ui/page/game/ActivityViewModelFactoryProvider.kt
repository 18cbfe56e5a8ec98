/*
 * Supplies the hosting activity's default ViewModel factory on demand; requireActivity throws if
 * the fragment is detached.
 */
package com.ralnorix.gameplay.ui.page.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
