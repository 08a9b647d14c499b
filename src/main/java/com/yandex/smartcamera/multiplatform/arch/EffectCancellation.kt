package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.flow

fun <Action> cancel(vararg ids: Any): Effect<Action> = Effect(
    flow<Action> {
        // Checked on collection, not creation; emits nothing, only cancels jobs.
        val store = currentCoroutineContext()[Lens] ?: error("CancellablesStore is not in the context")
        ids.forEach { id ->
            store.cancelJobs(id)
        }
    }
)
