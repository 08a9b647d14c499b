/*
 * PdfDocumentState for an opened androidx.pdf document. It carries the document together with two
 * capability flags, one for annotation and one for sharing. Equality, hashing and the text form
 * cover all three fields.
 */
package com.yandex.browser.pdf.ui;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.pdf.PdfDocument;

public final class PdfDocumentState$Loaded implements PdfDocumentState {
	public final boolean annotationAvailable;
    /**
     * Must be non-null, because equals and hashCode call methods on it without a check.
     */
    public final PdfDocument pdfDocument;
	public final boolean sharingAvailable;

    public PdfDocumentState$Loaded(PdfDocument pdfDocument, boolean annotationAvailable, boolean sharingAvailable) {
        this.pdfDocument = pdfDocument;
        this.annotationAvailable = annotationAvailable;
        this.sharingAvailable = sharingAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PdfDocumentState$Loaded)) {
				return false;
			}
            PdfDocumentState$Loaded loaded = (PdfDocumentState$Loaded) obj;
			// States match only when the documents are equal by their own equals and both flags
			// agree, so changing either flag yields a distinct state.
			if (!this.pdfDocument.equals(loaded.pdfDocument) || this.annotationAvailable != loaded.annotationAvailable || this.sharingAvailable != loaded.sharingAvailable) {
				return false;
			}
            return true;
        }
        return true;
    }

    @Override
	public final int hashCode() {
        // The document hash is scaled by 31 and passed with the annotation flag to a helper, and
        // then the sharing flag's hash is added; keep this in step with equals when adding fields.
        return Boolean.hashCode(this.sharingAvailable) + PendingValue$$ExternalSyntheticOutline0.m(this.pdfDocument.hashCode() * 31, 31, this.annotationAvailable);
    }

    @Override
	public final String toString() {
        StringBuilder sb = new StringBuilder("Loaded(pdfDocument=");
        sb.append(this.pdfDocument);
        sb.append(", annotationAvailable=");
        sb.append(this.annotationAvailable);
        sb.append(", sharingAvailable=");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(sb, this.sharingAvailable, ")");
    }
}
