package com.yandex.smartcamera.stories.div

/**
 * Load state of one story page's div: Initial until the page is first shown, then Loading.
 */
sealed interface DivUiState {
    data object Initial : DivUiState
    data object Loading : DivUiState
}

/**
 * Load states of all story pages, by page index.
 */
data class DivStoriesUiState(val divStates: List<DivUiState>)
