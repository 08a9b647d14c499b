package com.yandex.browser.yazeka.attachments.data

/**
 * Hears how many bytes of an attachment's file have been sent so far during its upload.
 */
interface AttachmentUploadCallback {
    suspend fun reportProgress(uploadedBytes: Long)
}
