package com.yandex.feedback.dialog.image

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.yandex.attachments.base.FileInfoUtils
import com.yandex.feedback.dialog.FeedbackFormState.Screenshot
import com.yandex.imagesearch.upload.UriScaleTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.rustore.sdk.appupdate.e0
import kotlin.coroutines.resume

@Suppress("UNCHECKED_CAST")
internal suspend fun e0.showPicker() {
    (this.f as MutableStateFlow<Boolean>).value = true
    val picker = this.c as FeedbackAttachmentsPickerLauncher
    // The continuation is stored before launch so the result callback can resume it.
    val uris = suspendCancellableCoroutine<List<Uri>> { continuation ->
        picker.cancellableContinuation = continuation
        picker.activityResultLauncher.launch(Unit)
        // On cancellation the launcher's invokeOnCancellation receives the cause.
        continuation.invokeOnCancellation(picker::invokeOnCancellation)
    }
    val screenshots = arrayListOf<Screenshot>()
    for (uri in uris) {
        // A URI whose scaled bitmap comes back null is skipped, so the list may hold fewer
        // screenshots than URIs picked.
        val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
            UriScaleTask(
                a as Activity,
                uri,
                { b -> continuation.resume(b) },
                1200,
            ).run()
        } ?: continue
        val info = FileInfoUtils.createAttachInfo(a as Activity, uri)
        screenshots.add(Screenshot(bitmap, true, info, 1))
    }
    (this.e as MutableStateFlow<List<Screenshot>>).value = screenshots
    (this.f as MutableStateFlow<Boolean>).value = false
}
