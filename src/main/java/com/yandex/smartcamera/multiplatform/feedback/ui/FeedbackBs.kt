/*
 * Renders the feedback sheet by mapping the form feature state to its view state and handing that,
 * with the callbacks, to the form view.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.yandex.smartcamera.multiplatform.feedback.arch.FormFeature
import com.yandex.smartcamera.multiplatform.feedback.arch.toViewState
import com.yandex.smartcamera.multiplatform.feedback.data.FeedbackCategoryState

/** The feedback form sheet: the form view over the state's view state. */
@Composable
internal fun FeedbackBs(
    formState: FormFeature.State,
    onFeedbackChanged: (String) -> Unit,
    onCategorySelected: (FeedbackCategoryState) -> Unit,
    onEmailChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // The form view takes the email callback before the category callback, the reverse of this
    // function's parameters.
    FeedbackFormView(rememberUpdatedState(formState.toViewState()), onFeedbackChanged, onEmailChanged, onCategorySelected, onSubmit)
}
