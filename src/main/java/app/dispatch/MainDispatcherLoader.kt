/*
 * Builds the coroutine Main dispatcher once, when the object is first used. It gathers
 * MainDispatcherFactory instances through either FastServiceLoader or the JDK ServiceLoader, picks
 * the one with the highest load priority and hands it to MainDispatcherSupport. If creation fails,
 * MainDispatcherSupport returns a missing-dispatcher placeholder instead.
 */
package app.dispatch

import java.util.ServiceLoader

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

object MainDispatcherLoader {
    private val FAST_SERVICE_LOADER_KEY = "kotlinx.coroutines.fast.service.loader"

    @JvmField
    val fastServiceLoader: Boolean = systemProp(FAST_SERVICE_LOADER_KEY, true)

    /**
     * This must stay declared after fastServiceLoader, because object initializers run in order
     * and createMainDispatcher reads that flag.
     */
    @JvmField
    val mainDispatcher: MainCoroutineDispatcher = createMainDispatcher()

    @OptIn(InternalCoroutinesApi::class)
    fun createMainDispatcher(): MainCoroutineDispatcher {
        try {
            val factories = if (fastServiceLoader) {
                FastServiceLoader.loadMainDispatcherFactory()
            } else {
                ServiceLoader.load(
                    MainDispatcherFactory::class.java,
                    MainDispatcherFactory::class.java.classLoader
                ).iterator().asSequence().toList()
            }
            // The first factory with the highest load priority wins
            val argmaxBy = factories.maxByOrNull { it.loadPriority }
            return if (argmaxBy != null) {
                MainDispatcherSupport.tryCreateDispatcher(argmaxBy, factories)
            } else {
                MainDispatcherSupport.missingDispatcher()
            }
        } catch (e: Throwable) {
            // Errors thrown while locating factories also become a placeholder that carries the
            // cause.
            return MainDispatcherSupport.missingDispatcher(e)
        }
    }
}
