/*
 * Reports failed keyguard or master-password authentication; keyguard failures carry a cancelled
 * flag.
 */
package com.yandex.browser.passman;

public interface PassmanFragmentAuthFailHandler {
    void onKeyguardAuthFailed(boolean cancelled);

    void onMasterPasswordAuthFailed();
}
