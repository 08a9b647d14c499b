/*
 * Callbacks a popup invokes to toggle protection, decide per-domain tracker handling, show help,
 * and close.
 */
package com.yandex.browser.ytp.ui;

public interface YtpPopups$Client {
    void enableProtection();

    void disableProtection();

    void blacklistTracker(String domain);

    void whitelistTracker(String domain);

    void blockTracker(String domain);

    void showHelp();

    void finish();
}
