/*
 * Callback fired by ForceDarkModeOnSitesController after it pushes a new forced dark state to
 * native.
 */
package com.yandex.browser.theme.dark;

public interface ForceDarkModeObserver {
    void onStateChanged();
}
