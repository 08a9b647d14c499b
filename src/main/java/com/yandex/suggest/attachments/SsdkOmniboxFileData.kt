/*
 * Holds an immutable description of one attached file: its location, type, origin, name, size,
 * optional icon and duration, and whether it is temporary.
 */
package com.yandex.suggest.attachments

import android.graphics.Bitmap
import android.net.Uri

import kotlin.time.Duration

data class SsdkOmniboxFileData(
    val uri: Uri,
    val mimeType: String?,
    val fileType: FileType,
    val source: Source,
    val name: String,
    val size: Long,
    val icon: Bitmap?,
    @get:JvmName("getDuration") val duration: Duration?,
    val isTemporary: Boolean
) {

    enum class FileType {
        TEXT,
        PDF,
        SHEET,
        IMAGE,
        VIDEO,
        AUDIO,
        UNKNOWN
    }

    enum class Source {
        FILE_PICKER,
        GALLERY,
        CAMERA
    }
}
