/*
 * Declares the actions and the text-only state of an image-capture feature. Action.Delegated wraps
 * a DelegatedAction, and a received image appears both as a direct action and in delegated form.
 */
package com.yandex.smartcamera.multimodal.arch

import com.yandex.smartcam.imageutils.WrappedImage

object ImageCaptureFeature {

    sealed interface Action {
        data class Delegated(val action: DelegatedAction) : Action
        data class ImageReceived(val image: WrappedImage) : Action

        data object BackPressed : Action
        data object TextClicked : Action
        data object ClearClicked : Action
    }

    sealed interface DelegatedAction {
        data object EditText : DelegatedAction
        data object ClearText : DelegatedAction
        data class ImageReceived(val image: WrappedImage) : DelegatedAction
    }

    data class State(
        val text: String
    )
}
