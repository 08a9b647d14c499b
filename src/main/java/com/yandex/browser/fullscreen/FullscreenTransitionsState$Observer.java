/*
 * Receives each updated inner fullscreen transition state through onStateUpdated.
 */
package com.yandex.browser.fullscreen;

import com.yandex.browser.render.fullscreen.FullscreenTransitions$InnerState;

public interface FullscreenTransitionsState$Observer {
    void onStateUpdated(FullscreenTransitions$InnerState state);
}
