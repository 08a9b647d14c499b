/*
 * Describes how one of thirteen settings entries is presented, chosen by an integer type given to
 * the constructor. getTitle, getKeyRes and getContentDescription share the same numbering, so a
 * type yields a matching title, key and description. Any value outside 0 to 11 maps to the
 * slow-video notification entry. Text is resolved from the stored Resources on every call, and
 * type 8 also checks a feature flag each time, so its wording can change while its key stays the
 * same.
 */
package com.yandex.browser.preferences.behavior.info;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class InfoDebugPanelNewAppearance implements PreferenceAppearance {
    // Selects which preference this instance describes.
    public final int mType;
    /**
     * Used for every title and description lookup; no strings are cached.
     */
    public final Resources mResources;

    @Override
    public String getTitle() {
        // Type 8 checks the scroll-down FAB flag on each call. When the flag is enabled, the title
        // names the FAB scroll setting; otherwise it names scroll-to-top. Any type above 11, or
        // negative, returns the slow-video notification text.
        switch (mType) {
            case 0:
                return this.mResources.getString(R.string.bro_about_button_debug_panel);
            case 1:
                return this.mResources.getString(R.string.bro_antiad_setting_title);
            case 2:
                return this.mResources.getString(R.string.bro_settings_main_usb_web_debugging);
            case 3:
                return this.mResources.getString(R.string.bro_debugpanel_open_external);
            case 4:
                return this.mResources.getString(R.string.bro_settings_main_category_info_help);
            case 5:
                return this.mResources.getString(R.string.bro_settings_main_category_info_leave_feedback);
            case 6:
                return this.mResources.getString(R.string.bro_settings_main_category_notifications);
            case 7:
                return this.mResources.getString(R.string.bro_settings_close_tabs_on_exit);
            case 8:
                return Features.SCROLL_DOWN_FAB.isEnabled()
                        ? this.mResources.getString(R.string.bro_fab_scroll_settings_name)
                        : this.mResources.getString(R.string.bro_scroll_to_top_settings_name);
            case 9:
                return this.mResources.getString(R.string.bro_settings_show_keyboard_for_new_tab);
            case 10:
                return this.mResources.getString(R.string.bro_preference_other_recover_tabs);
            case 11:
                return this.mResources.getString(R.string.bro_settings_main_site_capabilities);
            default:
                return this.mResources.getString(R.string.app_preference_key_slow_video_notification_text);
        }
    }

    /**
     * The type is not validated; out-of-range values are accepted and resolved by the default
     * branch of each switch.
     */
    public InfoDebugPanelNewAppearance(Resources resources, int type) {
        this.mType = type;
        this.mResources = resources;
    }

    @Override
    public int getKeyRes() {
        // Keys do not depend on the feature flag: type 8 always returns the fab-scroll key,
        // whichever title is shown. For example, type 3 yields the external debug panel key, and
        // unknown types yield the slow-video notification key.
        switch (mType) {
            case 0:
                return R.string.app_preference_key_info_debug_panel_new;
            case 1:
                return R.string.app_preference_key_blocking_anti_add;
            case 2:
                return R.string.app_preference_key_developers;
            case 3:
                return R.string.app_preference_key_info_external_debug_panel;
            case 4:
                return R.string.app_preference_key_info_help;
            case 5:
                return R.string.app_preference_key_info_send_feedback;
            case 6:
                return R.string.app_preference_key_notifications;
            case 7:
                return R.string.app_preference_key_other_close_tabs_on_exit;
            case 8:
                return R.string.app_preference_key_other_fab_scroll;
            case 9:
                return R.string.app_preference_key_other_keyboard_for_new_tab;
            case 10:
                return R.string.app_preference_key_other_recover_tabs;
            case 11:
                return R.string.app_preference_key_other_site_capabilities;
            default:
                return R.string.app_preference_key_slow_video_notification;
        }
    }

    @Override
    public String getContentDescription() {
        // Mirrors getTitle branch for branch, including the flag check for type 8. The default
        // branch returns the same string resource as the default title, so for unknown types the
        // description equals the visible title.
        switch (mType) {
            case 0:
                return this.mResources.getString(R.string.descr_title_about_button_debug_panel);
            case 1:
                return this.mResources.getString(R.string.descr_title_antiad_setting);
            case 2:
                return this.mResources.getString(R.string.descr_title_main_usb_web_debugging);
            case 3:
                return this.mResources.getString(R.string.bro_debugpanel_descr_open_external);
            case 4:
                return this.mResources.getString(R.string.descr_title_main_category_info_help);
            case 5:
                return this.mResources.getString(R.string.descr_title_main_category_info_leave_feedback);
            case 6:
                return this.mResources.getString(R.string.descr_title_notifications);
            case 7:
                return this.mResources.getString(R.string.descr_title_close_tabs_on_exit);
            case 8:
                return Features.SCROLL_DOWN_FAB.isEnabled()
                        ? this.mResources.getString(R.string.descr_title_fab_scroll)
                        : this.mResources.getString(R.string.descr_title_scroll_to_top);
            case 9:
                return this.mResources.getString(R.string.descr_title_show_keyboard_for_new_tab);
            case 10:
                return this.mResources.getString(R.string.descr_preference_other_recover_tabs);
            case 11:
                return this.mResources.getString(R.string.descr_title_main_site_capabilities);
            default:
                return this.mResources.getString(R.string.app_preference_key_slow_video_notification_text);
        }
    }
}
