/*
 * A suspended effect that reports the submission of an input-dialog query, either typed or spoken.
 * It uses the delegated action and an ImageState captured at construction. classId must match the
 * action's type: 0 expects SubmitText, any other value expects SubmitVoiceRequest, and a mismatch
 * throws ClassCastException. Both branches also require a non-null multimodalInputState.
 */
package com.yandex.smartcamera.search2.freeze.search

import androidx.pdf.PdfSetAnnotationsRequest
import com.yandex.browser.pdf.ui.compose.ScreenHeightCalculator
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import kotlinx.coroutines.flow.FlowCollector

class InputDialogSubmitAnalytics(
    private val feature: MultimodalFreezeAnalyticsFeature,
    private val delegatedAction: InputDialogFeature.DelegatedAction,
    private val state: FreezeFeature.State.ImageState,
    private val classId: Int
) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        when (classId) {
            0 -> {
                val action = delegatedAction as InputDialogFeature.DelegatedAction.SubmitText
                // The last argument is true when the attachment is Initial or Success. A submit
                // with, for example, an Empty attachment reports false.
                feature.searchV2Analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_SEARCH_BTN_TAP",
                    ScreenHeightCalculator(
                        action.text,
                        state.selectedTab,
                        state.multimodalInputState!!.source,
                        state.multimodalInputState!!.inputState.attachmentState.run { this is InputDialogAttachmentFeature.State.Initial }
                                || state.multimodalInputState!!.inputState.attachmentState.run { this is InputDialogAttachmentFeature.State.Success },
                    ),
                )
            }
            else -> {
                // Voice submissions report the text carried by SubmitVoiceRequest, not the text
                // held in the captured state.
                val action = delegatedAction as InputDialogFeature.DelegatedAction.SubmitVoiceRequest
                val analyticsFeature = feature
                analyticsFeature.searchV2Analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_VOICE_FINISHED",
                    PdfSetAnnotationsRequest(
                        action.text,
                        state.selectedTab,
                        state.multimodalInputState!!.source,
                        11,
                    )
                )
            }
        }
    }
}
