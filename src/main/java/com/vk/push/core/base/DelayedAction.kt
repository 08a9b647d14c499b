package com.vk.push.core.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A utility class for managing delayed actions.
 *
 * This class provides a way to execute tasks after a specified delay,
 * with the ability to cancel and replace the previous delayed action.
 *
 * @param scope The coroutine scope in which the delayed actions will be executed.
 * Defaults to a new CoroutineScope with a single-threaded dispatcher.
 * @param action The action to be executed after the delay.
 *
 * @see CoroutineScope
 */
internal class DelayedAction(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1)),
    private val action: () -> Unit,
) {
    /**
     * Holds only the most recently launched job and is read and written only under the lock on
     * this instance.
     */
    private var delayedJob: Job? = null

    /**
     * Schedules an action to run after a delay.
     *
     * If a delayed action or task already exists, it will be cancelled
     * and replaced with the new delayed action.
     *
     * @param delayMillis The delay in milliseconds before the action should be executed.
     */
    fun runWithDelay(delayMillis: Long) {
        // The lock keeps two concurrent calls from both cancelling the same old job and each
        // launching, which would leave one job running uncancelled.
        synchronized(this@DelayedAction) {
            delayedJob?.cancel()

            delayedJob = scope.launch {
                // A zero or negative delay does not suspend.
                delay(delayMillis)
                // we should check the job is still active after delay
                ensureActive()
                if (isActive) {
                    action.invoke()
                }
            }
        }
    }
}
