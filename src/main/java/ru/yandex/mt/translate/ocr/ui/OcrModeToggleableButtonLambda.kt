/*
 * Captures a modifier, a dislike callback, a promo flag and two icon ids, and renders
 * OcrModeToggleableButton with them when invoked.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class OcrModeToggleableButtonLambda(
    private val modifier: Modifier,
    private val onFeedbackDislikeClicked: () -> Unit,
    private val isFeedbackPromoVisible: Boolean,
    private val likeIconId: Int,
    private val dislikeIconId: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so they bind in the callee's parameter order; reordering
        // either side silently changes what each value means.
        OcrModeToggleableButton(
            modifier,
            onFeedbackDislikeClicked,
            isFeedbackPromoVisible,
            likeIconId,
            dislikeIconId,
        )

    }
}
