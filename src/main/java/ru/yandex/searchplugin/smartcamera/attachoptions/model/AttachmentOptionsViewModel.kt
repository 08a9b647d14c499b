/*
 * Holds six no-argument click callbacks, one for each attachment option, for the UI to call on
 * each tap.
 */
package ru.yandex.searchplugin.smartcamera.attachoptions.model

data class AttachmentOptionsViewModel(
    val onTakePhotoClick: () -> Unit,
    val onOpenGalleryClick: () -> Unit,
    val onOpenFilesClick: () -> Unit,
    val onReasoningClick: () -> Unit,
    val onDrawPictureClick: () -> Unit,
    val onAnimatePhotoClick: () -> Unit
)
