/*
 * Receives the outcome of a device credential confirmation: either success or cancellation.
 */
package com.yandex.browser.utils;

public interface KeyguardManagerController$UnlockObserver {
    void onCanceled();

    void onSuccess();
}
