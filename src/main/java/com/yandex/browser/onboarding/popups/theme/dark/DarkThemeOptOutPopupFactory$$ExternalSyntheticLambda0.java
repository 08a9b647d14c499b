/*
 * Supplies two callbacks for the dark theme opt-out popup, chosen by the case number given at
 * construction. Case 0 is an action that sets the dark theme state to 0 with the source "popup".
 * Every other case is a condition that reads the "search_app_dark" shown flag, a stored preference
 * and the dark theme's current state through the factory's fields.
 */
package com.yandex.browser.onboarding.popups.theme.dark;

import android.content.SharedPreferences;

import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.theme.dark.DarkTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final /* synthetic */ class DarkThemeOptOutPopupFactory$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DarkThemeOptOutPopupFactory f$0;

    public /* synthetic */ DarkThemeOptOutPopupFactory$$ExternalSyntheticLambda0(DarkThemeOptOutPopupFactory darkThemeOptOutPopupFactory, int i) {
        this.$r8$classId = i;
        this.f$0 = darkThemeOptOutPopupFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        // Case 0 returns Unit because it acts as an action with no result.
        if (i == 0) {
            this.f$0.darkTheme.setState(0, "popup");
            return Unit.INSTANCE;
        }
        DarkTheme darkTheme = this.f$0.darkTheme;
        // Checked first, so the preferences lookup is skipped once "search_app_dark" is recorded
        // as shown.
        if (DefaultPopupsShownState.popupShown("search_app_dark")) {
            return Boolean.TRUE;
        }
        SharedPreferences sharedPreferences = ((AppPreferencesManagerImpl) this.f$0.darkThemeFeatureState.appPreferencesManagerProvider.get()).mSharedPreferences.mSharedPreferences;
        // FALSE only when every part fails. Example: dark_theme_new_user unset (reads as false),
        // theme never switched, enabled and in state 2 gives FALSE. Setting that preference, or
        // any switch, disabling or other state, gives TRUE.
        if (sharedPreferences.getBoolean("dark_theme_new_user", false) || darkTheme.wasSwitched() || !darkTheme.isEnabled() || darkTheme.getState() != 2) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }
}
