package com.yandex.imagesearch.uistates

import com.yandex.alicekit.core.interfaces.Consumer
import com.yandex.browser.tabs.books.infobar.`BookReaderInfobarController$$ExternalSyntheticLambda0`
import com.yandex.imagesearch.ImageSearchController
import com.yandex.imagesearch.VideoAsImageException

/**
 * The listener UploadState.start hands to the image uploader: the uploaders read the upload state
 * back from unitParser and report failures through onError. Moved out of
 * com.yandex.iot.js.JsParsers (kind 25 and its onError(String?, Exception, Consumer?)), bodies
 * unchanged.
 */
class `UploadState$FailureListener`(unitParser: UploadState) {
    @JvmField
    var unitParser: Any? = unitParser

    /**
     * Nothing is logged or shown unless the upload has started. A retry action exists only when a
     * consumer is given, and a VideoAsImageException cause selects error type 6 instead of 2.
     */
    fun onError(message: String?, exception: Exception, consumer: Consumer<*>?) {
        val uploadState = unitParser as UploadState
        if (!uploadState.mIsStarted) {
            return
        }
        uploadState.mLogger.logError(message, exception, null)
        val retryAction = if (consumer != null) {
            `BookReaderInfobarController$$ExternalSyntheticLambda0`(24, this, consumer)
        } else {
            null
        }
        val errorType = if (exception.cause is VideoAsImageException) 6 else 2
        (uploadState.mImageSearchController.get() as ImageSearchController).showError(errorType, retryAction)
    }
}
