/*
 * Holds the viewer's URL, password and document state as one immutable snapshot. The derived
 * properties read only from documentState, so they cannot drift out of step with it.
 */
package com.yandex.browser.pdf.ui

import androidx.pdf.PdfDocument
import com.yandex.browser.pdf.ui.`PdfDocumentState$Loaded`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Loading$PasswordRequired`
import com.yandex.browser.pdf.ui.`PdfDocumentState$NoDocument`
/**
 * The defaults describe a viewer with no URL, no password and no document.
 */
data class PdfViewerState(
    val pdfUrl: String? = null,
    val password: String? = null,
    val documentState: PdfDocumentState = `PdfDocumentState$NoDocument`.INSTANCE,
) {
    /** The loaded document and what it offers; null and false while no document is loaded. */
    val document: PdfDocument? get() = (documentState as? `PdfDocumentState$Loaded`)?.pdfDocument
    /**
     * A Loaded state with the flag off gives false, and so does any state that is not Loaded.
     */
    val canAnnotate: Boolean get() = (documentState as? `PdfDocumentState$Loaded`)?.annotationAvailable == true
    val canShare: Boolean get() = (documentState as? `PdfDocumentState$Loaded`)?.sharingAvailable == true
    /**
     * True only in the PasswordRequired loading state; Loaded and NoDocument both give false.
     */
    val isPasswordRequired: Boolean get() = documentState is `PdfDocumentState$Loading$PasswordRequired`
}
