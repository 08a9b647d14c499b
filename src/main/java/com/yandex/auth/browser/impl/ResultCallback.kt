/*
 * Turns the native result callback into a coroutine error: every result, even an empty Optional,
 * resumes with an exception, and "Unknown error" is the fallback message.
 */
package com.yandex.auth.browser.impl

import kotlinx.coroutines.CancellableContinuation
import org.chromium.base.Callback
import java.util.Optional
import kotlin.coroutines.resumeWithException

internal class ResultCallback(private val continuation: CancellableContinuation<Unit>) : Callback<Optional<String>> {

    override fun onResult(optional: Optional<String>) {
        val error = Throwable(optional.orElse("Unknown error"))
        // Skips resuming if the continuation was cancelled or already resumed, since resuming it
        // twice throws.
        if (continuation.isActive) {
            continuation.resumeWithException(error)
        }
    }
}
