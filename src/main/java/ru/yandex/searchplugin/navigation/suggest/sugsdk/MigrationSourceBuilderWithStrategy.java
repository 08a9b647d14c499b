/*
 * Builds the history-migration suggest source from a new SuggestState made from the incoming one,
 * with its history, search-context, history-display and filter settings overridden from the tab
 * profile, user preferences and feature config. Incognito tabs get no history writing or local
 * history, and the built source is then wrapped in a PredicateSuggestsSource with an empty
 * alternative. Normal tabs get the built source directly. create only delegates to create_2.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.empty.EmptySuggestsSource;
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.history.source.MigrationSourceBuilder;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public final class MigrationSourceBuilderWithStrategy extends MigrationSourceBuilder {
    public final SuggestStateConfigUpdater suggestStateConfigUpdater;
    public final TabProfile tabProfile;

    public MigrationSourceBuilderWithStrategy(SuggestStateConfigUpdater suggestStateConfigUpdater, TabProfile tabProfile) {
        this.suggestStateConfigUpdater = suggestStateConfigUpdater;
        this.tabProfile = tabProfile;
    }

    public final IAsyncSuggestsSource create_2(SuggestProvider suggestProvider, String str, SuggestState suggestState, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        SuggestStateConfigUpdater configUpdater = this.suggestStateConfigUpdater;
        UserPreferencesManagerImpl userPreferencesManagerImpl = configUpdater.userPreferencesManager;
        // Both locals hold the same preferences manager taken from the config updater.
        UserPreferencesManagerImpl historyPreferencesManager = configUpdater.userPreferencesManager;
        SuggestState newState = new SuggestState(suggestState);
        int filterMode = 1;
        if (this.tabProfile.isIncognito()) {
            newState.mWriteSearchHistory = false;
            newState.mUseLocalHistory = false;
            // The search context is cleared only when the incoming state did not show search
            // history; this reads the value before mShowSearchHistory is overwritten below.
            if (!newState.mShowSearchHistory) {
                newState.mSearchContext = null;
            }
        } else {
            newState.mWriteSearchHistory = userPreferencesManagerImpl.isHistoryEnabled();
            // Local history is used only while history sync is off.
            newState.mUseLocalHistory = !historyPreferencesManager.isHistorySyncEnabled();
        }
        boolean showSearchHistory = false;
        // Incognito tabs and the Yazeka app never show search history.
        if (!(this.tabProfile.isIncognito() || Config.isYazekaApp())) {
            SectionsFeature feature = Features.SEARCHAPP_ALICE_HISTORY_SUGGEST;
            feature.getClass();
            // When the history_setting_enabled flag is off, history is shown unconditionally; when
            // it is on, the stored show_history_enabled preference decides, defaulting to true.
            if (!ConfigCore.getParam_gJ3kvFI(feature, "history_setting_enabled", false)) {
                showSearchHistory = true;
            } else if (historyPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("show_history_enabled", true)) {
                showSearchHistory = true;
            }
        }
        newState.mShowSearchHistory = showSearchHistory;
        // Filter mode is 1 only for filtration level 2; any other level gives 0.
        if (userPreferencesManagerImpl.getFiltrationLevel() != 2) {
            filterMode = 0;
        }
        newState.mSuggestFilterMode = filterMode;
        IAsyncSuggestsSource createRequestBasedSource = super.create(suggestProvider, str, newState, requestStatManager, futuresManager);
        if (!this.tabProfile.isIncognito()) {
            return createRequestBasedSource;
        }
        // In incognito, the predicate lambda built with argument 1 chooses between the built
        // source and the empty one.
        return new PredicateSuggestsSource(createRequestBasedSource, new EmptySuggestsSource(), new SuggestsSourceBuilderFactory$$ExternalSyntheticLambda0(1));
    }

    public final IAsyncSuggestsSource create(SuggestProvider suggestProvider, String str, SuggestState suggestState, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        return create_2(suggestProvider, str, suggestState, requestStatManager, futuresManager);
    }
}
