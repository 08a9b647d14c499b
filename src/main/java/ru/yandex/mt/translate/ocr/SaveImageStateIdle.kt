/*
 * Save-image result: Idle, or Success carrying the saved Uri and an isSource flag.
 */
package ru.yandex.mt.translate.ocr

import android.net.Uri

sealed class SaveImageState {
    data object Idle : SaveImageState()
    data class Success(val isSource: Boolean, val uri: Uri) : SaveImageState() {
        override fun hashCode(): Int = uri.hashCode() * 31 + isSource.hashCode()
    }
}
