package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.flow

fun cancel(vararg ids: Any): Effect = Effect(
    flow<Any?> {
        // Checked on collection, not creation; emits nothing, only cancels jobs.
        val store = currentCoroutineContext()[Lens] ?: error("CancellablesStore is not in the context")
        ids.forEach { id ->
            store.cancelJobs(id)
        }
    }
)
