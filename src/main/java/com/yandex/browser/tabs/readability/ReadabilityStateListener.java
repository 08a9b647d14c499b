/*
 * Callbacks for listeners of readability state: active controller change, end of the animation,
 * the detection result and mode toggles.
 */
package com.yandex.browser.tabs.readability;

public interface ReadabilityStateListener {
    void onActiveControllerChange(ReadabilityController readabilityController);

    void onReadabilityAnimationFinished();

    void onReadabilityInit(boolean isReadabilityDetected, boolean isReadabilityModeOn);

    void onReadabilityStateChange(boolean isReadabilityModeOn);
}
