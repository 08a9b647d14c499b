/*
 * Turns one text submission into actions for a FreezeFeature collector: a search carrying the text
 * and input target, then a close of the multimodal input.
 */
package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.freeze.search.SearchFeature.Action.SubmitMultimodalText
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitMultimodalTextFlow(
    private val text: String,
    private val inputTarget: InputDialogFeature.InputTarget,
) {

    // Runs the search for the submitted text, then closes the multimodal input.
    suspend fun collect(collector: FlowCollector<FreezeFeature.Action>) {
        collector.emit(FreezeFeature.Action.Search(SubmitMultimodalText(text, inputTarget)))
        // Reached only if the first emit returns normally; an exception there skips the close.
        collector.emit(FreezeFeature.Action.CloseMultimodalInput)
    }
}
