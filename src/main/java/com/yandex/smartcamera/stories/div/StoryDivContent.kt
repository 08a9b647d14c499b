/*
 * Renders one story page from a shared DivStoriesState. A page still in its Initial state is
 * marked Loading, and its div is loaded on the holder's scope. The view then gets three remembered
 * lambdas: one reports whether the page is current, one builds its data tag and one forwards
 * actions with the page index.
 */
package com.yandex.smartcamera.stories.div

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div2.DivAction
import com.yandex.smartcamera.stories.StoriesControllerImpl
import kotlinx.coroutines.launch

/** Content of a single story page: starts loading its div on first show and renders it. */
internal class StoryDivContent(
    private val holder: DivStoriesState,
    private val onLoad: suspend (Int) -> DivUiState,
    private val context: Div2Context,
    private val state: State<Int>,
    private val onTitle: (Int) -> String,
    private val onPageAction: (DivAction, Int) -> Unit,
) : (Int, StoriesControllerImpl, Composer, Int) -> Unit {

    override fun invoke(index: Int, impl: StoriesControllerImpl, composer: Composer, changed: Int) {
        val uiState = holder.uiState.value
        // Only a page in the Initial state starts a load. It is moved to Loading before the
        // coroutine starts, and whatever onLoad returns then replaces that state.
        if (uiState.divStates[index] is DivUiState.Initial) {
            holder.updateDivState(index, DivUiState.Loading)
            val scope = holder.scope
            scope.launch {
                holder.updateDivState(index, onLoad(index))
            }
        }

        val state = state
        val stateChanged = composer.changed(state)
        // The index counts as changed unless the caller marked it as unchanged.
        val indexFlags = (changed and 0xe) xor 6
        val isCurrentChanged = stateChanged or
            (indexFlags > 4 && composer.changed(index) || (changed and 6) == 4)
        // The three blocks read remember slots in a fixed order, so that order must not change
        // between recompositions. Each block rebuilds its lambda when one of its inputs changed or
        // its slot is still Composer.Empty.
        var rememberedIsCurrent = composer.rememberedValue()
        if (isCurrentChanged || rememberedIsCurrent == Composer.Empty) {
            // The lambda reads state.value when called, so it follows later page changes. For
            // example, with state 2, page 2 reports true and page 3 reports false.
            rememberedIsCurrent = { state.value == index }
            composer.updateRememberedValue(rememberedIsCurrent)
        }
        val isCurrent = rememberedIsCurrent as () -> Boolean

        val onTitle = onTitle
        val tagChanged = composer.changed(onTitle) or
            (indexFlags > 4 && composer.changed(index) || (changed and 6) == 4)
        var rememberedTag = composer.rememberedValue()
        if (tagChanged || rememberedTag == Composer.Empty) {
            rememberedTag = { DivDataTag(onTitle(index)) }
            composer.updateRememberedValue(rememberedTag)
        }
        val tag = rememberedTag as () -> DivDataTag

        val onPageAction = onPageAction
        val actionChanged = composer.changed(onPageAction) or
            (indexFlags > 4 && composer.changed(index) || (changed and 6) == 4)
        var rememberedOnAction = composer.rememberedValue()
        if (actionChanged || rememberedOnAction == Composer.Empty) {
            // Binding the index tells onPageAction which page raised the action.
            rememberedOnAction = { action: DivAction -> onPageAction(action, index) }
            composer.updateRememberedValue(rememberedOnAction)
        }
        val onAction = rememberedOnAction as (DivAction) -> Unit

        StoryDivView(context, isCurrent, tag, onAction, composer, 0)
    }
}
