package com.yandex.smartcamera.multiplatform.feedback.arch

import androidx.pdf.util.PreconditionsApp

internal sealed interface FeedbackAction {

    data class StartFeedbackFlow(val source: PreconditionsApp) : FeedbackAction

    data object Close : FeedbackAction

    /**
     * Child action wrapper; the Form Prism unwraps it for the form reducer.
     */
    data class Form(val action: FormFeature.Action) : FeedbackAction

    data class Snackbar(val action: `SnackbarFeature$Action`) : FeedbackAction
}
