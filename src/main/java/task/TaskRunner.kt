/*
 * One daemon thread runs the tasks one at a time, in the order they were submitted, and it does
 * not keep the JVM alive. If a task throws, that thread ends and the executor starts a new one for
 * the next task.
 */
package task

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work off the main thread. Tasks share one background thread, so share jobs started one
 * after another run in order.
 */
object TaskRunner {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "TaskRunner").apply { isDaemon = true }
    }

    fun runTask(task: () -> Unit) {
        executor.execute(task)
    }
}
