/*
 * Keeps the injected provider and a public flag, false until a caller sets it, for whether the
 * Alice icon confirmation dialog is showing.
 */
package ru.yandex.searchplugin.settings;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class AliceIconDialogController {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mAppPreferencesManagerProvider;
    public boolean mIsConfirmAliceIconShowing;

    public AliceIconDialogController(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl appPreferencesManagerProvider) {
        this.mAppPreferencesManagerProvider = appPreferencesManagerProvider;
    }
}
