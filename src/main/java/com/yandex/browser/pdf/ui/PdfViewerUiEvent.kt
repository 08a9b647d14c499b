/*
 * Lists the actions the viewer UI can report as one sealed type, so a when over it can cover every
 * case without an else branch.
 */
package com.yandex.browser.pdf.ui

import android.net.Uri

sealed interface PdfViewerUiEvent {

    data class PdfUrlChanged(val pdfUrl: String) : PdfViewerUiEvent

    data class PdfPasswordChanged(val password: String) : PdfViewerUiEvent

    data object CloseViewer : PdfViewerUiEvent

    data object SharePdfClicked : PdfViewerUiEvent

    data object AnnotatePdfClicked : PdfViewerUiEvent

    /**
     * RemoveStatusBarColorOverride clears the override set by this event.
     */
    data class SetStatusBarColorOverride(val color: Int) : PdfViewerUiEvent

    data object RemoveStatusBarColorOverride : PdfViewerUiEvent

    data class UrlLinkClicked(val link: Uri) : PdfViewerUiEvent

    /**
     * dst is the Uri the PDF is saved to.
     */
    data class SavePdf(val dst: Uri) : PdfViewerUiEvent
}
