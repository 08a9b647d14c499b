/*
 * Runnable that TabletPreferencesListCategory attaches as an appearance observer; when run, it
 * refreshes one entry through the category's initializer. Code 0 refreshes power saving and code 1
 * the voice assistant, both under fixed tablet keys. Any other code refreshes the profile-login
 * behaviour under the key its own appearance returns.
 */
package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.yazeka.R;

public final class TabletPreferencesUpdater implements Runnable {
    public final TabletPreferencesListCategory category;
    // Selects which preference run() refreshes
    public final int classId;

    public TabletPreferencesUpdater(TabletPreferencesListCategory tabletPreferencesListCategory, int i) {
        this.classId = i;
        this.category = tabletPreferencesListCategory;
    }

    @Override
    public void run() {
        switch (classId) {
            case 0:
                TabletPreferencesListCategory tabletPreferencesListCategory = category;
                PreferenceFragmentInitializer divContent = tabletPreferencesListCategory.mInitializer;
                divContent.updatePreference(R.string.app_tablet_category_key_power_saving_mode, tabletPreferencesListCategory.mPowerSavingModeBehavior);
                break;
            case 1:
                TabletPreferencesListCategory tabletPreferencesListCategory2 = category;
                PreferenceFragmentInitializer divContent2 = tabletPreferencesListCategory2.mInitializer;
                divContent2.updatePreference(R.string.app_tablet_category_key_search_voice_assistant, tabletPreferencesListCategory2.mVoiceBehavior);
                break;
            // get is called without a presence check, which holds because the category attaches
            // this observer only via ifPresent on the same Optional in onResume.
            default:
                TabletPreferencesListCategory tabletPreferencesListCategory3 = category;
                PreferenceFragmentInitializer divContent3 = tabletPreferencesListCategory3.mInitializer;
                PreferenceBehavior preferenceBehavior = (PreferenceBehavior) tabletPreferencesListCategory3.mProfileLoginBehavior.get();
                divContent3.updatePreference(preferenceBehavior.appearance.getKeyRes(), preferenceBehavior);
                break;
        }
    }
}
