/*
 * Wraps Main dispatcher creation so that a failing or absent factory yields a
 * MissingMainCoroutineDispatcher holding the cause and a hint. Callers can later detect that
 * placeholder by its type.
 */
package app.dispatch

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

object MainDispatcherSupport {
    const val FAST_SERVICE_LOADER_KEY: String = "kotlinx.coroutines.fast.service.loader"
    val fastDispatchEnabled = true

    /**
     * While fastDispatchEnabled is true the placeholder is returned; otherwise a null cause raises
     * the missing-module error and a non-null cause is rethrown.
     */
    fun missingDispatcher(cause: Throwable? = null, errorHint: String? = null): MissingMainCoroutineDispatcher {
        if (fastDispatchEnabled) return MissingMainCoroutineDispatcher(
            cause,
            errorHint
        )
        if (cause == null) throwMissingMainDispatcherError()
        throw cause
    }

    /**
     * Never returns, because error raises an IllegalStateException with this message.
     */
    fun throwMissingMainDispatcherError(): Nothing {
        error(
            "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                    "and ensure it has the same version as 'kotlinx-coroutines-core'"
        )
    }

    fun noop() {}

    @InternalCoroutinesApi
    fun isMissingDispatcher(dispatcher: MainCoroutineDispatcher) =
        dispatcher is MissingMainCoroutineDispatcher


    @InternalCoroutinesApi
    fun tryCreateDispatcher(
        factory: MainDispatcherFactory,
        factories: List<MainDispatcherFactory>
    ): MainCoroutineDispatcher {
        // A throwing factory is replaced by the placeholder, with the factory's hintOnError text
        // attached.
        return try {
            factory.createDispatcher(factories)
        } catch (cause: Throwable) {
            missingDispatcher(cause, factory.hintOnError())
        }
    }

}
