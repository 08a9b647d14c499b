/*
 * Captures every input of the feedback details screen: the pre-feedback switch, the three problem
 * check states, the comment, seven callbacks and two changed-flag words. invoke replays all of
 * them into FeedbackDetailsScreen with the given Composer. The values are fixed at
 * construction, so a new instance is needed for new state.
 */
package ru.yandex.mt.feedback.ui

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import org.threeten.bp.jdk8.FeedbackDetailsScreen

/**
 * Recomposes the feedback details screen with the captured arguments.
 */
internal class FeedbackDetailsScreenLambda(
    val forcePreFeedback: Boolean,
    val notAllTextTranslated: Boolean,
    val wrongTranslation: Boolean,
    val badReadability: Boolean,
    val userComment: String,
    val onNotAllTextTranslatedCheckStateChanged: (Boolean) -> Unit,
    val onWrongTranslationCheckStateChanged: (Boolean) -> Unit,
    val onBadReadabilityCheckStateChanged: (Boolean) -> Unit,
    val onUserAnswerTextChanged: (String) -> Unit,
    val onSendRatingClicked: () -> Unit,
    val onChangeRatingClicked: () -> Unit,
    val onCloseClick: () -> Unit,
    val changed: Int,
    val changed1: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Only the first flag word gets its lowest bit set before conversion, for example changed
        // 8 becomes 9; the source-form call below takes one flag word, so changed1 is not passed.
        val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
        val body: @Composable () -> Unit = {
            FeedbackDetailsScreen(
                forcePreFeedback,
                notAllTextTranslated,
                wrongTranslation,
                badReadability,
                userComment,
                onNotAllTextTranslatedCheckStateChanged,
                onWrongTranslationCheckStateChanged,
                onBadReadabilityCheckStateChanged,
                onUserAnswerTextChanged,
                onSendRatingClicked,
                onChangeRatingClicked,
                onCloseClick
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags)
    }
}
