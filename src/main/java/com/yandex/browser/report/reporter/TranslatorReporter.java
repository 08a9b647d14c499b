/*
 * Keeps the TranslatorErrorReporter passed to its constructor in a final field, with no methods.
 */
package com.yandex.browser.report.reporter;

public final class TranslatorReporter {
    public final TranslatorErrorReporter mErrorReporter;

    public TranslatorReporter(TranslatorErrorReporter translatorErrorReporter) {
        mErrorReporter = translatorErrorReporter;
    }
}
