/*
 * Holds the user preferences, the history cookie updater and a lazily resolved cookie manager
 * wrapper for the search history settings. It only stores them, so any combined use happens in its
 * callers.
 */
package ru.yandex.searchplugin.settings.bridge;

import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public final class SearchHistorySettingsBridgeImpl {
    public final UserPreferencesManagerImpl userPreferencesManager;
    public final HistoryCookieUpdater historyCookieUpdater;
    public final Lazy cookieManagerWrapper;

    public SearchHistorySettingsBridgeImpl(
            UserPreferencesManagerImpl userPreferencesManager,
            HistoryCookieUpdater historyCookieUpdater,
            Lazy cookieManagerWrapper) {
        super();
        this.userPreferencesManager = userPreferencesManager;
        this.historyCookieUpdater = historyCookieUpdater;
        this.cookieManagerWrapper = cookieManagerWrapper;
    }
}
