package com.evraro.cookies.coroutines

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

object Continuations {
    /** Resumes [continuation] with [value] unless it is already cancelled or resumed. */
    @JvmStatic
    fun <T> resumeIfActive(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) continuation.resume(value)
    }
}
