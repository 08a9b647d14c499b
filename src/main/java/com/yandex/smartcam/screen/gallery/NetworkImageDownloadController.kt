package com.yandex.smartcam.screen.gallery

import android.net.Uri

/**
 * Downloads a remote image (one that ImageReceiveControllerWrapper gets with a non-local URI) and
 * gives the URI of the local copy, or the failure.
 */
internal interface NetworkImageDownloadController {
    suspend fun download(uri: Uri): Result<Uri>
}
