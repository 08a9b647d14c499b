/*
 * Callbacks for fullscreen changes; only onFullscreenToggled must be implemented, and
 * FullscreenState.notifyFullscreenToggled calls it with whether the tab now wants fullscreen, plus
 * its options.
 */
package com.yandex.browser.fullscreen;

import org.chromium.chrome.browser.fullscreen.FullscreenOptions;
import org.chromium.chrome.browser.tab.Tab;

public interface FullscreenListener {
    default void onBeforeEntering(Tab tab, FullscreenOptions fullscreenOptions) {
    }

    default void onBeforeExiting(Tab tab) {
    }

    default void onFullscreenStateChanged(FullscreenOptions fullscreenOptions) {
    }

    void onFullscreenToggled(boolean z, FullscreenOptions fullscreenOptions);
}
