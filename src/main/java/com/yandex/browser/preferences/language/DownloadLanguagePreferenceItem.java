/*
 * A preference list item for one downloadable language. Its title is the locale's name written in
 * that same language with the first character upper-cased, and it has no summary.
 */
package com.yandex.browser.preferences.language;

import com.yandex.browser.preferences.dynamic.PreferenceItem;

import java.util.Locale;

public final class DownloadLanguagePreferenceItem implements PreferenceItem {
    public final Locale locale;
    public final int state;

    public DownloadLanguagePreferenceItem(Locale locale, int state) {
        this.locale = locale;
        this.state = state;
    }

    @Override // com.yandex.browser.preferences.dynamic.PreferenceItem
    public final String getSummary() {
        return null;
    }

    @Override // com.yandex.browser.preferences.dynamic.PreferenceItem
    public final String getTitle() {
        Locale l = this.locale;
        // Naming the locale in itself gives, for example, "français" for French, which the next
        // step turns into "Français".
        String displayLanguage = l.getDisplayName(l);
        // An empty name is returned unchanged, because charAt(0) would throw on it.
        if (displayLanguage.length() > 0) {
            return Character.toUpperCase(displayLanguage.charAt(0)) + displayLanguage.substring(1);
        }
        return displayLanguage;
    }
}
