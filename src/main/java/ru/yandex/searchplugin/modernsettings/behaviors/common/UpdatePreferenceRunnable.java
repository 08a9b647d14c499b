/*
 * Holds one preference behavior and, when run, passes it to updatePreference on the owning
 * category's initializer; SearchCommonPreferencesCategory creates it for sync history and attaches
 * it in onResume.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;

public final class UpdatePreferenceRunnable implements Runnable {
    public final SearchCommonPreferencesCategory category;
    public final PreferenceBehavior mBehavior;

    public UpdatePreferenceRunnable(SearchCommonPreferencesCategory category, PreferenceBehavior behavior) {
        super();
        this.category = category;
        this.mBehavior = behavior;
    }

    public final void run() {
        this.category.mInitializer.updatePreference(this.mBehavior);
    }
}
