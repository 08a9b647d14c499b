/*
 * Callbacks that OrientationController calls when the orientation becomes portrait or landscape.
 */
package com.yandex.browser.ui;

public interface OrientationController$OrientationChangeListener {
        void onRotateToLandscape();

        void onRotateToPortrait();
    }
