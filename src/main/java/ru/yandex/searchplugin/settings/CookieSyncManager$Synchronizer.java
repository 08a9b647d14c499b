/*
 * Contract for syncing one stored preference with the cookie data reached through a
 * LocationResolver.
 */
package ru.yandex.searchplugin.settings;

import com.yandex.android.websearch.net.LocationResolver;

public interface CookieSyncManager$Synchronizer {
    boolean updatePreference(LocationResolver locationResolver);

    void updateValue(LocationResolver locationResolver);
}
