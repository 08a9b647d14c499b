package com.yandex.browser.pdf.ui

/**
 * Defaults describe a viewer with no URL, no password and no document loaded.
 */
internal data class PdfViewerState(
    val pdfUrl: String? = null,
    val password: String? = null,
    val documentState: PdfDocumentState = PdfDocumentState.NoDocument,
)
