// Stand-in for the RuStore SDK core's tasks (not served by Maven Central): told when a task ends, with its error if it failed.
package ru.rustore.sdk.core.tasks

fun interface OnCompletionListener {
    fun onComplete(cause: Throwable?)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

/** A completion listener with the executor it runs on; the caller's thread when there is none. */
class CompletionHandler(
    @JvmField val onCompletionListener: OnCompletionListener,
    @JvmField val executor: java.util.concurrent.Executor?,
)
