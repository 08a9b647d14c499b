/*
 * Converts the pictures subscreen's PicturesFlow state into a smaller model for a slide animation.
 * The result is either a code string or a progress picture with an optional bitmap, an optional
 * name and a status. The from function copies the matching fields across, and any other state
 * becomes a failed Progress, so callers always get a value.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.graphics.Bitmap
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel.UiState
import com.yandex.auth.authenticator.ui.items.ProgressPictureStatus

sealed class SlideAnimationNumberFlow {

    data class Number(val code: String) : SlideAnimationNumberFlow()

    data class Progress(
        val bitmap: Bitmap?,
        val pictureName: String?,
        val status: ProgressPictureStatus
    ) : SlideAnimationNumberFlow()

    companion object {
        fun from(state: UiState.PicturesFlow): SlideAnimationNumberFlow {
            return when (state) {
                is UiState.PicturesFlow.ProgressPicture -> {
                    Progress(
                        bitmap = state.bitmap,
                        pictureName = state.pictureName,
                        status = state.status
                    )
                }

                is UiState.PicturesFlow.Number -> Number(code = state.code)
                else -> Progress(bitmap = null, pictureName = null, ProgressPictureStatus.FAILURE)
            }
        }
    }
}
