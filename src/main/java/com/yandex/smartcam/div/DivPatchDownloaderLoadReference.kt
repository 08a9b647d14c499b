/*
 * Cancels the wrapped Job as a LoadReference, picking the cancel message by classId: 0 and 1 each
 * have one, and any other value shares a third.
 */
package com.yandex.smartcam.div

import com.yandex.div.core.images.LoadReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

internal class DivPatchDownloaderLoadReference(
    private val coroutine: Job,
    private val classId: Int
) : LoadReference {
    override fun cancel() {
        when (classId) {
            0 -> coroutine.cancel("Cancel div patch download")
            1 -> coroutine.cancel("Div patch download canceled")
            else -> coroutine.cancel("cancel all downloads")
        }
    }
}
