/*
 * Emits an OpenMultimodalInput action built from the fullscreen uplift dialog style and the
 * current image state's search query, with a null query passed as an empty string.
 */
package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import kotlinx.coroutines.flow.FlowCollector
import yads.TabCloseReason

private class HeaderRequestPanelActionFlow(
    private val fullscreenUpliftDialogStyle: InputDialogFeature.DialogStyle.FullscreenUplift,
    private val state: FreezeFeature.State.ImageState,
) {

    suspend fun emitOpenMultimodalInput(collector: FlowCollector<FreezeFeature.Action>) {
        // Each call emits exactly one action; the class keeps no state between calls.
        collector.emit(
            FreezeFeature.Action.OpenMultimodalInput(
                TabCloseReason(
                    fullscreenUpliftDialogStyle,
                    2,
                    state.searchState.query.orEmpty(),
                    24,
                ),
            ),
        )
    }

    /**
     * Builds the same action as emitOpenMultimodalInput; only the last TabCloseReason argument
     * differs, 16 instead of 24.
     */
    suspend fun emitOpenMultimodalInputCompact(collector: FlowCollector<FreezeFeature.Action>) {
        collector.emit(
            FreezeFeature.Action.OpenMultimodalInput(
                TabCloseReason(
                    fullscreenUpliftDialogStyle,
                    2,
                    state.searchState.query.orEmpty(),
                    16,
                ),
            ),
        )
    }
}
