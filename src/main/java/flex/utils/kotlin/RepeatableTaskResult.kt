package flex.utils.kotlin

/** The result of one attempt of a [RepeatableTask] and the zero-based number of the attempt. */
data class RepeatableTaskResult<T>(val result: T, val launchCount: Int)
