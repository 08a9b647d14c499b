/*
 * Defines the data types for an image attachment in an input dialog. Action lists the inputs it
 * handles. DelegatedAction wraps outcomes meant for another handler. State and ViewState describe
 * the internal and displayed stages. There is no behaviour here, only immutable sealed hierarchies
 * meant for exhaustive when-matching.
 */
package com.yandex.smartcamera.multimodal.arch

import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import com.yandex.smartcam.imageutils.WrappedBitmap

interface InputDialogAttachmentFeature {

    sealed interface Action {
        data object OnCancelClicked : Action
        data class OnPictureTaken(val image: WrappedBitmap) : Action
        data class OnGalleryImageSelected(val uri: Uri) : Action
        /**
         * The Result may succeed with null, so handlers must cover three cases: failure, null
         * success and non-null success.
         */
        data class UploadFinished(val result: Result<AttachmentInfo?>) : Action
        data class Delegated(val action: DelegatedAction) : Action
    }

    sealed interface AttachmentImage {
        /**
         * A BitmapPortion pairs a whole bitmap with a RectF marking the region of interest inside
         * it.
         */
        data class BitmapPortion(
            val bitmap: Bitmap,
            val portionRect: RectF,
        ): AttachmentImage

        data class ImageUri(
            val uri: Uri,
        ): AttachmentImage
    }

    data class AttachmentInfo(
        val image: AttachmentImage,
        val cbirId: String,
        val url: String,
        val source: Int,
    )

    /**
     * These values enter the Action stream only when wrapped in Action.Delegated.
     */
    sealed interface DelegatedAction {
        data object OnAttachEmpty : DelegatedAction
        data class OnAttachSuccess(val imageUrl: String) : DelegatedAction
        data object OnAttachError: DelegatedAction
        data object OnTakePhotoClicked: DelegatedAction
    }

    sealed interface State {
        data object Invalid: State
        data object Empty : State
        /**
         * Initial accepts only a BitmapPortion, while Success can hold either image form through
         * AttachmentInfo.
         */
        data class Initial(
            val image: AttachmentImage.BitmapPortion
        ): State

        data class Success(
            val attachmentInfo: AttachmentInfo,
        ) : State

        data object Error : State
    }

    sealed interface ViewState {
        data object Disabled : ViewState
        data class Success(
            val image: AttachmentImage,
        ) : ViewState

        data object Empty : ViewState
        data object Error : ViewState
    }
}
