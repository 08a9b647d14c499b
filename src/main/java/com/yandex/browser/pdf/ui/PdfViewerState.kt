package com.yandex.browser.pdf.ui

import com.yandex.browser.pdf.ui.`PdfDocumentState$NoDocument`
/**
 * Defaults describe a viewer with no URL, no password and no document loaded.
 */
data class PdfViewerState(
    val pdfUrl: String? = null,
    val password: String? = null,
    val documentState: PdfDocumentState = `PdfDocumentState$NoDocument`.INSTANCE,
)
