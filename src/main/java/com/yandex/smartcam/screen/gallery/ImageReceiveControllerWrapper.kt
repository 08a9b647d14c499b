/*
 * Wraps an image receiver so that content and file URIs pass straight through. Any other URI is
 * downloaded first and forwarded with the downloaded URI in place of the original. Each new remote
 * image cancels the download job still pending from the previous one.
 */
package com.yandex.smartcam.screen.gallery

import android.content.ContentResolver
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ImageReceiveControllerWrapper(
    val imageReceiverController: ImageReceiveController,
    val networkImageDownloadController: NetworkImageDownloadController,
    private val coroutineScope: CoroutineScope,
    val screenLogger: SmartCameraScreenLogger,
) : ImageReceiveController {

    var loadingJob: Job? = null

    override fun onImageReceived(image: SearchImage) {
        val uri = image.uri
        if (uri.scheme == ContentResolver.SCHEME_CONTENT || uri.scheme == ContentResolver.SCHEME_FILE) {
            imageReceiverController.onImageReceived(image)
        } else {
            // Remote images are downloaded first, cancelling any download still in progress
            loadingJob?.cancel()
            loadingJob = coroutineScope.launch {
                val downloadResult = networkImageDownloadController.download(uri)
                imageReceiverController.onImageReceived(
                    image.copy(
                        uri = downloadResult.getOrThrow()
                    )
                )
            }
        }
    }

}
