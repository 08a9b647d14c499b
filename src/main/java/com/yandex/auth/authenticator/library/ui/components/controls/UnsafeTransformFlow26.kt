/*
 * Turns a flow of main states into a flow of their initialization flags by wrapping the downstream
 * collector.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnsafeTransformFlow26<T>(private val unsafeTransformInlined: Flow<MainState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call subscribes to the source flow again, with a fresh adapter.
        unsafeTransformInlined.collect(
            UnsafeTransformCollector26<MainState>(
                collector
            )
        )
    }
}
