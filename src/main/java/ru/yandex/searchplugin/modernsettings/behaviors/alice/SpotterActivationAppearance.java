/*
 * Supplies the key, title, summary, visibility and enabled state of the spotter input setting from
 * string resources and the AliceSettingsBridgeImpl. Visibility follows a flag held by the bridge,
 * while the enabled state asks the recognition availability provider on each call, so the row can
 * be visible but disabled.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.alicekit.RecognitionAvailabilityProvider;
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl;

public final class SpotterActivationAppearance implements PreferenceAppearance {
    public final Resources mResources;
    public final AliceSettingsBridgeImpl mSettingsBridge;

    public SpotterActivationAppearance(Resources resources, AliceSettingsBridgeImpl settingsBridge) {
        this.mResources = resources;
        this.mSettingsBridge = settingsBridge;
    }

    @Override
    public final int getKeyRes() {
        return R.string.settings_key_spotter;
    }

    @Override
    public final String getTitle() {
        return this.mResources.getString(R.string.settings_input_spotter_title);
    }

    @Override
    public final String getSummary() {
        return this.mResources.getString(R.string.settings_input_spotter_summary);
    }

    @Override
    public final boolean isVisible() {
        // A plain field read; it changes only when the bridge updates its flag.
        return this.mSettingsBridge.isSpotterPreferenceAvailable;
    }

    @Override
    public final boolean isEnabled() {
        // recognitionAvailability.get() is fetched and cast to RecognitionAvailabilityProvider on
        // every call, and nothing is cached here.
        return ((RecognitionAvailabilityProvider)this.mSettingsBridge.recognitionAvailability.get())
                .isRecognitionAvailable();
    }
}
