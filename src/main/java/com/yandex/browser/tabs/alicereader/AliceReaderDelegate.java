/*
 * Callbacks one reader UI surface implements: state changes, button clicks, setup, reset, view
 * warm-up and listener wiring.
 */
package com.yandex.browser.tabs.alicereader;

import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;

public interface AliceReaderDelegate {
    void init();

    void onDisabledState();

    void onPausedClicked();

    void onPausedState();

    void onPlayingClicked();

    void onPlayingState();

    void onStoppedClicked();

    void onStoppedState();

    void reset();

    void setListener(PipVideoOverlayHolderImpl$1 listener);

    void warmUpView();
}
