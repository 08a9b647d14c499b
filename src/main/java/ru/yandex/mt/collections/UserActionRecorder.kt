package ru.yandex.mt.collections

/**
 * The recorder that UmaRecorderHolder's caching recorder hands user actions to once one is set
 * (its `evaluator`); until then record() buffers them.
 */
interface UserActionRecorder {
    fun recordUserAction(elapsedRealtimeMillis: Long, userAction: String?)
}
