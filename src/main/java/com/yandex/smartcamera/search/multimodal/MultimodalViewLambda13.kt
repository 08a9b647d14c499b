/*
 * Turns a tapped suggestion index into a store action. Variants 0 and 1 send SuggestClicked with
 * the item from state.suggests; any other variant sends SearchSuggestClicked with the item from
 * state.searchSuggests.
 */
package com.yandex.smartcamera.search.multimodal

import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.multiplatform.arch.Store

class MultimodalViewLambda13(
    private val store: Store<*, InputDialogFeature.Action>,
    private val state: InputDialogViewState,
    private val variant: Int,
) : Function1<Int, Unit> {
    /**
     * The index is sent along with the item it selects, so both reach the store.
     */
    override fun invoke(index: Int) {
        when (variant) {
            0 -> store.send(InputDialogFeature.Action.SuggestClicked(state.suggests[index] as SuggestItem, index))
            1 -> store.send(InputDialogFeature.Action.SuggestClicked(state.suggests[index] as SuggestItem, index))
            else -> store.send(InputDialogFeature.Action.SearchSuggestClicked(state.searchSuggests[index] as String, index))
        }
    }
}
