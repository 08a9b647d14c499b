/*
 * Adapts a collector of flags so it accepts main states, forwarding each state's initialized
 * field.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

// Maps each main state to its initialization flag.
internal class UnsafeTransformCollector26<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if a value isn't a MainState.
        collector.emit((value as MainState).initialized)
    }
}
