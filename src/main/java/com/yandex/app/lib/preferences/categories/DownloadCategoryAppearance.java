/*
 * Supplies the title and key resource for one of fifteen settings categories, picked by an integer
 * selector fixed at construction. getTitle resolves a localized string through the held Resources,
 * while getKeyRes returns only a resource id. Both methods switch on the same classId, so a
 * category's title and key match only while the two switches stay in step. Selectors 0 through 13
 * map to distinct entries, and every other value, negative or larger, falls to the widget group.
 */
package com.yandex.app.lib.preferences.categories;

import android.app.Activity;
import android.content.res.Resources;

import com.yandex.yazeka.R;

public final class DownloadCategoryAppearance implements CategoryAppearance {
    /**
     * Selector shared by both switches; any value outside 0..13 behaves like the default case.
     */
    public final int classId;
    public final Resources resources;

    /**
     * Takes the selector from the caller; the Resources are kept and read each time getTitle runs,
     * not once here.
     */
    public DownloadCategoryAppearance(Resources resources, int i) {
        this.classId = i;
        this.resources = resources;
    }

    /**
     * Fixes the selector at 5, so getTitle returns the confidentiality category title and
     * getKeyRes returns app_category_key_privacy.
     */
    public DownloadCategoryAppearance(Activity activity) {
        this.classId = 5;
        this.resources = activity.getResources();
    }

    /**
     * Looks up the string on every call, so it follows the current configuration of the held
     * Resources; for example classId 3 yields bro_settings_gestures_category_title.
     */
    @Override // com.yandex.app.lib.preferences.categories.CategoryAppearance
    public final String getTitle() {
        switch (this.classId) {
            case 0:
                return this.resources.getString(R.string.bro_settings_download_category_title);
            case 1:
                return this.resources.getString(R.string.bro_settings_main_category_common);
            case 2:
                return this.resources.getString(R.string.bro_settings_main_category_developer_tools);
            case 3:
                return this.resources.getString(R.string.bro_settings_gestures_category_title);
            case 4:
                return this.resources.getString(R.string.bro_settings_main_category_notifications);
            case 5:
                return this.resources.getString(R.string.bro_settings_main_category_confidentiality);
            case 6:
                return this.resources.getString(R.string.bro_settings_tab_groups_category_title);
            case 7:
                return this.resources.getString(R.string.settings_general_group_title);
            case 8:
                return this.resources.getString(R.string.settings_push_notifications_category);
            case 9:
                return this.resources.getString(R.string.settings_additional_group_title);
            case 10:
                return this.resources.getString(R.string.bro_settings_main_category_passman_nested_preferences);
            case 11:
                return this.resources.getString(R.string.settings_sites_intercept_group_title);
            case 12:
                return this.resources.getString(R.string.bro_oow_preferences_title);
            case 13:
                return this.resources.getString(R.string.settings_voice_search_group_title);
            // Reached for 14 and for any other unmatched value, including negatives.
            default:
                return this.resources.getString(R.string.settings_widget_group_title);
        }
    }

    /**
     * Returns a raw resource id without touching Resources; each case must stay paired with the
     * same case in getTitle, e.g. 7 gives settings_category_search_commons alongside
     * settings_general_group_title.
     */
    @Override // com.yandex.app.lib.preferences.categories.CategoryAppearance
    public final int getKeyRes() {
        switch (this.classId) {
            case 0:
                return R.string.app_category_key_downloads;
            case 1:
                return R.string.app_category_key_common;
            case 2:
                return R.string.app_category_key_developers;
            case 3:
                return R.string.app_category_key_gestures;
            case 4:
                return R.string.app_category_key_notifications;
            case 5:
                return R.string.app_category_key_privacy;
            case 6:
                return R.string.app_category_key_tab_groups;
            case 7:
                return R.string.settings_category_search_commons;
            case 8:
                return R.string.settings_push_notifications_category_key;
            case 9:
                return R.string.settings_key_additional_group;
            case 10:
                return R.string.app_category_key_passman_nested;
            case 11:
                return R.string.settings_key_sites_intercept_group;
            case 12:
                return R.string.app_category_key_video;
            case 13:
                return R.string.settings_voice_search_group;
            // Mirrors the getTitle default, pairing settings_category_search_widgets with the
            // widget group title.
            default:
                return R.string.settings_category_search_widgets;
        }
    }
}
