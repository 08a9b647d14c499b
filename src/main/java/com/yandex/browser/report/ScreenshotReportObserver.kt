package com.yandex.browser.report

import android.net.Uri

/**
 * Hears about screenshots the detector finds: the image's content uri and its matching path.
 */
interface ScreenshotReportObserver {
    fun onScreenshotTaken(contentUri: Uri, file: String?)

    fun onStoragePermissionNotGranted()

    /** The detector's name for the same call. */
    fun onPermissionNotGranted() = onStoragePermissionNotGranted()
}
