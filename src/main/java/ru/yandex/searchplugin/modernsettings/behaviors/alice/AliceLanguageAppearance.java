/*
 * Appearance for the voice search language list entry, with a fixed key, title and summary taken
 * from resources. The entry is visible only while the preferences manager reports dialog mode off.
 * It is enabled only after mLanguagesPrepared has been set to true.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.ListPreferenceAppearance;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl;

public final class AliceLanguageAppearance implements ListPreferenceAppearance {
    public final Resources mResources;
    public final AliceSettingsBridgeImpl mSettingsBridge;
    /**
     * Starts false and is set from outside this class. Until then isEnabled returns false, so the
     * entry stays disabled.
     */
    public boolean mLanguagesPrepared = false;

    public AliceLanguageAppearance(Resources resources, AliceSettingsBridgeImpl aliceSettingsBridgeImpl) {
        this.mResources = resources;
        this.mSettingsBridge = aliceSettingsBridgeImpl;
    }

    @Override
    public final int getKeyRes() {
        return R.string.settings_voice_search_language;
    }

    @Override
    public final String getSummary() {
        return this.mResources.getString(R.string.settings_voice_search_language_summary);
    }

    @Override
    public final String getTitle() {
        return this.mResources.getString(R.string.settings_voice_search_language_title);
    }

    @Override
    public final boolean isEnabled() {
        return this.mLanguagesPrepared;
    }

    @Override
    public final boolean isVisible() {
        // Read on each call, so visibility follows the current dialog setting rather than its
        // value at construction.
        return !this.mSettingsBridge.appPreferencesManager.isDialogEnabled();
    }
}
