/*
 * Member-less root type implemented by every document state shown here.
 */
package com.yandex.browser.pdf.ui;

public interface PdfDocumentState {
}
