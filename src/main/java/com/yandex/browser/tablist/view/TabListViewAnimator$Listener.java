/*
 * Activation and deactivation callbacks; only onActivationStarted and onDeactivationFinished need
 * implementing.
 */
package com.yandex.browser.tablist.view;

public interface TabListViewAnimator$Listener {
    void onActivationStarted();

    default void onActivationFinished() {
    }

    void onDeactivationFinished();

    default void onDeactivationStarted() {
    }
}
