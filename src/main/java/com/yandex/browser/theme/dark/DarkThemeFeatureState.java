/*
 * At construction, marks the user as new for the dark theme by writing dark_theme_new_user = true
 * into the app preferences when installation_state.type reads 0; the deferred-start callback does
 * nothing. The installation monitor must already have a context, or construction ends with an
 * exception.
 */
package com.yandex.browser.theme.dark;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.utils.InstallationStateMonitor;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

import yads.mx$$ExternalSyntheticLambda0;

public final class DarkThemeFeatureState implements DeferredActivityStart {
    public final Lazy appPreferencesManagerProvider;

    public DarkThemeFeatureState(Lazy appPreferencesManagerProvider, InstallationStateMonitor installationStateMonitor) {
        this.appPreferencesManagerProvider = appPreferencesManagerProvider;
        if (installationStateMonitor.mContext == null) {
            mx$$ExternalSyntheticLambda0.m$2("Monitor not initialized");
            throw null;
        }
        // Installation state type 0 marks the user as new for the dark theme.
        if (CommonPreferences.getInt("installation_state.type", 0) == 0) {
            // A missing installation_state.type key also reads as 0 through the default, so it
            // counts as new. Only true is ever written here; any other type leaves an existing
            // flag as it is.
            ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(((AppPreferencesManagerImpl) appPreferencesManagerProvider.get()).mSharedPreferences,
                    "dark_theme_new_user", true);
        }
    }

    @Override
    public final void onDeferredBrowserStart() {
    }
}
