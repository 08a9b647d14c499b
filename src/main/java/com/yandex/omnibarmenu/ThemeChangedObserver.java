/*
 * Single-method callback that receives the new OmnibarMenuColorTheme when the theme changes.
 */
package com.yandex.omnibarmenu;

import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;

public interface ThemeChangedObserver {
    void onThemeChanged(OmnibarMenuColorTheme theme);
}
