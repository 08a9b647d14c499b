/*
 * Captures the same result mode, vote, promo flag, label and callbacks as the compact wrapper, and
 * renders NewResultLandscape with them when invoked as a composable. Only the target layout
 * differs, so a new parameter usually has to be added to both wrappers.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable

internal class NewResultLandscapeLambda(
    private val ocrResultMode: OcrResultMode,
    private val feedbackVote: Int?,
    private val isFeedbackPromoVisible: Boolean,
    private val resultModeText: String,
    private val onToggleResultModeClicked: () -> Unit,
    private val onCopyClicked: () -> Unit,
    private val onInsertClicked: () -> Unit,
    private val onShareClicked: () -> Unit,
    private val onDownloadClicked: () -> Unit,
    private val onFeedbackLikeClicked: () -> Unit,
    private val onFeedbackDislikeClicked: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each named argument is fixed at construction, so a changed vote or label only shows
        // after a new wrapper instance is built.
        NewResultLandscape(
            responseFromServer = ocrResultMode,
            feedback = feedbackVote,
            showPromoFeedback = isFeedbackPromoVisible,
            modeLabel = resultModeText,
            onModeChange = onToggleResultModeClicked,
            onCopy = onCopyClicked,
            onToText = onInsertClicked,
            onShare = onShareClicked,
            onDownload = onDownloadClicked,
            onLike = onFeedbackLikeClicked,
            onDislike = onFeedbackDislikeClicked
        )
    }
}
