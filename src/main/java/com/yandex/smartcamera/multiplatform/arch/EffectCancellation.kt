/*
 * Lets effects be stopped by id through a CancellablesStore read from the coroutine context under
 * the Lens key, failing with an error when it is absent.
 */
package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

fun <Action> cancel(vararg ids: Any): Effect<Action> = Effect(
    flow<Action> {
        val store = currentCoroutineContext()[Lens] ?: error("CancellablesStore is not in the context")
        ids.forEach { id ->
            store.cancelJobs(id)
        }
    }
)

/**
 * This effect, registered under [id] while it runs, so that cancel(id) stops it.
 */
fun <Action> Effect<Action>.cancellable(id: Any): Effect<Action> {
    // Captured here, so later changes to this effect's flow are ignored.
    val source = flow
    return Effect(
        channelFlow {
            val store = currentCoroutineContext()[Lens] ?: error("CancellablesStore is not in the context")
            val job = launch { source.collect { send(it) } }
            store.addJob(id, job)
            // Returns when the source completes or the job is cancelled through cancel(id).
            job.join()
            store.removeJob(id, job)
        }
    )
}
