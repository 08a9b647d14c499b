/*
 * Abstract adapter with no-op closed and updated callbacks; subclasses still implement
 * onNtpOpened, and onNtpUpdated is final.
 */
package com.yandex.browser.lib.ntp;

public abstract class SimpleNtpStateListener implements TabPageFacade$NtpStateListener {
    @Override
    public void onNtpClosed() {
    }

    @Override
    public final void onNtpUpdated() {
    }
}
