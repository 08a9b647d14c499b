/*
 * Supplies the key, title and summary for the manual language preference row. The summary reads
 * the stored language tag through ManualLanguageSelection and shows it as a language name.
 * Observer registration goes straight to the selectable-appearance delegate, so change
 * notifications come from that delegate and not from this class.
 */
package com.yandex.browser.preferences.behavior.language;

import android.app.Activity;

import com.yandex.browser.preferences.language.ManualLanguageSelection;
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate;
import com.yandex.yazeka.R;

import java.util.Locale;

public final class ManualLanguageSelectionAppearance implements PreferenceAppearance {
    public final Activity activity;
    public final SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate selectableAppearanceDelegate;

    public ManualLanguageSelectionAppearance(Activity activity, SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate selectableAppearanceDelegate) {
        this.activity = activity;
        this.selectableAppearanceDelegate = selectableAppearanceDelegate;
    }

    @Override
    public boolean isSelected() {
        Config.isBrowser();
        return false;
    }

    @Override
    public int getKeyRes() {
        return R.string.app_preference_key_language;
    }

    @Override
    public String getSummary() {
        // A null tag means no language was picked by hand, so the generic summary string is shown
        // instead.
        String languageTag = ManualLanguageSelection.getManualLanguageSelectionTag(activity);
        if (null == languageTag) {
            return activity.getString(R.string.bro_settings_manual_language_selection_preferences_summary);
        }

        Locale locale = Locale.forLanguageTag(languageTag);
        // The name is rendered in its own language: tag "de" gives "Deutsch" and tag "fr" gives
        // "français".
        String language = locale.getDisplayName(locale);
        // Only the first character is uppercased, so "français" becomes "Français". The length
        // check keeps charAt(0) from throwing when the display name is empty.
        if (language.length() > 0) {
            language = Character.toUpperCase(language.charAt(0)) + language.substring(1);
        }
        return language;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.bro_settings_manual_language_selection_preferences_title);
    }

    @Override
    public void addObserver(Runnable observer) {
        selectableAppearanceDelegate.addObserver(observer);
    }

    @Override
    public void removeObserver(Runnable observer) {
        selectableAppearanceDelegate.removeObserver(observer);
    }
}
