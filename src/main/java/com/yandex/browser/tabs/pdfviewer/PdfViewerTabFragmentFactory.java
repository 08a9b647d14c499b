/*
 * Stores one PdfViewerTabStartupParams instance in a final field and has no other behavior.
 */
package com.yandex.browser.tabs.pdfviewer;

public final class PdfViewerTabFragmentFactory {
    public final PdfViewerTabStartupParams startupParams;

    public PdfViewerTabFragmentFactory(PdfViewerTabStartupParams pdfViewerTabStartupParams) {
        this.startupParams = pdfViewerTabStartupParams;
    }
}
