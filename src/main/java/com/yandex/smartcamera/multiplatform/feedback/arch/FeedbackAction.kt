/*
 * Actions the feedback store accepts: starting a flow from a source, closing, and wrapped form or
 * snackbar child actions.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch

internal sealed interface FeedbackAction {

    data class StartFeedbackFlow(val source: FeedbackFlowSource) : FeedbackAction

    data object Close : FeedbackAction

    data class Form(val action: FormFeature.Action) : FeedbackAction

    data class Snackbar(val action: `SnackbarFeature$Action`) : FeedbackAction
}
