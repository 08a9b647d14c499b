// Stand-in for the RuStore SDK core's tasks (not served by Maven Central): the result of an asynchronous call.
package ru.rustore.sdk.core.tasks

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class Task<T> {
    private val latch = CountDownLatch(1)
    private val handlers = ArrayList<CompletionHandler>()
    private var completed = false
    private var result: T? = null
    private var error: Throwable? = null

    /** Calls [listener] once the task ends, on [executor] when one is given; at once if it has ended. */
    fun addCompletionListener(listener: OnCompletionListener, executor: Executor?): Task<T> {
        val handler = CompletionHandler(listener, executor)
        val ended = synchronized(handlers) {
            if (!completed) handlers.add(handler)
            completed
        }
        if (ended) notify(handler)
        return this
    }

    /** Calls [onSuccess] with the result or [onFailure] with the error once the task ends; either may be null. */
    @Suppress("UNCHECKED_CAST")
    fun addListener(onSuccess: ((T) -> Unit)?, onFailure: ((Throwable) -> Unit)?): Task<T> =
        addCompletionListener({ cause ->
            if (cause == null) onSuccess?.invoke(result as T) else onFailure?.invoke(cause)
        }, null)

    /** Waits up to [timeoutSeconds] seconds for the result; throws the task's error if it failed. */
    @Suppress("UNCHECKED_CAST")
    fun await(timeoutSeconds: Long): T {
        if (!latch.await(timeoutSeconds, TimeUnit.SECONDS)) {
            throw TimeoutException("Task has not completed in $timeoutSeconds seconds")
        }
        error?.let { throw it }
        return result as T
    }

    private fun complete(value: T?, cause: Throwable?) {
        val toNotify = synchronized(handlers) {
            if (completed) return
            completed = true
            result = value
            error = cause
            ArrayList(handlers).also { handlers.clear() }
        }
        latch.countDown()
        toNotify.forEach(::notify)
    }

    private fun notify(handler: CompletionHandler) {
        val cause = error
        val executor = handler.executor
        if (executor == null) handler.onCompletionListener.onComplete(cause)
        else executor.execute { handler.onCompletionListener.onComplete(cause) }
    }

    class TaskResultProvider<T>(private val task: Task<T>) {
        fun setTaskSuccessResult(result: T) = task.complete(result, null)

        fun setTaskErrorResult(error: Throwable) = task.complete(null, error)
    }
}
