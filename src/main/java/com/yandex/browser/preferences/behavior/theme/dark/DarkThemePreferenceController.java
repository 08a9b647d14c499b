/*
 * Turns a settings click into navigation: the constructor stores one router object and an integer
 * kind, and onClick casts the router to the type that matches kind and opens that settings screen.
 */
package com.yandex.browser.preferences.behavior.theme.dark;

import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.browser.preferences.navigation.DarkThemePreferenceRouter;
import com.yandex.browser.preferences.navigation.ManualLanguageSelectionRouter;
import com.yandex.browser.preferences.navigation.SiteCapabilitiesRouter;

public final class DarkThemePreferenceController implements PreferenceController {
    // Selects which router type is stored in router and opened on click.
    public final int kind;
    public final Object router;

    public DarkThemePreferenceController(Object router, int kind) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public final void onClick() {
        // Kind 0 needs a DarkThemePreferenceRouter and kind 1 needs a
        // ManualLanguageSelectionRouter. Any other value needs a SiteCapabilitiesRouter. If the
        // router does not match its kind, the cast throws ClassCastException on click.
        switch (kind) {
            case 0: ((DarkThemePreferenceRouter) router).openDarkThemeSettings(); return;
            case 1: ((ManualLanguageSelectionRouter) router).openManualLanguageSelectionSetting(); return;
            default: ((SiteCapabilitiesRouter) router).openSiteCapabilitiesSettings(); return;
        }
    }
}
