package ru.yandex.searchplugin.dialog.imagesearch

import yads.`mx$$ExternalSyntheticLambda0`

/**
 * ImageUploaderImpl.onError posts it to the main thread to deliver an upload error. Moved, body
 * unchanged, out of androidx.camera.video.Recorder$$ExternalSyntheticLambda7 (its else branch).
 */
class `ImageUploaderImpl$ErrorRunnable`(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Boolean,
) : Runnable {

    override fun run() {
        val imageUploaderImpl = arg0 as ImageUploaderImpl
        val str = arg1 as String
        val exc = arg2 as Exception
        val z = arg3
        val jsParsers = imageUploaderImpl.mListener
        if (jsParsers != null) {
            // A callback is passed only when z is true. Otherwise the listener receives
            // null.
            val callback = if (z) ImageUploadRetryConsumer(imageUploaderImpl) else null
            jsParsers.onError(str, exc, callback)
        } else {
            // Reached only when no listener is set, so the error is not delivered.
            `mx$$ExternalSyntheticLambda0`.`m$2`("Listener is not set when is expected to be")
        }
    }
}
