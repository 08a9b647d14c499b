/*
 * Defines the feedback form's state and inputs: State holds the form type, the source the flow was
 * opened from and the form content; Action lists the events the form takes, from text edits and
 * category clicks to sending and its outcome; and DelegatedAction holds the close and send-success
 * results that Action.Delegated wraps.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch

import com.yandex.smartcamera.multiplatform.feedback.data.FeedbackCategoryState
import com.yandex.smartcamera.multiplatform.feedback.repository.FormSendData

internal class FormFeature {
    data class State(
        val type: Int,
        val openSource: FeedbackFlowSource,
        val formContent: FormContent,
    )

    sealed class Action {
        data class Delegated(
            val action: DelegatedAction,
        ) : Action()

        data class CategoryClicked(
            val category: FeedbackCategoryState,
        ) : Action()

        data object Close : Action()

        /**
         * Unlike its siblings, this is not a data class, so two instances with equal formData are
         * not equal and it gets no generated toString.
         */
        class SendFeedbackForm(
            val formData: FormSendData,
        ) : Action()

        data object SendFeedbackFormSuccess : Action()

        data class EmailTextChanged(
            val text: String,
        ) : Action()

        data class FeedbackTextChanged(
            val text: String,
        ) : Action()

        data object SendCategories : Action()

        data object SendFeedback : Action()

        data object SendFeedbackSuccess : Action()

        /**
         * The error may be null, so a failure can be reported without a Throwable.
         */
        data class SendFeedbackFailed(
            val error: Throwable?,
        ) : Action()
    }

    sealed interface DelegatedAction {
        data object Closed : DelegatedAction

        data object SendSuccess : DelegatedAction
    }
}
