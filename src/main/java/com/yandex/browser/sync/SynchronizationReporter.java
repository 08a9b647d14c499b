/*
 * Reports synchronization enabled from the login screen, with a new-user flag.
 */
package com.yandex.browser.sync;

public interface SynchronizationReporter {
    void reportSynchronizationEnabledFromLoginActivity(String enabledState, boolean isNewUser);
}
