/*
 * Holds one picked or captured attachment as its URI and display name, either of which may be
 * null.
 */
package com.yandex.browser.lib.attachments.system

import android.net.Uri

internal data class AttachPickerResult(
    val uri: Uri?,
    val fileName: String?
)
