package ru.yandex.videoplayer.multiplatform.fetcher

import kotlinx.coroutines.flow.MutableStateFlow
import ru.yandex.mt.async.Debouncer

/**
 * The accumulator's debounced processing task (UserId's role for FetcherProgressAccumulator,
 * moved here with its bodies unchanged): [debouncer] runs the work and [valid] tells whether it is
 * started.
 */
class DebouncedProcessTask(@JvmField val debouncer: Debouncer) {
    @JvmField
    var valid: Boolean = false

    /**
     * The flow and the flag are always changed together, so both report the same stopped state.
     */
    fun stop() {
        @Suppress("UNCHECKED_CAST")
        val flow = debouncer.runnable as MutableStateFlow<Boolean>
        flow.value = false
        valid = false
    }

    fun start() {
        @Suppress("UNCHECKED_CAST")
        val flow = debouncer.runnable as MutableStateFlow<Boolean>
        flow.value = true
        valid = true
    }
}
