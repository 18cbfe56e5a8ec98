/*
 * Checks AppStorage's login flag; a dropped block is not queued, so it does not run after the
 * login finishes.
 */
package login

import app.image.AppStorage
import provider.AppViewModelProvider

/**
 * The login guard: runs [block] when a user is logged in, otherwise starts the login flow
 * (AppViewModel.goLogin) and drops the block.
 */
fun safeLogin(block: () -> Unit) {
    if (AppStorage.isLogin()) {
        block()
    } else {
        AppViewModelProvider.appViewModel().goLogin()
    }
}
