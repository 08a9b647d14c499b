/*
 * Single-method callback invoked with no arguments to signal a focus change.
 */
package com.yandex.browser.ntp;

public interface NtpInputFieldController$FocusObserver {
    void onFocusChanged();
}
