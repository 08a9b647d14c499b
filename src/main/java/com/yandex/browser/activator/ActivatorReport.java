/*
 * Receives Activator's log calls for fresh activations and for in-place updates.
 */
package com.yandex.browser.activator;

public interface ActivatorReport {
    void logActivation(ActivationEntry entry, ActivationInfo info);

    void logUpdate(ActivationEntry entry, ActivationInfo info);
}
