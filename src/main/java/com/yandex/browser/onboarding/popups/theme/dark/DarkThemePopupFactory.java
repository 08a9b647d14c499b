/*
 * Stores what the dark theme popup needs: the shared popup factory, the shown-state store and the
 * dark theme controller. The callbacks read and update the darkTheme field directly.
 */
package com.yandex.browser.onboarding.popups.theme.dark;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.theme.dark.DarkTheme;

public final class DarkThemePopupFactory {
    public final DarkTheme darkTheme;
    public final CommonPopupFactoryImpl popupFactory;
    public final DefaultPopupsShownState popupShownState;

    public DarkThemePopupFactory(CommonPopupFactoryImpl commonPopupFactoryImpl, DarkTheme darkTheme, DefaultPopupsShownState defaultPopupsShownState) {
        this.popupFactory = commonPopupFactoryImpl;
        this.darkTheme = darkTheme;
        this.popupShownState = defaultPopupsShownState;
    }
}
