package com.yandex.browser.pdf.domain

import android.net.Uri
import androidx.pdf.PdfDocument
import androidx.pdf.PdfLoader

/**
 * Opens the documents of the PDF viewer through [loader]. A password failure, a missing read
 * permission or any other loader failure reaches the caller as the loader's exception.
 */
class SafePdfLoader(private val loader: PdfLoader) {
    suspend fun openDocument(uri: Uri, password: String?): PdfDocument = loader.openDocument(uri, password)
}
