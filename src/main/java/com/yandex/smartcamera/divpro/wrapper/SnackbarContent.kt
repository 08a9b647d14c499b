/*
 * Renders the feedback snackbar that matches the current SnackbarViewState and wires the three
 * click callbacks given at construction into the matching snackbar composables. A null state draws
 * nothing, and SUCCESS draws a snackbar with no action attached.
 */
package com.yandex.smartcamera.divpro.wrapper

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.yandex.smartcamera.multiplatform.feedback.arch.SnackbarType
import com.yandex.smartcamera.multiplatform.feedback.arch.SnackbarViewState
import com.yandex.smartcamera.multiplatform.feedback.ui.PositiveSnackbar
import com.yandex.smartcamera.multiplatform.feedback.ui.StartSnackbar
import com.yandex.smartcamera.multiplatform.feedback.ui.SuccessSnackbar

/**
 * START uses primaryAction and secondaryAction, POSITIVE uses only positiveAction, and SUCCESS
 * uses none of them.
 */
class SnackbarContent(
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val positiveAction: () -> Unit,
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        snackbarViewState: SnackbarViewState?,
    ) {
        // A null state means no snackbar is shown, so nothing is composed for it.
        snackbarViewState ?: return

        when (snackbarViewState.type) {
            SnackbarType.START -> {
                // primaryAction answers the positive feedback choice and secondaryAction the
                // negative one.
                StartSnackbar(
                    onFeedbackPositiveClicked = primaryAction,
                    onFeedbackNegativeClicked = secondaryAction,
                )
            }

            SnackbarType.POSITIVE -> {
                PositiveSnackbar(
                    onPositiveFeedbackClicked = positiveAction,
                )
            }

            SnackbarType.SUCCESS -> {
                SuccessSnackbar()
            }
        }
    }
}
