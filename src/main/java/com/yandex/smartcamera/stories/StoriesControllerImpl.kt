/*
 * Drives a story carousel: a state flow holds the active page, per-page progress fractions and an
 * end flag, and a frame-driven coroutine fills the active page's fraction over the configured
 * duration. When that fraction reaches 1 the controller moves to the next page, which resets
 * progress around it and starts a new timer, until moving past the last page sets the end flag.
 * Taps jump pages; press, release and lifecycle pause and resume stop or restart the timer. The
 * scope must supply a frame clock, since the timer waits on withFrameMillis.
 */
package com.yandex.smartcamera.stories

import androidx.compose.runtime.withFrameMillis
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A basic implementation of the stories
 */
class StoriesControllerImpl(
    durationAnimationInSeconds: Int,
    initialState: StoriesUiState,
    private val coroutineScope: CoroutineScope,
) : DefaultLifecycleObserver {

    private val _uiState: MutableStateFlow<StoriesUiState> = MutableStateFlow(initialState)
    val uiState: StateFlow<StoriesUiState> = _uiState.asStateFlow()

    private val currentState
        get() = _uiState.value

    val activePagePosition
        get() = currentState.activePagePosition

    private val activeIndicatorProgress
        get() = currentState.indicatorsProgress[activePagePosition]

    /**
     * In milliseconds
     */
    private val durationMillis: Float = 1000f * durationAnimationInSeconds

    var timerJob: Job? = null

    fun changeActivePage(newPosition: Int) {
        // Re-selecting the active page, or moving past the end once closed, changes nothing and
        // leaves any running timer alone.
        if (activePagePosition == newPosition
            || currentState.endReached && newPosition >= currentState.pageCount
        ) {
            // Nothing to change
            return
        }
        // Cancelled before the state changes so the old ticker cannot write its fraction into the
        // new active slot.
        timerJob?.cancel()

        val pageCount = currentState.pageCount
        val indicatorsProgress = (0 until pageCount).map { index ->
            if (index < newPosition) 1f else 0f
        }
        // With 4 pages, newPosition 4 gives progress [1,1,1,1], position coerced to 3 and
        // endReached true, so no timer starts.
        val activePosition = newPosition.coerceIn(0 until pageCount)
        val endReached = newPosition >= pageCount
        _uiState.update {
            it.copy(
                activePagePosition = activePosition,
                indicatorsProgress = indicatorsProgress,
                endReached = endReached,
            )
        }

        if (endReached.not()) {
            initTimerForActivePage()
        }
    }

    fun close() {
        timerJob?.cancel()
        _uiState.update {
            it.copy(
                endReached = true
            )
        }
    }

    fun initTimerForActivePage() {
        // A finished page advances at once; on the closed last page changeActivePage returns
        // early, so resuming starts nothing.
        if (activeIndicatorProgress == 1f) {
            changeActivePage(activePagePosition + 1)
            return
        }
        timerJob = coroutineScope.launch {

            val startProgressFraction = activeIndicatorProgress
            val startTime = withFrameMillis { it }

            fun smoothFraction(timeIsMillis: Long): Float {
                val elapsedTime = timeIsMillis - startTime
                // Progress continues from the stored fraction: resuming at 0.4 with a 5000 ms
                // duration gives 0.7 after 1500 ms.
                val endedFraction = startProgressFraction + (elapsedTime.toFloat() / durationMillis)
                return endedFraction.coerceAtMost(1f)
            }

            while (
                isActive
                && activeIndicatorProgress < 1f
            ) {
                val endedFraction = smoothFraction(withFrameMillis { it })
                val indicatorsProgress = currentState.indicatorsProgress.toMutableList().apply {
                    this[activePagePosition] = endedFraction
                }
                _uiState.update { state ->
                    state.copy(
                        indicatorsProgress = indicatorsProgress,
                    )
                }
            }
            changeActivePage(activePagePosition + 1)
        }
    }

    /**
     * A press holds the active page: the timer stops and the progress stays where it is.
     */
    fun onPressed() {
        timerJob?.cancel()
    }

    /**
     * The release continues the active page from the stored progress. A tap's page change may
     * already have started a timer, so that one is cancelled first. Closed stories stay closed.
     */
    fun onReleased() {
        timerJob?.cancel()
        if (!currentState.endReached) {
            initTimerForActivePage()
        }
    }

    /**
     * A tap on the right half (true) opens the next page, one on the left half the previous one;
     * the first page stays.
     */
    fun onClicked(toNext: Boolean) {
        // A left tap on page 0 maps to 0, the active page, so nothing changes and the timer keeps
        // running.
        changeActivePage(if (toNext) activePagePosition + 1 else (activePagePosition - 1).coerceAtLeast(0))
    }

    override fun onPause(owner: LifecycleOwner) {
        timerJob?.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        initTimerForActivePage()
    }
}
