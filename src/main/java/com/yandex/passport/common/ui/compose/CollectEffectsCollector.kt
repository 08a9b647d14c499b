/*
 * Lets a Flow be collected straight into Compose state, either by forwarding each value to a
 * handler held in state or by storing each value as the current Bitmap.
 */
package com.yandex.passport.common.ui.compose

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

class CollectEffectsCollector<in T>(
    private val latestOnEffect: MutableState<suspend (T) -> Unit>,
) : FlowCollector<T> {
    /**
     * The handler is read from state on every emission, so replacing latestOnEffect.value affects
     * later values without recreating the collector.
     */
    override suspend fun emit(value: T) = latestOnEffect.value.invoke(value)
}

// Stores every emitted bitmap in the given state
class BitmapStateCollector(
    private val state: MutableState<Bitmap?>,
) : FlowCollector<Bitmap?> {
    /**
     * A null emission also overwrites the state.
     */
    override suspend fun emit(value: Bitmap?) {
        state.value = value
    }
}
