/*
 * A placeholder main dispatcher in which every scheduling call ends in fail(). The error shows up
 * where Main is first used, not where it was resolved.
 */
package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Stands in for Dispatchers.Main when no main dispatcher could be created. It is returned instead
 * of failing at start-up; the first use throws, carrying the original cause and hint.
 */
class MissingMainCoroutineDispatcher(
    private val cause: Throwable?,
    private val errorHint: String? = null
) : MainCoroutineDispatcher() {

    /**
     * Because it returns itself, Dispatchers.Main.immediate fails the same way that Main does.
     */
    override val immediate: MainCoroutineDispatcher
        get() = this

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = fail()

    override fun dispatch(context: CoroutineContext, block: Runnable): Nothing = fail()

    /**
     * For example, a cause with errorHint "x" gives the message "The main dispatcher failed to
     * initialize. x", and a null hint adds nothing. A null cause goes first to
     * MainDispatcherSupport.throwMissingMainDispatcherError.
     */
    private fun fail(): Nothing {
        if (cause == null) MainDispatcherSupport.throwMissingMainDispatcherError()
        val hint = errorHint?.let { ". $it" } ?: ""
        throw IllegalStateException("The main dispatcher failed to initialize$hint", cause)
    }

    /**
     * With no cause, this prints "Dispatchers.Main[missing]".
     */
    override fun toString(): String = "Dispatchers.Main[missing${cause?.let { ", cause=$it" } ?: ""}]"
}
