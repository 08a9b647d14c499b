/*
 * Single-method contract telling callers whether the dark theme is active.
 */
package com.yandex.alice.theme;

public interface ThemeController {
    boolean isDarkTheme();
}
