/*
 * Renders the feedback form sheet from a form store: the current form state is passed to
 * FeedbackBs, and each text edit, category tap or submit is sent back to the store as a
 * FormFeature action.
 */
package com.yandex.smartcamera.multiplatform.feedback

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multiplatform.feedback.arch.FormFeature
import com.yandex.smartcamera.multiplatform.feedback.ui.FeedbackBs

@Composable
internal fun FeedbackBsContent(
    store: Store<FormFeature.State, FormFeature.Action>,
) {
    // Collection pauses while the lifecycle is below STARTED, and reading value here recomposes
    // this function on every new form state.
    val formState = store.states.collectAsStateWithLifecycle().value

    FeedbackBs(
        formState = formState,
        onFeedbackChanged = { text -> store.send(FormFeature.Action.FeedbackTextChanged(text)) },
        onCategorySelected = { category -> store.send(FormFeature.Action.CategoryClicked(category)) },
        onEmailChanged = { text -> store.send(FormFeature.Action.EmailTextChanged(text)) },
        onSubmit = { store.send(FormFeature.Action.SendFeedback) },
    )
}
