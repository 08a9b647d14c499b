/*
 * Listener for the active tab becoming shown or hidden; both callbacks are no-ops by default, so
 * implementers override only what they need.
 */
package com.yandex.browser.lib.tab.helpers;

public interface ActiveTabObserver {
    default void onHidden() {
    }

    default void onShown() {
    }
}
