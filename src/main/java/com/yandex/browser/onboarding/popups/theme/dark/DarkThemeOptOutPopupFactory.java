/*
 * Holds the dependencies of the dark theme opt-out popup: the shared popup factory, the
 * shown-state store, the dark theme controller and its feature state. The callback class in this
 * package reads darkTheme and darkThemeFeatureState straight from these fields.
 */
package com.yandex.browser.onboarding.popups.theme.dark;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeFeatureState;

public final class DarkThemeOptOutPopupFactory {
    public final DarkTheme darkTheme;
    /**
     * Gives the callbacks the preferences provider from which dark_theme_new_user is read.
     */
    public final DarkThemeFeatureState darkThemeFeatureState;
    public final CommonPopupFactoryImpl popupFactory;
    public final DefaultPopupsShownState popupShownState;

    public DarkThemeOptOutPopupFactory(CommonPopupFactoryImpl commonPopupFactoryImpl, DarkTheme darkTheme, DarkThemeFeatureState darkThemeFeatureState, DefaultPopupsShownState defaultPopupsShownState) {
        this.popupFactory = commonPopupFactoryImpl;
        this.darkTheme = darkTheme;
        this.darkThemeFeatureState = darkThemeFeatureState;
        this.popupShownState = defaultPopupsShownState;
    }
}
