/*
 * Reads the zero-prefix feature's "non_sync_type" setting once, when constructed, and keeps it
 * beside the user preferences manager for later state updates.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SearchappSsdkZeroPrefixFeature$NonSyncType;
import com.yandex.browser.config.SectionsFeature;

import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public final class SuggestStateConfigUpdater {
    public final SearchappSsdkZeroPrefixFeature$NonSyncType noSyncType;
    public final UserPreferencesManagerImpl userPreferencesManager;

    public SuggestStateConfigUpdater(UserPreferencesManagerImpl userPreferencesManager) {
        this.userPreferencesManager = userPreferencesManager;
        SectionsFeature feature = Features.SEARCHAPP_SSDK_ZERO_PREFIX;
        feature.getClass();
        // The string parameter is matched against values(); NO_IMPORT is passed as the fallback,
        // and the value is frozen for this object's lifetime.
        this.noSyncType = (SearchappSsdkZeroPrefixFeature$NonSyncType) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(feature, "non_sync_type", SearchappSsdkZeroPrefixFeature$NonSyncType.NO_IMPORT, SearchappSsdkZeroPrefixFeature$NonSyncType.values());
    }
}
