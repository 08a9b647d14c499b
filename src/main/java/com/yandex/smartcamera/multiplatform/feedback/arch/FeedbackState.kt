/*
 * Root store state: optional snackbar and form child states plus the source the flow was opened
 * from.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch

internal data class FeedbackState(
    val snackbarState: `SnackbarFeature$State`?,
    val formState: FormFeature.State?,
    /**
     * Flow source
     */
    val openSource: FeedbackFlowSource,
)
