/*
 * Per-observer choice of whether roaming or power saving turns preloading off.
 */
package com.yandex.browser.jetweb;

public interface PreloadActivationObserver$ActivationConfig {
    boolean shouldDeactivateInPowerSavingMode();

    boolean shouldDeactivateInRoaming();
}
