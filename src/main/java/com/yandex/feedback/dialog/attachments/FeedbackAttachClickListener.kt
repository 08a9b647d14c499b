package com.yandex.feedback.dialog.attachments

import com.yandex.feedback.dialog.FeedbackFormStateController
import com.yandex.feedback.dialog.FeedbackImagePreviewController
import kotlinx.coroutines.launch

/**
 * Clicks on the feedback form's attachment tiles: the "add" tile starts attaching, an image tile
 * opens its preview.
 */
class FeedbackAttachClickListener(
    private val stateController: FeedbackFormStateController,
    private val previewController: FeedbackImagePreviewController,
    private val onImagePreviewShown: (() -> Unit)?,
) {
    /**
     * Only Add and Image items are handled; any other item type throws
     * NoWhenBranchMatchedException. For Image, the optional callback runs after the preview is
     * shown.
     */
    fun onClick(item: FeedbackAttachItem) {
        when (item) {
            is FeedbackAttachItem.Add -> {
                stateController.uiScope.launch { stateController.handleAttachClick() }
            }
            is FeedbackAttachItem.OptionalItem.Image -> {
                previewController.showImagePreview(item.bitmap, true)
                onImagePreviewShown?.invoke()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The image tile's checkbox: checking adds the web page screenshot; unchecking removes a user
     * image (every image with its id) or only clears the web page screenshot's flag.
     */
    fun onImageChecked(item: FeedbackAttachItem.OptionalItem.Image, isChecked: Boolean) {
        if (isChecked) {
            stateController.updateState { it.copy(attachWebPageScreenshot = true) }
        } else if (item.isByUser) {
            stateController.updateState { state -> state.copy(images = state.images.filter { it.id != item.id }) }
        } else {
            stateController.updateState { it.copy(attachWebPageScreenshot = false) }
        }
    }
}
