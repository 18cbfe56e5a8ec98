package com.ralnorix.gameplay.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * MainActivity keeps no screen state of its own; its data lives in the app-wide view models.
 */
class MainActivityViewModel : BaseViewModel()
