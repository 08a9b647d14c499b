/*
 * Member-less subtype grouping the in-progress PdfDocumentState values.
 */
package com.yandex.browser.pdf.ui;

public interface PdfDocumentState$Loading extends PdfDocumentState{
}
