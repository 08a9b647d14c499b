/*
 * Maps an integer id to a read of one setting, mostly through the user preferences manager
 * obtained from the logger's providers at call time. Results come back as a Boolean, a String or
 * whatever the manager returns, so a caller must know what type to expect for each id. Id 11
 * builds a comma-separated list of widget slot labels from the apps manager.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Set;

import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl;
import ru.yandex.searchplugin.widgets.big.MoreSubWidgetBuilder;
import ru.yandex.searchplugin.widgets.big.data.apps.AppActivityInfo;
import ru.yandex.searchplugin.widgets.big.data.apps.AppsManager;

// Reads the current value of a setting selected by its id.
public final class PreferencesChangesLogger$ValueGetter implements PreferencesChangesLogger$DefaultValueGetter {
    /**
     * Fixed at construction. Ids 0 to 12 each have a case, and any other id falls to the default.
     */
    public final int classId;
    public final PreferencesChangesLogger logger;

    public PreferencesChangesLogger$ValueGetter(final PreferencesChangesLogger logger, final int classId) {
        super();
        this.classId = classId;
        this.logger = logger;
    }

    @Override
    public final Object getValue() {
        switch (this.classId) {
            case 0: {
                return ((UserPreferencesManagerImpl)this.logger.mUserPreferencesManagerProvider.get()).isHistoryEnabled();
            }
            case 1: {
                // Obtains the manager; the reported value is always false.
                this.logger.mWhoCallsManagerProvider.get();
                return Boolean.FALSE;
            }
            case 2: {
                return ((UserPreferencesManagerImpl)this.logger.mUserPreferencesManagerProvider.get()).mSharedPreferences.mSharedPreferences.getBoolean("show_history_enabled", true);
            }
            case 3: {
                return ((UserPreferencesManagerImpl)this.logger.mUserPreferencesManagerProvider.get()).isSitesInterceptEnabled();
            }
            case 4: {
                return ((UserPreferencesManagerImpl)this.logger.mUserPreferencesManagerProvider.get()).isHistorySyncEnabled();
            }
            case 5: {
                this.logger.mAppRuntimeInfoProvider.get();
                final UserPreferencesManagerImpl userPreferencesManager = (UserPreferencesManagerImpl)this.logger.mUserPreferencesManagerProvider.get();
                final int deviceManufacturer = AppRuntimeInfoImpl.getDeviceManufacturer();
                // True only for device manufacturer codes 1 or 2 with the external browser setting
                // on. For other codes, short-circuit evaluation skips the manager query.
                return (deviceManufacturer == 1 || deviceManufacturer == 2) && userPreferencesManager.isExternalBrowserEnabled();
            }
            case 6: {
                return ((UserPreferencesManagerImpl)this.logger.mUserPreferencesManagerProvider.get()).mSharedPreferences.mSharedPreferences.getBoolean("browser_download_confirmation_dialog_enabled", true);
            }
            case 7: {
                return ((UserPreferencesManagerImpl)this.logger.mUserPreferencesManagerProvider.get()).mGeoSettingsManager.getLastMordaRegionName(true);
            }
            case 8: {
                return ((UserPreferencesManagerImpl)this.logger.mUserPreferencesManagerProvider.get()).mGeoSettingsManager.getLastMordaRegionName(false);
            }
            case 9: {
                // Returns null when no language has been stored.
                return ((AppPreferencesManagerImpl)this.logger.mAppPreferencesManagerProvider.get()).mSharedPreferences.mSharedPreferences.getString("speechkit_language", null);
            }
            case 10: {
                final UserPreferencesManagerImpl userPreferencesManager = (UserPreferencesManagerImpl)this.logger.mUserPreferencesManagerProvider.get();
                // The phrase is read only when the spotter is enabled. Calling equals on the
                // literal makes a missing phrase (null) give false instead of throwing.
                return userPreferencesManager.isSpotterEnabledFast() && "yandex".equals(userPreferencesManager.mSharedPreferences.mSharedPreferences.getString("searchapp_spotter_activation_phrase", null));
            }
            case 11: {
                final Context mContext = this.logger.mContext;
                final AppsManager instance = AppsManager.getInstance(mContext);
                final ArrayList<AppActivityInfo> appActivityInfos = instance.getAppActivityInfos(true);
                final ArrayList<String> appLabels = instance.getAppLabels(true);
                String join;
                // Labels are paired with activity infos by index, so if the list lengths differ
                // the pairing is abandoned and an empty string is returned.
                if (appActivityInfos.size() != appLabels.size()) {
                    join = "";
                }
                else {
                    final ArrayMap arrayMap = new ArrayMap(appActivityInfos.size());
                    for (int i = 0; i < appActivityInfos.size(); ++i) {
                        // Maps each activity key to its label. If a key repeats, the label at the
                        // last index wins.
                        arrayMap.put(appActivityInfos.get(i).mKey, appLabels.get(i));
                    }
                    // Refreshes the apps before the key set of the built-in apps map is read
                    // below.
                    instance.reloadAppsIfNeeded();
                    final Set<String> keySet = instance.mBuiltInYandexApps.keySet();
                    final String[] array = new String[8];
                    // Resolves eight widget slots to one label each. For example, two set slots
                    // labelled A and B followed by six unset slots give A,B,E,E,E,E,E,E, where E
                    // is the empty-slot label.
                    for (int j = 0; j < 8; ++j) {
                        final AppActivityInfo appActivityInfo = MoreSubWidgetBuilder.getAppActivityInfo(mContext, j);
                        if (appActivityInfo == null) {
                            array[j] = (String)arrayMap.get(AppActivityInfo.EMPTY_ACTIVITY_INFO.mKey);
                        }
                        else {
                            String s;
                            // Fallback order is the label from the paired list, then the manager's
                            // label for a built-in package, then the empty-slot label.
                            if ((s = (String)arrayMap.get(appActivityInfo.mKey)) == null && keySet.contains(appActivityInfo.packageName)) {
                                s = instance.getLabelByAppActivityInfo(appActivityInfo);
                            }
                            if (TextUtils.isEmpty((CharSequence)s)) {
                                s = (String)arrayMap.get(AppActivityInfo.EMPTY_ACTIVITY_INFO.mKey);
                            }
                            array[j] = s;
                        }
                    }
                    // A slot still holding null is written as the text null by the join.
                    join = TextUtils.join(",", (Object[])array);
                }
                return join;
            }
            case 12: {
                return ((UserPreferencesManagerImpl)this.logger.mUserPreferencesManagerProvider.get()).getFiltrationLevel();
            }
            default: {
                // Obtains the manager; the reported value is always false.
                this.logger.mWhoCallsManagerProvider.get();
                return Boolean.FALSE;
            }
        }
    }
}
