/*
 * Adapts one category action to the Optional consumer interface, so that
 * TabletPreferencesListCategory can run it through ifPresent only when a behaviour exists. The
 * classId fixed at construction picks the action. Codes 0 and 3 detach and attach the category's
 * profile-login observer on the behaviour's appearance. Every other code hands the behaviour to
 * the category's initPreference under a fixed key resource.
 */
package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.yatagan.Optional$Consumer;
import com.yandex.yazeka.R;

public final class TabletPreferenceConsumer implements Optional$Consumer {
    public final TabletPreferencesListCategory category;
    // Selects which action accept() performs
    public final int classId;

    public TabletPreferenceConsumer(TabletPreferencesListCategory category, int i) {
        this.classId = i;
        this.category = category;
    }

    /**
     * Every branch casts the argument to PreferenceBehavior, so any other object throws
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        switch (classId) {
            // The category uses case 0 from onPause and case 3 from onResume, and both pass the
            // same observer instance held in mProfileLoginObserver.
            case 0:
                ((PreferenceBehavior) obj).appearance.removeObserver(category.mProfileLoginObserver);
                break;
            case 1:
                category.initPreference(R.string.app_preference_key_language, (PreferenceBehavior) obj);
                break;
            case 2:
                category.initPreference(R.string.app_preference_key_dark_theme, (PreferenceBehavior) obj);
                break;
            case 3:
                ((PreferenceBehavior) obj).appearance.addObserver(category.mProfileLoginObserver);
                break;
            case 4:
                category.initPreference(R.string.app_category_key_extensions, (PreferenceBehavior) obj);
                break;
            case 5:
                category.initPreference(R.string.app_category_key_tab_groups, (PreferenceBehavior) obj);
                break;
            case 6:
                category.initPreference(R.string.app_category_key_feeds, (PreferenceBehavior) obj);
                break;
            case 7:
                category.initPreference(R.string.app_preference_key_info_debug_panel_new, (PreferenceBehavior) obj);
                break;
            case 8:
                category.initPreference(R.string.app_preference_key_info_external_debug_panel, (PreferenceBehavior) obj);
                break;
            case 9:
                category.initPreference(R.string.app_tablet_category_key_passman_nested, (PreferenceBehavior) obj);
                break;
            case 10:
                category.initPreference(R.string.app_category_key_passman, (PreferenceBehavior) obj);
                break;
            // Every code outside 0 to 10 falls here, including the 11 the category passes for its
            // overlay behaviour, which is therefore registered under the video key.
            default:
                category.initPreference(R.string.app_category_key_video, (PreferenceBehavior) obj);
                break;
        }
    }
}
