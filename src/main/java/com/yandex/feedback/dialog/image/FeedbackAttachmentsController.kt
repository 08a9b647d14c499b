/*
 * Lets the user pick attachments from a coroutine, turns each picked URI into a bitmap with file
 * info, and publishes the result as Screenshot items. The controller holds two mutable state flows
 * and exposes them read-only. showPicker raises the visibility flag and hands its continuation to
 * the launcher so the activity result can resume it. It then decodes the URIs one at a time before
 * storing the list and lowering the flag.
 */
package com.yandex.feedback.dialog.image

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.yandex.attachments.base.FileInfoUtils
import com.yandex.feedback.dialog.FeedbackFormState.Screenshot
import com.yandex.imagesearch.upload.UriScaleTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Holds the attachments picked for the feedback form and whether the picker is showing. */
class FeedbackAttachmentsController(
    internal val activity: Activity,
    internal val pickerLauncher: FeedbackAttachmentsPickerLauncher,
    internal val scope: CoroutineScope,
) {
    internal val attachmentsFlow = MutableStateFlow(emptyList<Screenshot>())
    internal val pickerVisibleFlow = MutableStateFlow(false)
    val attachments: StateFlow<List<Screenshot>> = attachmentsFlow.asStateFlow()
    val isPickerVisible: StateFlow<Boolean> = pickerVisibleFlow.asStateFlow()
}

internal suspend fun FeedbackAttachmentsController.showPicker() {
    pickerVisibleFlow.value = true
    val picker = pickerLauncher
    val uris = suspendCancellableCoroutine<List<Uri>> { continuation ->
        picker.cancellableContinuation = continuation
        picker.activityResultLauncher.launch(Unit)
        // Registered after the launch so that a cancelled wait is passed on to the launcher's own
        // hook.
        continuation.invokeOnCancellation(picker::invokeOnCancellation)
    }
    val screenshots = arrayListOf<Screenshot>()
    for (uri in uris) {
        // A URI for which the scale task gives null is skipped, so the list can be shorter than
        // the number of URIs picked.
        val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
            UriScaleTask(
                activity,
                uri,
                { b -> continuation.resume(b) },
                1200,
            ).run()
        } ?: continue
        val info = FileInfoUtils.createAttachInfo(activity, uri)
        screenshots.add(Screenshot(bitmap, true, info))
    }
    // Replaces the earlier attachments rather than adding to them, so an empty pick leaves an
    // empty list.
    attachmentsFlow.value = screenshots
    pickerVisibleFlow.value = false
}
