/*
 * Single-method contract for opening the clear-data settings screen.
 */
package com.yandex.browser.preferences.navigation;

public interface ClearDataRouter {
    void openClearDataSettings();
}
