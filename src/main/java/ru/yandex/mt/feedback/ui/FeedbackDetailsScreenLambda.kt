/*
 * Captures every input of the feedback details screen: the pre-feedback switch, the three problem
 * check states, the comment, seven callbacks and two changed-flag words. invoke replays all of
 * them into Jdk8Methods.FeedbackDetailsScreen with the given Composer. The values are fixed at
 * construction, so a new instance is needed for new state.
 */
package ru.yandex.mt.feedback.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import org.threeten.bp.jdk8.Jdk8Methods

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
        // 8 becomes 9.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        // changed1 goes through the same conversion with no bit added, so 8 stays 8 on input. Both
        // words are passed after the Composer, in this order.
        val updateChangedFlags1 = AnchoredGroupPath.updateChangedFlags(changed1)
        Jdk8Methods.FeedbackDetailsScreen(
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
            onCloseClick,
            composer,
            updateChangedFlags,
            updateChangedFlags1
        )
    }
}
