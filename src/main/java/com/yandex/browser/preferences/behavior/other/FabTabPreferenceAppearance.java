/*
 * Describes three rows picked by variant: 0 the floating tab icon return setting, 1 the password
 * manager shortcut, and any other value manual language selection. Titles and summaries are
 * activity strings. For the language variant, the summary shows the chosen language's name in that
 * language, the same way ManualLanguageSelectionAppearance builds it.
 */
package com.yandex.browser.preferences.behavior.other;

import android.app.Activity;

import com.yandex.browser.preferences.language.ManualLanguageSelection;
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

import java.util.Locale;

public final class FabTabPreferenceAppearance implements PreferenceAppearance {
    // Selects which preference this instance describes
    public final int mVariant;
    public final Activity mActivity;

    public FabTabPreferenceAppearance(Activity activity, int key) {
        mVariant = key;
        mActivity = activity;
    }

    @Override
    public int getKeyRes() {
        switch (mVariant) {
            case 0:
                return R.string.app_preference_key_other_fab_tab;
            case 1:
                return R.string.app_preference_key_passman_shortcut;
            default:
                return R.string.app_preference_key_language;
        }
    }

    @Override
    public String getTitle() {
        switch (mVariant) {
            case 0:
                return mActivity.getString(R.string.bro_enable_fab_icon_return_setting_text);
            case 1:
                return mActivity.getString(R.string.bro_settings_passman_create_shortcut_preference);
            default:
                return mActivity.getString(R.string.bro_settings_manual_language_selection_preferences_title);
        }
    }

    @Override
    public String getSummary() {
        switch (mVariant) {
            case 0:
                return mActivity.getString(R.string.bro_enable_fab_setting_summary);
            case 1:
                return mActivity.getString(R.string.bro_settings_passman_create_shortcut_preference_description);
            default: {
                // If no tag is stored, the generic summary string is returned.
                String languageTag = ManualLanguageSelection.getManualLanguageSelectionTag(mActivity);
                if (null == languageTag) {
                    return mActivity.getString(R.string.bro_settings_manual_language_selection_preferences_summary);
                }

                Locale locale = Locale.forLanguageTag(languageTag);
                String language = locale.getDisplayName(locale);
                // The first letter is uppercased, so "español" becomes "Español". An empty name is
                // returned unchanged.
                if (language.length() > 0) {
                    language = Character.toUpperCase(language.charAt(0)) + language.substring(1);
                }
                return language;
            }
        }
    }
}
