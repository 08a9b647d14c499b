/*
 * Change listener that TranslatorPreferencesCategory adds to two preference holders; when a holder
 * changes, it re-initializes translator entries. The value passed to onChanged is ignored. Code 0
 * re-runs updateAutoTranslation, and any other code re-initializes the
 * subtitles-on-non-translatable-video entry, doing nothing when that behaviour is absent.
 */
package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;

public final class TranslatorPreferenceChangeListener implements PreferenceHolder$ChangeListener {
    public final TranslatorPreferencesCategory category;
    // Selects which preferences onChanged() refreshes
    public final int classId;

    public TranslatorPreferenceChangeListener(TranslatorPreferencesCategory translatorPreferencesCategory, int i) {
        this.classId = i;
        this.category = translatorPreferencesCategory;
    }

    @Override // com.yandex.browser.preferences.PreferenceHolder$ChangeListener
    public final void onChanged(Object bool) {
        switch (classId) {
            case 0:
                category.updateAutoTranslation();
                return;
            default:
                TranslatorPreferencesCategory translatorPreferencesCategory = category;
                PreferenceFragmentInitializer divContent = translatorPreferencesCategory.mInitializer;
                Object value = translatorPreferencesCategory.mShowSubtitlesOnNonTranslatableVideoBehavior.value;
                if (value != null) {
                    divContent.initPreference((PreferenceBehavior) value);
                    return;
                }
                return;
        }
    }
}
