package com.yandex.browser.lib.attachments.system.handler.capture

import android.net.Uri

import java.io.File

/**
 * Один сеанс съёмки системной камерой.
 *
 * @param uri          the URI of the file being produced, if any.
 * @param file         the on-disk `File`, if any.
 * @param displayName  the file name of the capture.
 * @param captureType  the type of the capture.
 * */
data class CaptureSession(
    val uri: Uri?,
    val file: File?,
    val displayName: String,
    val captureType: CaptureType,
)
