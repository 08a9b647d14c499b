/*
 * Adapts CommonPreferencesCategory's optional behaviors to ifPresent callbacks, choosing the
 * preference key by a selector.
 */
package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.yatagan.Optional$Consumer;
import com.yandex.yazeka.R;

public final class PreferenceInitConsumer implements Optional$Consumer {
    public final CommonPreferencesCategory category;
    /**
     * 0 selects the dark theme key, 1 the language key, and any other value the tab manager
     * display key.
     */
    public final int classId;

    public PreferenceInitConsumer(CommonPreferencesCategory commonPreferencesCategory, int i) {
        this.classId = i;
        category = commonPreferencesCategory;
    }

    /**
     * Reads the category's initializer at call time and casts the argument to PreferenceBehavior,
     * so it must only receive that type; e.g. selector 2 initializes the tab manager display
     * entry.
     */
    @Override
    public final void accept(Object obj) {
        PreferenceBehavior preferenceBehavior = (PreferenceBehavior) obj;
        switch (this.classId) {
            case 0:
                category.mInitializer.initPreference(R.string.app_preference_key_dark_theme, preferenceBehavior);
                return;
            case 1:
                category.mInitializer.initPreference(R.string.app_preference_key_language, preferenceBehavior);
                return;
            default:
                category.mInitializer.initPreference(R.string.app_preference_key_tab_manager_display, preferenceBehavior);
                return;
        }
    }
}
