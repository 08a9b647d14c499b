/*
 * Supplies the text and visibility for the voice search language list setting. The summary is
 * rebuilt on each call from two inputs: the locales the speech resolver holds from settings, and
 * the saved language preference. Whether the item shows depends on a remote config flag under the
 * voice search feature. The item is enabled whenever it is shown.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.voicesearch;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.ListPreferenceAppearance;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.VoiceLanguages;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collection;

public final class VoiceSearchLanguageAppearance implements ListPreferenceAppearance {

    public final Resources resources;
    public final PreferencesManager preferencesManager;
    public final SpeechApiLanguageResolver speechApiLanguageResolver;

    public VoiceSearchLanguageAppearance(Resources resources, PreferencesManager preferencesManager, SpeechApiLanguageResolver speechApiLanguageResolver) {
        this.resources = resources;
        this.preferencesManager = preferencesManager;
        this.speechApiLanguageResolver = speechApiLanguageResolver;
    }

    @Override
    public int getKeyRes() {
        return R.string.settings_voice_search_language;
    }

    @Override
    public String getSummary() {
        // The resolver's locale collection is read directly from its field, so the summary
        // reflects whatever locales the resolver holds at the moment of the call.
        Collection mLocalesFromSettings = speechApiLanguageResolver.mLocalesFromSettings;

        // The locales are copied into a new ArrayList, so VoiceLanguages works on its own list
        // rather than the resolver's collection.
        VoiceLanguages voiceLanguages = new VoiceLanguages(this.resources, new ArrayList(mLocalesFromSettings));
        String saved = (String) this.preferencesManager.voiceSearchLanguage.retrieve();
        // A missing saved language becomes an empty string, so getVoiceSearchLanguageSummary never
        // receives null.
        String savedLanguage = saved != null ? saved : "";
        return voiceLanguages.getVoiceSearchLanguageSummary(savedLanguage);
    }

    @Override
    public String getTitle() {
        Resources mockedResources = this.resources;
        return mockedResources.getString(R.string.settings_voice_search_language_title);
    }

    @Override
    public boolean isVisible() {
        UpliftFeature feature = Features.VOICE_SEARCH_2024;
        // The entry is visible only when the voice_search_settings_enabled parameter of this
        // feature reads true; false is passed alongside the key.
        boolean result = ConfigCore.getParam_gJ3kvFI(feature, "voice_search_settings_enabled", false);
        return result;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
