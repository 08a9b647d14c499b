/*
 * Stores the two provider arguments in public final fields, named for a startup manager and a user
 * preferences manager; the class does nothing else.
 */
package ru.yandex.searchplugin.dialog;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class AliceAppDelegateImpl {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mStartupManager;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mUserPreferencesManager;

    public AliceAppDelegateImpl(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl startupManager, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl userPreferencesManager) {
        this.mStartupManager = startupManager;
        this.mUserPreferencesManager = userPreferencesManager;
    }
}
