/*
 * Ties the suggest SDK user data provider to the activity lifecycle and to the save-history
 * preference. The constructor reads feature parameters and stores the provider and preferences.
 * Only when zero-prefix history items are configured does it listen for save-history changes and
 * register a dispatcher listener holding that same change listener. It always registers a warmup
 * listener with classId 0 last, after both fields are assigned.
 */
package com.yandex.browser.autocomplete;

import android.util.SparseArray;

import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.base.PopupState;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SsdkBrowserSourceFeature$SearchappSourceUseType;
import com.yandex.browser.config.SsdkCutFeature;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda11;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.suggest.SsdkUserDataProvider;

import ru.yandex.searchplugin.navigation.neuro.SearchappSsdkUserDataProvider;

public final class SsdkSessionUpdater implements DeferredActivityStart {
    public final PreferencesManager mPreferencesManager;
    public final SsdkUserDataProvider mSsdkUserDataProvider;

    public void onDeferredBrowserStart() {
        // The getClass call has no effect here beyond throwing NullPointerException if the
        // provider is null.
        mSsdkUserDataProvider.getClass();
    }

    static {
        SparseArray<String> sparseArray = new SparseArray<>(11);
        sparseArray.put(15, "yandex");
        sparseArray.put(1, "google");
        sparseArray.put(83, "mail");
        sparseArray.put(3, "bing");
        sparseArray.put(21, "baidu");
        sparseArray.put(2, "yahoo");
        sparseArray.put(5, "quebec");
        sparseArray.put(102, "wikipedia");
        sparseArray.put(103, "wikipedia_uk");
        sparseArray.put(-1, "invalid");
        sparseArray.put(-2, "other");
    }

    public SsdkSessionUpdater(SearchappSsdkUserDataProvider ssdkUserDataProvider, ActivityCallbackDispatcher dispatcher, PopupState popupState, PreferencesManager preferencesManager) {
        SsdkCutFeature sourceFeature = Features.SSDK_BROWSER_SOURCE;
        SsdkBrowserSourceFeature$SearchappSourceUseType[] useTypes = SsdkBrowserSourceFeature$SearchappSourceUseType.values();
        SsdkBrowserSourceFeature$SearchappSourceUseType noneType = SsdkBrowserSourceFeature$SearchappSourceUseType.NONE;
        // NONE is passed as the default, and only a result other than NONE leads to reading the
        // alice_server_history_enabled parameter.
        SsdkBrowserSourceFeature$SearchappSourceUseType sourceUseType = (SsdkBrowserSourceFeature$SearchappSourceUseType) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(sourceFeature, "searchapp_source_use_type", noneType, useTypes);
        if (sourceUseType != noneType) {
            Alice alice = Features.ALICE_IN_BRO_SUGGEST;
            ConfigCore.getParam_gJ3kvFI(alice, "alice_server_history_enabled", false);
        }
        Features.SSDK_BACKEND_TLD.isEnabled();
        this.mSsdkUserDataProvider = ssdkUserDataProvider;
        this.mPreferencesManager = preferencesManager;
        Feature zeroPrefixFeature = Features.SSDK_ZERO_PREFIX;
        // True when either count is positive, with each count taken as 0 while the feature is
        // disabled. For example, enabled with history_items_count 0 and history_items_count_tab 5
        // gives true, while disabled gives false whatever the parameters hold.
        boolean hasHistoryItems = (zeroPrefixFeature.isEnabled() ? zeroPrefixFeature.getIntParam("history_items_count") : 0) > 0
                || (zeroPrefixFeature.isEnabled() ? zeroPrefixFeature.getIntParam("history_items_count_tab") : 0) > 0;
        if (hasHistoryItems) {
            ((Boolean) preferencesManager.saveHistory.retrieve()).getClass();
            MainRoot$$ExternalSyntheticLambda11 saveHistoryListener = new MainRoot$$ExternalSyntheticLambda11(this, 1);
            preferencesManager.saveHistory.addChangeListener(saveHistoryListener);
            // The dispatcher listener receives the very instance just added to saveHistory,
            // together with this updater.
            dispatcher.addListener(new NativeUITasksController$$ExternalSyntheticLambda0(2, this, saveHistoryListener));
        }
        dispatcher.addListener(new SsdkSessionUpdater$YandexUidWarmupListener(this, 0));
    }
}
