/*
 * Wraps a Compose State as a no-argument function; classId chooses which reading of the state each
 * call returns.
 */
package com.yandex.smartcamera.stories

import androidx.compose.runtime.State

public final /* synthetic */ class StoriesExternalSyntheticLambda4(
    private val state: State<*>, private val classId: Int) : () -> Any? {

    // classId selects which captured lambda body runs
    override fun invoke(): Any? {
        return when (this.classId) {
            // The cast assumes the state holds a StoriesUiState; any other value throws
            // ClassCastException.
            0 -> (this.state.value as StoriesUiState).activePagePosition
            1 -> this.state.value != null
            2 -> this.state.value != null
            else -> (this.state.value as StoriesUiState).endReached
        }
    }
}
