/*
 * Handles a failed reason-list request; its body does nothing with the error.
 */
package com.ralnorix.gameplay.ui.page.mine

import network.NetworkError

internal object ReportReasonCallback : (NetworkError) -> Unit {
    override fun invoke(netWorkErr: NetworkError) {

    }

}
