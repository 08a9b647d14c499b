/*
 * Callbacks for an NTP being opened, closed or updated.
 */
package com.yandex.browser.lib.ntp;

public interface TabPageFacade$NtpStateListener {
    void onNtpClosed();

    void onNtpOpened();

    void onNtpUpdated();
}
