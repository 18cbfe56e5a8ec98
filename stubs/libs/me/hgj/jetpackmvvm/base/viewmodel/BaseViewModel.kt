// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: the ViewModel base; its loadingChange
// asks the owning activity/fragment to show or dismiss the loading dialog.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * MutableLiveData hands its last value to each new observer; the library's UiLoadingChange
     * uses EventLiveData, which does not.
     */
    class UiLoadingChange {
        /** A message posted here shows the loading dialog with it. */
        val showDialog = MutableLiveData<String>()

        /** Any value posted here dismisses the loading dialog. */
        val dismissDialog = MutableLiveData<Boolean>()
    }
}
