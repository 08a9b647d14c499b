/*
 * Runs suspend blocks in the given scope one at a time: each call launches a coroutine that holds
 * the shared mutex while its block runs.
 */
package com.yandex.alice.quarkenstein

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class QuarkensteinUseCase(
    val scope: CoroutineScope,
) {

    val sequentialMutex = Mutex()

    operator fun invoke(block: suspend () -> Unit): Job = scope.launch {
        sequentialMutex.withLock {
            block()
        }
    }
}
