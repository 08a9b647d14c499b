package com.yandex.smartcamera.docscanner.base

import android.net.Uri

/**
 * Данные для работы с результатом DocScanner
 *
 * @property fromCamera Открыто ли из камеры
 * @property imageUri Ссылка на результат
 */
public data class DocScannerResultConfig(
    val fromCamera: Boolean,
    val imageUri: Uri
) {
    /**
     * Uses the same two fields the generated equals compares, so equal configs get equal hashes.
     */
    override fun hashCode(): Int = imageUri.hashCode() * 31 + fromCamera.hashCode()
}
