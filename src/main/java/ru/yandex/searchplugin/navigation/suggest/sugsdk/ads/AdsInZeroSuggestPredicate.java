/*
 * Gates ad zero suggest on three conditions, all of which must hold: the tab is not incognito, the
 * query is empty, and the user opt-out allows ads. Whether the opt-out is consulted is read once
 * from config at construction, defaulting to false.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SsdkCutFeature;
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;
import com.yandex.suggest.model.SuggestHelper;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class AdsInZeroSuggestPredicate implements PredicateSuggestsSource.Predicate {
    public final AppPreferencesManagerImpl preferencesManager;
    public final boolean isAdsSwitchOffEnabled;
    public final TabProfile tabProfile;

    public AdsInZeroSuggestPredicate(TabProfile tabProfile, AppPreferencesManagerImpl preferencesManager) {
        this.tabProfile = tabProfile;
        this.preferencesManager = preferencesManager;
        SsdkCutFeature ssdkCutFeature = Features.SSDK_ADS_IN_ZERO_SUGGEST;
        ssdkCutFeature.getClass();
        this.isAdsSwitchOffEnabled = ConfigCore.getParam_gJ3kvFI(ssdkCutFeature, "ads_switch_off_enabled", false);
    }

    @Override // com.yandex.suggest.composite.predicate.PredicateSuggestsSource.Predicate
    public final boolean test(int i, String query) {
        // The user setting is only honoured when the switch-off option is enabled in config.
        return !this.tabProfile.isIncognito() && SuggestHelper.isQueryEmpty(query) && (!this.isAdsSwitchOffEnabled
                || this.preferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("ads_in_zero_suggest_enabled", true));
    }
}
