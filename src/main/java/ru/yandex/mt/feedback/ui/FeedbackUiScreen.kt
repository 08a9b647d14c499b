/*
 * Draws the feedback dialog from its model. FeedbackUi collects the model's state flow and its
 * force-pre-feedback flag, then shows the initial, details or success screen for the current
 * state. Each screen gets the model's handlers as bound references, so user actions go straight
 * back to the model. The details and success screens also receive switchLambda unchanged.
 * EmptySpacer is a fixed square gap.
 */
package ru.yandex.mt.feedback.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.jdk8.FeedbackDetailsScreen
import org.threeten.bp.zone.ZoneRulesApp
import ru.talnetro.bouncycastle.asn1.FeedbackSuccessScreen

/** A square gap of the given size. */
@Composable
fun EmptySpacer(size: Dp) {
    // Modifier.size sets both width and height, so 16.dp gives a 16 by 16 dp gap.
    Spacer(Modifier.size(size))
}

/**
 * The feedback screen for the model's current state; each state gets its own screen and an
 * unknown state shows nothing.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun FeedbackUi(feedbackDialogModel: FeedbackDialogModel, switchLambda: () -> Unit) {
    // The cast assumes the flow carries FeedbackDialogState. Collection pauses while the lifecycle
    // is below STARTED, and each new value recomposes this function.
    val state by (feedbackDialogModel.feedbackDialogStateFlow as StateFlow<FeedbackDialogState>).collectAsStateWithLifecycle()
    // Collected on every call, but read only by the details and success screens.
    val forcePreFeedback by (feedbackDialogModel.forcePreFeedbackState as StateFlow<Boolean>).collectAsStateWithLifecycle()
    // The state is bound to current so it can be smart-cast to each subclass, which the delegated
    // state property can't be.
    when (val current = state) {
        is FeedbackDialogState.Initial -> ZoneRulesApp.FeedbackInitialScreen(
            feedbackDialogModel::`onBadExperienceClicked$feedback_ui_release`,
            feedbackDialogModel::`onNeutralExperienceClicked$feedback_ui_release`,
            feedbackDialogModel::`onPositiveExperienceClicked$feedback_ui_release`,
        )
        is FeedbackDialogState.Details -> FeedbackDetailsScreen(
            forcePreFeedback,
            current.notAllTextTranslated,
            current.wrongTranslation,
            current.badReadability,
            // A null comment is shown as empty text.
            current.userComment ?: "",
            feedbackDialogModel::`onNotAllTextTranslatedCheckStateChanged$feedback_ui_release`,
            feedbackDialogModel::`onWrongTranslationCheckStateChanged$feedback_ui_release`,
            feedbackDialogModel::`onBadReadabilityCheckStateChanged$feedback_ui_release`,
            feedbackDialogModel::`onUserAnswerTextChanged$feedback_ui_release`,
            feedbackDialogModel::`onSendRatingClicked$feedback_ui_release`,
            feedbackDialogModel::`onChangeRatingClicked$feedback_ui_release`,
            switchLambda,
        )
        is FeedbackDialogState.Success -> FeedbackSuccessScreen(
            forcePreFeedback,
            feedbackDialogModel::`onChangeRatingClicked$feedback_ui_release`,
            switchLambda,
        )
    }
}
