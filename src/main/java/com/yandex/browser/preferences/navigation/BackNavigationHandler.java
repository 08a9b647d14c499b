/*
 * Contract for handling a back press; the boolean result goes back to the caller.
 */
package com.yandex.browser.preferences.navigation;

public interface BackNavigationHandler {
    boolean onBackPressed();
}
