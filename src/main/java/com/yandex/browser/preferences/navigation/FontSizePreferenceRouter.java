/*
 * Single-method contract for opening the font size settings screen.
 */
package com.yandex.browser.preferences.navigation;

public interface FontSizePreferenceRouter {
    void openFontSettings();
}
