/*
 * Holds a back-reference to the ShareReporter that creates and registers it.
 */
package com.yandex.browser.report.reporter;

public final class ShareUiObserver {
    public final ShareReporter reporter;

    public ShareUiObserver(ShareReporter reporter) {
        this.reporter = reporter;
    }
}
