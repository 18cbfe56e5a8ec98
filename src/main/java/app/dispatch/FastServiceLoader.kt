/*
 * Gives the list of main-dispatcher factories. It first tries a direct reflective load of the
 * Android factory, and it runs the service loader scan only when that class is absent.
 */
package app.dispatch

import java.util.ServiceLoader
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * Finds the main dispatcher factories. The Android factory is created directly by name, which
 * avoids scanning the class path; without it the service loader is asked.
 */
@OptIn(InternalCoroutinesApi::class)
internal object FastServiceLoader {
    private const val ANDROID_FACTORY = "kotlinx.coroutines.android.AndroidDispatcherFactory"

    fun loadMainDispatcherFactory(): List<MainDispatcherFactory> {
        val loader = MainDispatcherFactory::class.java.classLoader
        // Class.forName with initialize set to true runs the class's static setup, and the factory
        // needs a no-argument constructor. Only ClassNotFoundException leads to the fallback
        // below.
        val android = try {
            Class.forName(ANDROID_FACTORY, true, loader).getDeclaredConstructor().newInstance() as MainDispatcherFactory
        } catch (e: ClassNotFoundException) {
            null
        }
        // When the Android factory is found, it is the whole answer, and the service loader is not
        // asked as well.
        if (android != null) return listOf(android)
        return ServiceLoader.load(MainDispatcherFactory::class.java, loader).toList()
    }
}
