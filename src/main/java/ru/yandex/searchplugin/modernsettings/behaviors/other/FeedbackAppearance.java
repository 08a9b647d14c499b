/*
 * Supplies the settings key and the title for many different settings entries, picked by an
 * integer classId that is fixed at construction. getKeyRes and getTitle switch on the same id, so
 * each id pairs one key resource with one title string. For example, classId 15 yields the
 * dark-theme key and the theme title. Ids 0 to 21 have their own cases; any other value, including
 * a negative one, falls through to the start-URL key and title. The resources are used only by
 * getTitle, which looks the string up again on each call.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.other;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

public final class FeedbackAppearance implements PreferenceAppearance {
    // Selects which preference's key and title this instance provides.
    public final int classId;
    /**
     * Read only by getTitle; getKeyRes needs no resources because it returns resource ids.
     */
    public final Resources mResources;

    /**
     * The id is stored unchecked, so an unknown id does not fail and silently becomes the
     * start-URL entry.
     */
    public FeedbackAppearance(Resources resources, int i) {
        this.classId = i;
        this.mResources = resources;
    }

    @Override
    public final int getKeyRes() {
        // Adding an id needs a matching case here and in getTitle; otherwise the two methods fall
        // to different branches.
        switch (this.classId) {
            case 0:
                return R.string.settings_key_feedback;
            case 1:
                return R.string.app_preference_key_accessibility_easy_read;
            case 2:
                return R.string.app_preference_key_accessibility_image_captioning_context_menu;
            case 3:
                return R.string.app_preference_key_accessibility_image_captioning_talkback;
            case 4:
                return R.string.app_preference_import_google;
            case 5:
                return R.string.app_preference_key_tab_manager_display;
            case 6:
                return R.string.app_preference_key_download_manager;
            case 7:
                return R.string.app_preference_key_download_without_confirm;
            case 8:
                return R.string.app_preference_key_show_feeds;
            case 9:
                return R.string.app_preference_key_other_ads_in_zero_suggest;
            case 10:
                return R.string.app_preference_key_other_external_app_nav;
            case 11:
                return R.string.app_preference_key_other_screenshot_share;
            case 12:
                return R.string.app_preference_key_other_tab_switcher_omnibar_swipe;
            case 13:
                return R.string.app_preference_key_other_welcome_ad;
            case 14:
                return R.string.app_preference_key_search_content_filter;
            case 15:
                return R.string.app_preference_key_dark_theme;
            case 16:
                return R.string.app_preference_key_privacy_clear_data;
            case 17:
                return R.string.settings_key_about;
            case 18:
                return R.string.app_preference_key_info_debug_panel_new;
            case 19:
                return R.string.app_preference_key_passman_nested_preference;
            // Ids 10 and 20 return the same key resource but different titles (external app
            // navigation versus site app links).
            case 20:
                return R.string.app_preference_key_other_external_app_nav;
            case 21:
                return R.string.settings_key_sites_intercept;
            // Reached by any id outside 0 to 21.
            default:
                return R.string.app_preference_key_start_url;
        }
    }

    @Override
    public final String getTitle() {
        // The case numbers must stay in step with getKeyRes so that each id's title matches its
        // key.
        switch (this.classId) {
            case 0:
                return this.mResources.getString(R.string.bro_settings_main_category_info_leave_feedback);
            case 1:
                return this.mResources.getString(R.string.easy_read_setting);
            case 2:
                return this.mResources.getString(R.string.image_captioning_setting);
            case 3:
                return this.mResources.getString(R.string.image_captioning_talkback_setting);
            case 4:
                return this.mResources.getString(R.string.bro_settings_import_google);
            case 5:
                return this.mResources.getString(R.string.bro_settings_tab_manager_display);
            case 6:
                return this.mResources.getString(R.string.bro_settings_download_manager);
            case 7:
                return this.mResources.getString(R.string.bro_settings_download_without_confirm_title);
            case 8:
                return this.mResources.getString(R.string.bro_settings_show_feeds_title);
            case 9:
                return this.mResources.getString(R.string.bro_settings_ads_in_zero_suggest);
            case 10:
                return this.mResources.getString(R.string.bro_settings_external_app_nav_title);
            case 11:
                return this.mResources.getString(R.string.screenshot_share_preference_title);
            case 12:
                return this.mResources.getString(R.string.bro_settings_tab_switcher_enable_omnibar_swipe);
            case 13:
                return this.mResources.getString(R.string.bro_settings_welcome_ad);
            case 14:
                return this.mResources.getString(R.string.settings_search_content_filtration_title);
            case 15:
                return this.mResources.getString(R.string.bro_settings_theme_title);
            case 16:
                return this.mResources.getString(R.string.bro_settings_main_clear_data);
            case 17:
                return this.mResources.getString(R.string.menu_about);
            case 18:
                return this.mResources.getString(R.string.bro_about_button_debug_panel);
            case 19:
                return this.mResources.getString(R.string.bro_settings_personal_user_data_manager);
            case 20:
                return this.mResources.getString(R.string.settings_sites_external_applinks_title);
            case 21:
                return this.mResources.getString(R.string.settings_sites_intercept_title);
            // Reached by the same ids as the default in getKeyRes, giving the start-URL title.
            default:
                return this.mResources.getString(R.string.settings_start_url_title);
        }
    }
}
