/*
 * Models the upload lifecycle of one attachment: idle, uploading with a byte count, success
 * holding the uploaded attachment, or error holding its cause.
 */
package com.yandex.browser.yazeka.attachments.domain.model

sealed class YazekaOmniboxAttachmentUploadState {
    object Idle : YazekaOmniboxAttachmentUploadState()

    data class Uploading(val bytes: Long) : YazekaOmniboxAttachmentUploadState()

    data class Success(val uploadedAttachment: YazekaUploadedAttachment) : YazekaOmniboxAttachmentUploadState()

    data class Error(val error: Throwable) : YazekaOmniboxAttachmentUploadState()

}
