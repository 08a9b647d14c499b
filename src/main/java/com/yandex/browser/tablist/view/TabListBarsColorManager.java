/*
 * Holds dark, light and incognito color schemes for the tab list bars and pushes the current one
 * to registered listeners. switchCurrentColorToDefault picks the current scheme from the dark
 * theme state and a feature flag. Listeners learn of a change only when notifyBarsColorChanged is
 * called; changing the field alone tells no one.
 */
package com.yandex.browser.tablist.view;

import androidx.core.content.ContextCompat;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

import java.util.Iterator;

public final class TabListBarsColorManager {
    public final ObserverList<TabListBarsColorChangedListener> barsColorChangedObservers;
    public final TabListBarsColorManager$ColorScheme darkColorScheme;
    public final TabListBarsColorManager$ColorScheme lightColorScheme;
    public final TabListBarsColorManager$ColorScheme incognitoColorScheme;
    public final DarkTheme darkTheme;
    public TabListBarsColorManager$ColorScheme currentColorScheme;

    public TabListBarsColorManager(YandexBrowserMainActivity activity, DarkTheme darkTheme) {
        this.darkTheme = darkTheme;
        barsColorChangedObservers = new ObserverList();

        int dark = ContextCompat.getColor(activity, R.color.color_background_secondary_dark);
        // The dark scheme's bottom bar uses the primary dark color when either bottom bar feature
        // is on. Otherwise it uses the same secondary color as the top bar.
        int dark2 = !Features.ISLAND_BOTTOM_BAR.isEnabled()
                && !Features.LARGE_FOREIGN_SESSIONS_BOTTOM_BAR_BUTTON.isEnabled()
                ? dark
                : ContextCompat.getColor(activity, R.color.color_background_primary_dark);
        darkColorScheme = new TabListBarsColorManager$ColorScheme(2, dark, dark2, false);

        int light = ContextCompat.getColor(activity, R.color.color_background_secondary_light);
        // The light background gets dark icons, while the dark and incognito schemes use light
        // icons.
        lightColorScheme = new TabListBarsColorManager$ColorScheme(1, light, light, true);

        int incognito = ContextCompat.getColor(activity, R.color.color_applied_other_incognito_bars_light);
        incognitoColorScheme = new TabListBarsColorManager$ColorScheme(3, incognito, incognito, false);

        currentColorScheme = darkColorScheme;
        switchCurrentColorToDefault();

        // The dark theme is observed only when the light tab manager theme feature is on, because
        // otherwise the default is always the dark scheme.
        if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            darkTheme.addObserver(new ThemeChangeListener(this, 29));
        }
    }

    public final void notifyBarsColorChanged() {
        Iterator<TabListBarsColorChangedListener> iterator = barsColorChangedObservers.iterator();
        while (iterator.hasNext()) {
            TabListBarsColorChangedListener listener = iterator.next();
            TabListBarsColorManager$ColorScheme scheme = currentColorScheme;
            // Each listener gets the top color before the bottom color, both from the same current
            // scheme.
            listener.onTabListTopColorChanged(scheme.topBarColor, scheme.isDarkIcons);
            scheme = currentColorScheme;
            listener.onTabListBottomColorChanged(scheme.bottomBarColor, scheme.isDarkIcons);
        }
    }

    public final void switchCurrentColorToDefault() {
        // Picks dark when the dark theme is on or the light tab manager theme feature is off, and
        // light only when both allow light.
        currentColorScheme = darkTheme.isEnabled()
                || Features.LIGHT_THEME_IN_TAB_MANAGER.isDisabled()
                ? darkColorScheme
                : lightColorScheme;
    }
}
