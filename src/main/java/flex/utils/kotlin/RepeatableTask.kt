/*
 * Retries a suspend action in the given scope up to actionLaunchCount times, pausing
 * delayBetweenLaunches after each try, until predicate accepts a result. Rejected results go to
 * onResult, an accepted one to onComplete, and after the last try the final rejected result goes
 * to onLast; start cancels any earlier run first.
 */
package flex.utils.kotlin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RepeatableTask<T>(
    private val coroutineScope: CoroutineScope,
    private val actionLaunchCount: Int,
    private val delayBetweenLaunches: Long,
) {

    private var repeatableJob: Job? = null

    private suspend fun startRepeatableJob(
        action: suspend () -> T,
        predicate: (T) -> Boolean,
        onComplete: suspend (RepeatableTaskResult<T>) -> Unit,
        onResult: suspend (RepeatableTaskResult<T>) -> Unit,
        onLast: suspend (RepeatableTaskResult<T>) -> Unit,
    ) {
        var lastResult: T? = null
        // With a count of zero or less nothing runs and onLast is skipped.
        for (i in 0 until actionLaunchCount) {
            val result = action()
            if (predicate(result)) {
                onComplete(RepeatableTaskResult(result = result, launchCount = i))
                return
            } else {
                onResult(RepeatableTaskResult(result = result, launchCount = i))
                lastResult = result
            }
            // The pause also follows the final try, so onLast waits one extra delay.
            delay(delayBetweenLaunches)
        }

        lastResult?.let {
            // launchCount here is the full count, not an index: with count 3 onResult sees 0, 1, 2
            // and onLast sees 3.
            onLast(RepeatableTaskResult(result = it, launchCount = actionLaunchCount))
        }
    }

    fun start(
        action: suspend () -> T,
        predicate: (T) -> Boolean,
        onComplete: suspend (RepeatableTaskResult<T>) -> Unit,
        onResult: suspend (RepeatableTaskResult<T>) -> Unit,
        onLast: suspend (RepeatableTaskResult<T>) -> Unit,
    ) {
        repeatableJob?.cancel()
        repeatableJob = coroutineScope.launch {
            startRepeatableJob(
                action = action,
                predicate = predicate,
                onComplete = onComplete,
                onResult = onResult,
                onLast = onLast,
            )
        }
    }
}
