/*
 * Holds the preferences manager and the startup manager, which the cookie manager factory uses to
 * reconcile the YUID between cookies and stored preferences.
 */
package ru.yandex.searchplugin.cookie;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

/**
 * Saves or restores YUID depends on state of startup settings.
 */
public final class YuidSynchronizer {

    public final AppPreferencesManagerImpl appPreferencesManager;
    public final StartupManagerImpl startupManager;

    public YuidSynchronizer(
            final AppPreferencesManagerImpl appPreferencesManager,
            final StartupManagerImpl startupManager
    ) {
        this.appPreferencesManager = appPreferencesManager;
        this.startupManager = startupManager;
    }
}
