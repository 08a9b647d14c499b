/*
 * Bundles the like and dislike callbacks, their icon ids and a promo visibility flag into a
 * composable function object that renders FeedbackButtons when invoked.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable

internal class FeedbackButtonsLambda(
    private val isFeedbackPromoVisible: Boolean,
    private val onFeedbackLikeClicked: () -> Unit,
    private val likeIconId: Int,
    private val onFeedbackDislikeClicked: () -> Unit,
    private val dislikeIconId: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Like maps to the positive side and dislike to the negative side, while the promo flag
        // decides whether rates are shown at all.
        FeedbackButtons(
            showRates = isFeedbackPromoVisible,
            onPositiveFeedback = onFeedbackLikeClicked,
            positiveIcon = likeIconId,
            onNegativeFeedback = onFeedbackDislikeClicked,
            negativeIcon = dislikeIconId
        )
    }
}
