/*
 * Appearance for list preferences whose dialog title defaults to the ordinary title.
 */
package com.yandex.app.lib.preferences.behavior;

public interface ListPreferenceAppearance extends PreferenceAppearance {
    default String getDialogTitle() {
        return getTitle();
    }
}
