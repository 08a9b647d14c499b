/*
 * UI-facing state holding mapped snackbar and form view states; either is null when its child
 * state is absent.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch

data class FeedbackViewState(
    val snackbarState: SnackbarViewState?,
    val formState: FormViewState?,
)
