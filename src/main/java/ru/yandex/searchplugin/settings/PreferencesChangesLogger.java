/*
 * Logs changes to a fixed set of eleven boolean settings. The constructor resolves each setting's
 * preference key from string resources, pairs it with an integer type code and a default value,
 * and indexes these definitions by key. When registered as a SharedPreferences listener, each
 * change to a known key is reported to the logs provider with the setting's type code and its
 * current boolean value, and changes to any other key are ignored. The injected providers and the
 * push preferences manager are only stored here.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import flex.command.Command;

/**
 * Must be registered on the SharedPreferences that hold these keys for any event to be logged.
 */
public final class PreferencesChangesLogger implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Lookup table from preference key to its definition, filled once in the constructor and never
     * changed afterwards.
     */
    public final ArrayMap<String, PreferencesChangesLogger$SettingChangeDefinition> mPreferencesMap;
    public final Context mContext;
    public final Lazy mAppPreferencesManagerProvider;
    public final Lazy mUserPreferencesManagerProvider;
    public final PushPreferencesManagerImpl mPushPreferencesManager;
    public final Lazy mWhoCallsManagerProvider;
    public final Lazy mAppRuntimeInfoProvider;

    public PreferencesChangesLogger(final Context context, final Lazy appPreferencesManagerProvider, final Lazy userPreferencesManagerProvider, final PushPreferencesManagerImpl pushPreferencesManager, final Lazy whoCallsManagerProvider, final Lazy mAppRuntimeInfoProvider) {
        super();
        // The array length must match the number of definitions assigned below, since the map is
        // built from every slot and an unfilled slot would make the loop fail on a null entry.
        final PreferencesChangesLogger$SettingChangeDefinition[] definitions = new PreferencesChangesLogger$SettingChangeDefinition[11];
        final String string = context.getString(R.string.settings_key_notification_enable);
        final String string2 = context.getString(R.string.settings_key_traffic_informer_enable);
        final String string3 = context.getString(R.string.settings_key_weather_informer_enable);
        final String string4 = context.getString(R.string.settings_key_rates_informer_enable);
        final String string5 = context.getString(R.string.settings_key_save_search_history);
        final String string6 = context.getString(R.string.settings_key_show_history_in_suggest);
        final String string7 = context.getString(R.string.settings_key_sync_search_history);
        final String string8 = context.getString(R.string.settings_key_spotter_enabled);
        final String string9 = context.getString(R.string.settings_external_browser_enabled);
        final String string10 = context.getString(R.string.settings_browser_download_confirmation_dialog_enabled);
        final String string11 = context.getString(R.string.settings_key_lockscreen_notification_enable);
        this.mContext = context;
        this.mAppPreferencesManagerProvider = appPreferencesManagerProvider;
        this.mUserPreferencesManagerProvider = userPreferencesManagerProvider;
        this.mPushPreferencesManager = pushPreferencesManager;
        this.mWhoCallsManagerProvider = whoCallsManagerProvider;
        this.mAppRuntimeInfoProvider = mAppRuntimeInfoProvider;
        // Each definition holds the key, the type code passed to the logger and the default used
        // when the key has no stored value; the outer instance is passed in as well.
        definitions[0] = new PreferencesChangesLogger$SettingChangeDefinition(this, string11, 14, false);
        definitions[1] = new PreferencesChangesLogger$SettingChangeDefinition(this, string, 10, true);
        definitions[2] = new PreferencesChangesLogger$SettingChangeDefinition(this, string3, 11, true);
        definitions[3] = new PreferencesChangesLogger$SettingChangeDefinition(this, string2, 12, true);
        definitions[4] = new PreferencesChangesLogger$SettingChangeDefinition(this, string4, 13, true);
        definitions[5] = new PreferencesChangesLogger$SettingChangeDefinition(this, string5, 1, true);
        definitions[6] = new PreferencesChangesLogger$SettingChangeDefinition(this, string6, 2, true);
        definitions[7] = new PreferencesChangesLogger$SettingChangeDefinition(this, string7, 3, false);
        definitions[8] = new PreferencesChangesLogger$SettingChangeDefinition(this, string10, 5, true);
        definitions[9] = new PreferencesChangesLogger$SettingChangeDefinition(this, string9, 4, true);
        definitions[10] = new PreferencesChangesLogger$SettingChangeDefinition(this, string8, 9, true);
        final PreferencesChangesLogger$SettingChangeDefinition[] array = definitions;
        // Sized to the definition count so that the eleven puts fit without the map growing.
        final ArrayMap<String, PreferencesChangesLogger$SettingChangeDefinition> mPreferencesMap = new ArrayMap<String, PreferencesChangesLogger$SettingChangeDefinition>(array.length);
        // If two resources resolve to the same key string, the later definition replaces the
        // earlier one, and only its type code is logged.
        for (int length = array.length, i = 0; i < length; ++i) {
            final PreferencesChangesLogger$SettingChangeDefinition val = array[i];
            mPreferencesMap.put(val.mKey, val);
        }
        this.mPreferencesMap = mPreferencesMap;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // Keys without a definition, such as other preferences in the same file, end the method
        // before anything is read or logged.
        final PreferencesChangesLogger$SettingChangeDefinition settingChangeDefinition = this.mPreferencesMap.get(key);
        if (settingChangeDefinition == null) {
            return;
        }
        final String mKey = settingChangeDefinition.mKey;
        final int mType = settingChangeDefinition.mType;
        // If the key was removed, the definition's default is logged instead. For example,
        // clearing the notification key logs type 10 with true. A non-boolean stored value makes
        // getBoolean throw.
        final boolean boolean1 = sharedPreferences.getBoolean(mKey, settingChangeDefinition.mDefaultValue);
        Command.getLogsProvider().logAppSettingChangedEvent(mType, boolean1);
    }
}
