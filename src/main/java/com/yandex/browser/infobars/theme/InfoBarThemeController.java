/*
 * Gives info bars a theme context chosen from the dark-theme state at construction, and keeps an
 * observer list that tabs join while they live. The dark or light palette is picked once, when the
 * wrapper is built, and getContext returns that same wrapper afterwards. A ThemeChangeListener
 * bound to this controller is registered on the dark theme.
 */
package com.yandex.browser.infobars.theme;

import android.view.ContextThemeWrapper;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.lib.tab.impl.InfoBarThemeContextProvider;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.yazeka.R;

public final class InfoBarThemeController implements InfoBarThemeContextProvider {

    /**
     * Tab-side theme observers: InfoBarThemeUpdater adds its observer here when a tab is created
     * and removes it when the tab is destroyed.
     */
    public final SingleIteratorObserverList observers;
    public final DarkTheme darkTheme;
    public final ContextThemeWrapper context;

    public InfoBarThemeController(
            final YandexBrowserMainActivity activity,
            final DarkTheme darkTheme) {
        this.darkTheme = darkTheme;
        observers = new SingleIteratorObserverList();
        context = new ContextThemeWrapper(activity,
                darkTheme.isEnabled()
                        ? R.style.PaletteColorsThemeDark
                        : R.style.PaletteColorsThemeLight);
        darkTheme.addObserver(new ThemeChangeListener(this, 6));
    }

    @Override
    public final ContextThemeWrapper getContext() {
        return context;
    }
}
