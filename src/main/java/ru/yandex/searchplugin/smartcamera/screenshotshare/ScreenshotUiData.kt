/*
 * Models the screenshot UI state: initial, hidden, or a loaded image with its URI, bitmap, share
 * action and webpage.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare

import android.graphics.Bitmap
import android.net.Uri

sealed class ScreenshotUiData {
    object Initial : ScreenshotUiData()
    object Hidden : ScreenshotUiData()
    data class Image(
        val imageUri: Uri,
        val image: Bitmap,
        val action: ScreenshotShareAction,
        val webpage: String
    ) : ScreenshotUiData()
}
