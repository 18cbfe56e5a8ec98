/*
 * Handles a failed report submission; its body does nothing with the error.
 */
package com.ralnorix.gameplay.ui.page.mine

import network.NetworkError

internal object ReportSubmitCallback : (NetworkError) -> Unit {
    override fun invoke(netWorkErr: NetworkError) {

    }
}
