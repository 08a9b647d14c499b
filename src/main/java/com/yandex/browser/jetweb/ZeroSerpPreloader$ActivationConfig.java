package com.yandex.browser.jetweb;

/**
 * The zero-serp preloader's activation config: neither roaming nor power saving deactivates it.
 * Moved, bodies unchanged, out of com.yandex.browser.base.PopupState (kind 25).
 */
public final class ZeroSerpPreloader$ActivationConfig implements PreloadActivationObserver$ActivationConfig {
    @Override
    public boolean shouldDeactivateInRoaming() {
        return false;
    }

    @Override
    public boolean shouldDeactivateInPowerSavingMode() {
        return false;
    }
}
