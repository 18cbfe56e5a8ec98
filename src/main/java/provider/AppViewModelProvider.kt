/*
 * Each call builds a ViewModelProvider over App.instance's ViewModelStore. get returns the
 * instance already stored for that class or creates one. All callers therefore share one instance
 * per class until the store is cleared, and the tests clear it after each run.
 */
package provider

import androidx.lifecycle.ViewModelProvider
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.app.event.AppViewModel
import com.ralnorix.gameplay.app.event.DownloadViewModel
import com.ralnorix.gameplay.app.event.EventViewModel

/**
 * Hands out the app-wide view models. Each is made once, on first use, and kept in App's
 * ViewModelStore for as long as the app runs. Call from the main thread.
 */
object AppViewModelProvider {

    fun appViewModel(): AppViewModel = provider().get(AppViewModel::class.java)

    fun eventViewModel(): EventViewModel = provider().get(EventViewModel::class.java)

    fun downloadViewModel(): DownloadViewModel = provider().get(DownloadViewModel::class.java)

    private fun provider() = ViewModelProvider(App.instance)
}
