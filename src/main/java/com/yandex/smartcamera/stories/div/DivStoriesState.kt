package com.yandex.smartcamera.stories.div

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The div stories' page states: the composition scope the page loads run in, the mutable flow of
 * [DivStoriesUiState] and its read-only view that the stories screen collects.
 */
class DivStoriesState(
    val scope: CoroutineScope,
    val uiStateFlow: MutableStateFlow<DivStoriesUiState>,
) {
    val uiState: StateFlow<DivStoriesUiState> = uiStateFlow.asStateFlow()

    /** Replaces the state of one page; the list is copied, the current value is never mutated. */
    fun updateDivState(index: Int, state: DivUiState) {
        val divStates = ArrayList(uiStateFlow.value.divStates)
        divStates[index] = state
        uiStateFlow.update { DivStoriesUiState(divStates) }
    }
}
