package ru.yandex.mt.translate.ocr

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.rustore.sdk.pushclient.config.MultiFeatureSuspendLambda

/**
 * The OCR result's share action: the image is written off the main thread (kind 16 of
 * MultiFeatureSuspendLambda gives its uri, or null), then a share chooser opens whose choice goes
 * to OcrShareImageBroadcastReceiver through the controller's intent sender.
 */
@Suppress("UNCHECKED_CAST")
suspend fun OcrShareImageControllerImpl.shareImage(bitmap: Bitmap) {
    val uri = withContext(
        ioDispatcher,
        MultiFeatureSuspendLambda(this, bitmap, null, 16) as suspend CoroutineScope.() -> Uri?,
    ) ?: return
    val send = Intent(Intent.ACTION_SEND)
        .setType("image/jpeg")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val chooser = Intent.createChooser(send, null, intentSenderSupplier.get() as IntentSender)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

/**
 * The OCR result's download action: the image goes to the gallery off the main thread, and a
 * saved image sets the save state to Success with its uri.
 */
@Suppress("UNCHECKED_CAST")
suspend fun OcrShareImageControllerImpl.saveImage(isSource: Boolean, bitmap: Bitmap, name: String) {
    val uri = withContext(ioDispatcher) { imageGallerySaver.saveToGallery(name, bitmap) } ?: return
    (saveImageState as kotlinx.coroutines.flow.MutableStateFlow<SaveImageState>).value =
        SaveImageState.Success(isSource, uri)
}
