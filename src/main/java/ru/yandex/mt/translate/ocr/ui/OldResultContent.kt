/*
 * Renders one of three result-button panels, chosen by an integer fixed at construction, and gives
 * every panel the same nine arguments in the same order. Because the values are captured once, a
 * changed mode, promo visibility or callback needs a new instance.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable

/**
 * isFeedbackBodyVisible sits in the second position, where OcrViewAnimatedContent passes
 * isFeedbackPromoVisible to OldResult.
 */
internal class OldResultContent(
    private val ocrResultMode: OcrResultMode,
    private val isFeedbackBodyVisible: Boolean,
    private val onFeedbackPromoClicked: () -> Unit,
    private val onCopyClicked: () -> Unit,
    private val onInsertClicked: () -> Unit,
    private val onShareClicked: () -> Unit,
    private val onDownloadClicked: () -> Unit,
    private val onFeedbackClicked: () -> Unit,
    private val onToggleResultModeClicked: () -> Unit,
    private val classId: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // classId selects which result panel this instance renders
        when (classId) {
            // classId 0 gives the original panel.
            0 -> {
                OldResult(
                    ocrResultMode,
                    isFeedbackBodyVisible,

                    onFeedbackPromoClicked,

                    onCopyClicked,
                    onInsertClicked,
                    onShareClicked,
                    onDownloadClicked,
                    onFeedbackClicked,

                    onToggleResultModeClicked
                )
            }
            // classId 1 gives the compact split-button panel.
            1 -> {
                ResultsSplitButtonsPanelCompact(
                    ocrResultMode,
                    isFeedbackBodyVisible,

                    onFeedbackPromoClicked,

                    onCopyClicked,
                    onInsertClicked,
                    onShareClicked,
                    onDownloadClicked,
                    onFeedbackClicked,

                    onToggleResultModeClicked
                )
            }
            else -> {
                // Any other classId falls through here: for example 2, 7 or -1 all render the
                // large split-button panel, so out-of-range values cause no error.
                ResultsSplitButtonsPanelLarge(
                    ocrResultMode,
                    isFeedbackBodyVisible,

                    onFeedbackPromoClicked,

                    onCopyClicked,
                    onInsertClicked,
                    onShareClicked,
                    onDownloadClicked,
                    onFeedbackClicked,

                    onToggleResultModeClicked
                )
            }
        }
    }
}
