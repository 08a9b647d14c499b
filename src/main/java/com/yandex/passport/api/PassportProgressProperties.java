/*
 * Getters for how a progress indicator looks: animation, background, size and whether a cancel
 * button appears.
 */
package com.yandex.passport.api;

public interface PassportProgressProperties {
    ProgressAnimation getAnimation();

    ProgressBackground getBackground();

    boolean getShowCancelButton();

    ProgressSize getSize();
}
