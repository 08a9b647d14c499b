package com.yandex.browser.preferences.language;

import android.content.Context;

/**
 * The interface language the user picked in the settings. The language switch stores the tag
 * under "manual_language_selection" in the locale preferences.
 */
public final class ManualLanguageSelection {
    private ManualLanguageSelection() {
    }

    /** The chosen language tag, or null while the language follows the system. */
    public static String getManualLanguageSelectionTag(Context context) {
        return context.getSharedPreferences("locale_context_wrapper_preferences", Context.MODE_PRIVATE)
                .getString("manual_language_selection", null);
    }
}
