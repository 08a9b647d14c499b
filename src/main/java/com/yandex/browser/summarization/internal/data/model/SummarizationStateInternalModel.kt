/*
 * Tracks the summarization sheet's UI state as a small state machine and publishes it through
 * LiveData. The show, hide and shown calls, and the neurotools hide override, all go through
 * doTransition. doTransition looks up the pair of current and target UiState in a table built at
 * construction, then emits one or more states in order. A pair missing from the table gets an
 * assertion failure and emits nothing. The LiveData starts HIDDEN, so the first legal request is
 * show.
 */
package com.yandex.browser.summarization.internal.data.model

import androidx.lifecycle.SafeLiveData
import com.yandex.android.common.logger.Assert
import com.yandex.android.common.logger.Log
import com.yandex.browser.neurotools.bottomsheet.data.model.NeurotoolsStateModel
import com.yandex.browser.summarization.data.model.SummarizationStateModel.DataType
import com.yandex.browser.summarization.data.model.SummarizationStateModel.LogData
import com.yandex.browser.summarization.data.model.SummarizationStateModel.State
import com.yandex.browser.summarization.data.model.SummarizationStateModel.UiState
import com.yandex.browser.utils.SystemClock

class SummarizationStateInternalModel(
    private val clock: SystemClock,
) : NeurotoolsStateModel {

    /**
     * Lookup key: the current UiState and the final UiState a request asks for.
     */
    private data class Transition(
        val from: UiState,
        val to: UiState,
    )

    /**
     * One allowed path out of fromState: the states in _toStates are emitted in list order, and
     * the last one is the requested target.
     */
    private class TransitionStates(val fromState: UiState) {

        val _toStates = ArrayList<UiState>()
    }

    // Keyed by the source state and the final target state of each transition.
    private val transitionStates = mutableMapOf<Transition, TransitionStates>()

    /**
     * Builds the table. Each entry is keyed by its source and the last element of its list, so
     * SHOWN to [HIDDEN, LOADING] is filed under (SHOWN, LOADING), apart from SHOWN to [HIDDEN]. A
     * later entry with the same key would replace an earlier one.
     */
    init {
        arrayOf(
            TransitionStates(fromState = UiState.HIDDEN).apply {
                _toStates.add(UiState.LOADING)
            },
            TransitionStates(fromState = UiState.LOADING).apply {
                _toStates.add(UiState.HIDDEN)
            },
            TransitionStates(fromState = UiState.LOADING).apply {
                _toStates.add(UiState.SHOWN)
            },
            TransitionStates(fromState = UiState.LOADING).apply {
                // Two-step path: asking to load while already loading first emits HIDDEN, then a
                // new LOADING.
                _toStates.add(UiState.HIDDEN)
                _toStates.add(UiState.LOADING)
            },
            TransitionStates(fromState = UiState.SHOWN).apply {
                _toStates.add(UiState.HIDDEN)
            },
            TransitionStates(fromState = UiState.SHOWN).apply {
                _toStates.add(UiState.HIDDEN)
                _toStates.add(UiState.LOADING)
            },
            TransitionStates(fromState = UiState.SHOWN).apply {
                _toStates.add(UiState.SHOWN_RESTRICTED_HEIGHT)
            },
            TransitionStates(fromState = UiState.SHOWN).apply {
                _toStates.add(UiState.RELOADING)
            },
            TransitionStates(fromState = UiState.SHOWN_RESTRICTED_HEIGHT).apply {
                _toStates.add(UiState.HIDDEN)
            },
            TransitionStates(fromState = UiState.SHOWN_RESTRICTED_HEIGHT).apply {
                _toStates.add(UiState.HIDDEN)
                _toStates.add(UiState.LOADING)
            },
            TransitionStates(fromState = UiState.SHOWN_RESTRICTED_HEIGHT).apply {
                _toStates.add(UiState.SHOWN)
            },
            TransitionStates(fromState = UiState.SHOWN_RESTRICTED_HEIGHT).apply {
                _toStates.add(UiState.RELOADING)
            },
            TransitionStates(fromState = UiState.RELOADING).apply {
                _toStates.add(UiState.HIDDEN)
            },
            TransitionStates(fromState = UiState.RELOADING).apply {
                _toStates.add(UiState.SHOWN)
            },
            TransitionStates(fromState = UiState.RELOADING).apply {
                _toStates.add(UiState.LOADING)
            },
        ).associateByTo(transitionStates) {
            Transition(it.fromState, it._toStates.last())
        }
    }

    /**
     * Writable state, open to the package for doTransition and tests; outside code reads it
     * through liveData.
     */
    internal val _liveData = SafeLiveData(State(uiState = UiState.HIDDEN, dataType = null, logData = null))
    val liveData = _liveData.toImmutable()

    /**
     * States are compared with equals, including dataType and logData, so an identical request is
     * a no-op, while a changed logData alone still needs a table entry.
     */
    internal fun doTransition(
        toUiState: UiState,
        type: DataType?,
        logData: LogData?,
    ) {
        val fromState = _liveData.value
        val toState = State(uiState = toUiState, dataType = type, logData = logData)

        if (Log.isEnabled()) {
            Log.d(TAG, "doTransition[1]: from $fromState to $toState")
        }

        if (fromState == toState) {
            emptyList()
        } else {
            // Example: in SHOWN with openSource 5, show(type, 2) finds (SHOWN, LOADING). That
            // emits HIDDEN with the old dataType and openSource 5, then LOADING with the new type
            // and openSource 2.
            transitionStates[Transition(from = fromState.uiState, to = toUiState)]
                ?._toStates
                ?.map {
                    // An intermediate or final HIDDEN describes the closing panel. It keeps the
                    // previous dataType, openSource and lastShownTime, taking only closeSource
                    // from the request, with 0 when absent.
                    if (it == UiState.HIDDEN) {
                        State(
                            uiState = it,
                            dataType = fromState.dataType,
                            logData = LogData(
                                openSource = fromState.logData?.openSource ?: 0,
                                closeSource = logData?.closeSource ?: 0,
                                lastShownTime = fromState.logData?.lastShownTime
                            )
                        )
                    } else {
                        State(
                            uiState = it,
                            dataType = toState.dataType,
                            logData = logData
                        )
                    }
                } ?: run {
                    // No path for this pair: report it and fall through with an empty list, so
                    // nothing is emitted.
                    Assert.fail { "doTransition[2]: from fromState $fromState to toState $toState" }
                    emptyList()
                }
        }
            .takeIf { it.isNotEmpty() }
            ?.let {
                if (Log.isEnabled()) {
                    Log.d(TAG, "doCallbackTransition[3]: transition $it")
                }
                // Each step is set in order, so observers see every intermediate state, not just
                // the last one.
                it.forEach(_liveData::setValue)
            }
    }

    fun show(type: DataType, openSource: Int) {
        doTransition(
            toUiState = UiState.LOADING,
            type = type,
            logData = LogData(
                openSource = openSource
            )
        )
    }

    /**
     * Keeps the current dataType and openSource, so the HIDDEN state records where the sheet was
     * opened from.
     */
    fun hide(closeSource: Int = 0) {
        doTransition(
            toUiState = UiState.HIDDEN,
            type = _liveData.value.dataType,
            logData = LogData(
                openSource = _liveData.value.logData?.openSource ?: 0,
                closeSource = closeSource
            )
        )
    }

    /**
     * Stamps lastShownTime from the elapsed-realtime clock; a later HIDDEN step carries this time
     * forward.
     */
    fun shown() {
        doTransition(
            toUiState = UiState.SHOWN,
            type = _liveData.value.dataType,
            logData = LogData(
                openSource = _liveData.value.logData?.openSource ?: 0,
                lastShownTime = clock.elapsedRealtimeMillis()
            )
        )
    }

    override val isShown: Boolean
        get() = liveData.value.isShown

    /**
     * True once the state is HIDDEN, which is also the initial state.
     */
    override val isHiding: Boolean
        get() = liveData.value.uiState == UiState.HIDDEN

    override val isRestrictedHeight: Boolean
        get() = liveData.value.uiState == UiState.SHOWN_RESTRICTED_HEIGHT

    // Maps the neurotools close source to the summarization close source code.
    override fun hide(closeSource: NeurotoolsStateModel.CloseSource?) {
        // CLOSE_BUTTON maps to 1, so hide(CLOSE_BUTTON) reaches hide(1); null and OTHER both map
        // to 0, the same as the default argument.
        hide(
            when (closeSource) {
                null -> 0
                NeurotoolsStateModel.CloseSource.CLOSE_BUTTON -> 1
                NeurotoolsStateModel.CloseSource.SWIPE_DOWN -> 2
                NeurotoolsStateModel.CloseSource.BACK_PRESS -> 3
                NeurotoolsStateModel.CloseSource.TAP_OUTSIDE -> 4
                NeurotoolsStateModel.CloseSource.NAVIGATION -> 6
                NeurotoolsStateModel.CloseSource.TAB_SWITCH -> 7
                NeurotoolsStateModel.CloseSource.OTHER -> 0
            }
        )
    }

    private companion object {
        const val TAG = "SummarizationStateInternalModel"
    }
}
