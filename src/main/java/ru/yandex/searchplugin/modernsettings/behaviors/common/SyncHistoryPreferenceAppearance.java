/*
 * Supplies the key, title, summary and visibility of the search-history sync entry. The texts are
 * read from Resources on each call, and visibility combines a remote feature parameter, the
 * account state and the stored save-history setting.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SearchappSsdkZeroPrefixFeature$NonSyncType;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.yazeka.R;

public final class SyncHistoryPreferenceAppearance implements PreferenceAppearance {
    public final PortalAccountFacadeImpl accountProvider;
    public final Resources resources;
    public final PreferenceHolder saveHistorySettings;

    public SyncHistoryPreferenceAppearance(PreferencesManager preferencesManager, PortalAccountFacadeImpl portalAccountFacadeImpl, Resources resources) {
        this.accountProvider = portalAccountFacadeImpl;
        this.resources = resources;
        // Only the holder is kept; isVisible reads its current value on every call.
        this.saveHistorySettings = preferencesManager.saveHistory;
    }

    public final int getKeyRes() {
        return R.string.settings_key_sync_search_history;
    }

    public final String getSummary() {
        String summary;
        summary = this.resources.getString(R.string.settings_sync_search_history_summary);
        return summary;
    }

    public final String getTitle() {
        String title;
        title = this.resources.getString(R.string.settings_sync_search_history_title);
        return title;
    }

    /**
     * Visible only when all three conditions hold, checked left to right with short-circuit: the
     * non_sync_type parameter, read with NO_IMPORT and the enum's values, is not SYNC_ALWAYS; the
     * account is logged in; and save history is on. Example: a logged-in user with history saved
     * but SYNC_ALWAYS configured gets false. The stored value is unboxed, so it must be a non-null
     * Boolean.
     */
    public final boolean isVisible() {
        SectionsFeature sectionsFeature = Features.SEARCHAPP_SSDK_ZERO_PREFIX;
        sectionsFeature.getClass();
        return (ConfigCore.getEnumFromStringEnumParam_eHnfSfg(sectionsFeature, "non_sync_type", SearchappSsdkZeroPrefixFeature$NonSyncType.NO_IMPORT, SearchappSsdkZeroPrefixFeature$NonSyncType.values()) != SearchappSsdkZeroPrefixFeature$NonSyncType.SYNC_ALWAYS) && this.accountProvider.isLoggedIn$1() && (Boolean)this.saveHistorySettings.retrieve();
    }
}
