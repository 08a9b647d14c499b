/*
 * Picks one of two result-panel composables from a flag fixed at construction and passes along the
 * callbacks that panel takes. The instance is itself the content lambda for an
 * AnimatedVisibilityScope, so all values are captured once and a new instance is needed when any
 * of them changes.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * The two feedback paths differ: the vote and the like/dislike callbacks reach only the new panel,
 * while the feedback and promo-click callbacks reach only the old one.
 */
internal class OcrViewAnimatedContent(
    private val isNewBottomBarEnabled: Boolean,
    private val ocrResultMode: OcrResultMode,
    private val feedbackVote: Int?,
    private val isFeedbackPromoVisible: Boolean,
    private val onCopyClicked: () -> Unit,
    private val onInsertClicked: () -> Unit,
    private val onShareClicked: () -> Unit,
    private val onDownloadClicked: () -> Unit,
    private val onFeedbackPositiveClicked: () -> Unit,
    private val onFeedbackNegativeClicked: () -> Unit,
    private val onToggleResultModeClicked: () -> Unit,
    private val onFeedbackPromoClicked: () -> Unit,
    private val onFeedbackClicked: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        if (isNewBottomBarEnabled) {
            // Named arguments map this class's names onto NewResult's parameter names, so the
            // order here is free.
            NewResult(
                responseFromServer = ocrResultMode,
                feedback = feedbackVote,
                showPromoFeedback = isFeedbackPromoVisible,
                onCopy = onCopyClicked,
                onToText = onInsertClicked,
                onShare = onShareClicked,
                onDownload = onDownloadClicked,
                onLike = onFeedbackPositiveClicked,
                onDislike = onFeedbackNegativeClicked,
                onModeChange = onToggleResultModeClicked
            )
        } else {
            // Positional arguments, so they must follow OldResult's parameter order. Several are
            // () -> Unit, so a swap would still compile.
            OldResult(
                ocrResultMode,
                isFeedbackPromoVisible,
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
