package com.yandex.browser.turboapps.wow;

/**
 * Show lifecycle callbacks; each defaults to doing nothing, so implementers override only the ones
 * they need.
 */
public interface WowShowDispatcher$Showable {

    default void onFirstShow() {
    }

    default void onShow() {
    }

    default void onHide() {
    }

}
