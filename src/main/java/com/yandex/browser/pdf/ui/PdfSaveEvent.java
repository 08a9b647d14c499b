/*
 * Member-less parent type of the Saved and Failed save outcomes.
 */
package com.yandex.browser.pdf.ui;

public interface PdfSaveEvent {
}
