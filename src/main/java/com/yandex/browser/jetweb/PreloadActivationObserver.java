/*
 * Base for anything whose preloading PreloadActivationManager switches on or off; its config
 * decides how roaming and power saving count.
 */
package com.yandex.browser.jetweb;

public abstract class PreloadActivationObserver {
    public final PreloadActivationObserver$ActivationConfig mActivationConfig;

    public PreloadActivationObserver(PreloadActivationObserver$ActivationConfig activationConfig) {
        this.mActivationConfig = activationConfig;
    }

    public abstract void activatePreloading();

    public abstract void deactivatePreloading();
}
