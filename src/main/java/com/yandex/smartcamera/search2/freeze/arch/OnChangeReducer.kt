/*
 * Wraps a base reducer and adds follow-up work when one watched part of the image state changes.
 * The base reducer always runs first, and the watched part is compared before and after; if it is
 * unchanged, the base result is returned as is. For a tab change it appends cancel effects for the
 * tabs that are not selected. For a suggests change it copies the new suggests into the multimodal
 * input state and may log a load event.
 */
package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.withEffects
import com.yandex.smartcamera.multiplatform.arch.withNoEffect
import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.Action
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.ImageState
import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.freeze.search.toSuggestsList

class OnChangeReducer(
    private val baseReducer: Reducer<State, Action>,
    private val feature: FreezeFeature,
    // Which part of the image state triggers the extra handling
    private val watched: Watched,
) : Reducer<State, Action> {
    override fun reduce(
        state: State,
        action: Action
    ): Result<State, Action> {
        if (watched == Watched.SUGGESTS) return onSuggestsChange(state, action)
        // Precondition for the tab path: the incoming state must be ImageState, or the cast
        // throws.
        val imageState = state as ImageState
        val previousTab = imageState.selectedTab
        val result = baseReducer.reduce(state, action)
        // The reduced state must also be ImageState.
        val newState = result.state as ImageState
        if (previousTab == newState.selectedTab) return result
        val effect = result.effect
        // Cancels the work of every tab except the selected one
        val cancelAtLeastOneEffect = when (newState.selectedTab) {
            // Example: switching to Text cancels search and homework work, and any tab other than
            // Text or Homework cancels text and homework work.
            Tab.Text -> listOf(
                feature.searchCancelEffects(newState),
                feature.homeworkCancelEffects(newState)
            )

            Tab.Homework -> listOf(
                feature.searchCancelEffects(newState),
                feature.textCancelEffects(newState)
            )

            else -> listOf(
                feature.textCancelEffects(newState),
                feature.homeworkCancelEffects(newState)
            )
        }
        return newState
            .withEffects(*cancelAtLeastOneEffect.toTypedArray())
            .let {
                // The cancel effects are merged into the base reducer's effect, which is returned
                // with the new state, so the base effects are kept alongside them.
                effect.merge(it.effect)
                Result(it.state, effect)
            }
    }

    private fun onSuggestsChange(
        state: State,
        action: Action
    ): Result<State, Action> {
        val previousSuggests = (state as ImageState).searchState.suggestsState
        val result = baseReducer.reduce(state, action)
        val newState = result.state as ImageState
        if (previousSuggests == newState.searchState.suggestsState) return result
        val effect = result.effect
        // When suggests are disabled or there is no multimodal input, the new state passes through
        // with no added effect.
        val suggestsResult = if (!feature.suggestsEnabled) {
            newState.withNoEffect()
        } else {
            val multimodalInputState = newState.multimodalInputState
            val searchState = newState.searchState
            if (multimodalInputState == null) {
                newState.withNoEffect()
            } else {
                // The list is written into the input state for every suggests state, but the load
                // event is logged only when that state is Ready.
                val suggests = searchState.suggestsState.toSuggestsList()
                if (searchState.suggestsState is SearchFeature.SuggestsState.Ready) {
                    val currentCbirId = searchState.currentCbirId
                    feature.analytics.logsProvider.reportEvent(
                        "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_SUGGEST_LOAD"
                    ) {
                        mapOf("suggests" to suggests, "cbir_id" to currentCbirId)
                    }
                }
                newState.copy(
                    multimodalInputState = multimodalInputState.copy(
                        inputState = multimodalInputState.inputState.copy(suggests = suggests)
                    )
                ).withNoEffect()
            }
        }
        effect.merge(suggestsResult.effect)
        return Result(suggestsResult.state, effect)
    }

    enum class Watched { SELECTED_TAB, SUGGESTS }
}
