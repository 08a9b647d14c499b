/*
 * Supplies the key resource, title and summary for one of fifteen settings entries, chosen by the
 * integer selector given at construction. All three getters switch on the same selector, so one
 * instance always pairs a key with the title and summary from the same branch. Selectors 0 to 13
 * each have a dedicated branch. Every other int, including negatives, falls to the default branch.
 * Strings are resolved through Resources on each call rather than being cached in the object.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

public final class AliceIconAppearance implements PreferenceAppearance {
    /**
     * Shared by all three getters and fixed for the life of the instance. Values 0 to 13 select a
     * dedicated entry, and any other value selects the default entry.
     */
    public final int classId;
    public final Resources resources;

    /**
     * The selector is the second argument, after the Resources used for every title and summary
     * lookup.
     */
    public AliceIconAppearance(Resources resources, int i) {
        this.classId = i;
        this.resources = resources;
    }

    @Override
    public final int getKeyRes() {
        switch (this.classId) {
            case 0:
                return R.string.app_preference_alice_icon;
            case 1:
                return R.string.app_preference_key_country;
            case 2:
                return R.string.app_preference_key_show_trends;
            case 3:
                return R.string.app_preference_key_other_auto_group_tabs;
            case 4:
                return R.string.app_preference_key_other_context_search;
            case 5:
                return R.string.app_preference_key_overlay_on_change_app;
            case 6:
                return R.string.app_preference_key_overlay_on_change_tab;
            case 7:
                return R.string.app_preference_key_video_neuro_question;
            case 8:
                return R.string.settings_key_ai_chat;
            case 9:
                return R.string.app_preference_alice_reader_enabled;
            case 10:
                return R.string.app_preference_alice_alice_response_language;
            case 11:
                return R.string.settings_key_cheaper;
            case 12:
                return R.string.settings_key_slices_in_suggest;
            case 13:
                return R.string.settings_key_notification_bar;
            // Any selector not listed above lands here, for example 14 or -1. Such a selector
            // yields this entry's key, and the matching default title and summary, rather than an
            // error.
            default:
                return R.string.settings_key_push_subscription_screen;
        }
    }

    @Override
    public final String getSummary() {
        switch (this.classId) {
            case 0:
                return this.resources.getString(R.string.add_alice_icon_preference_description);
            case 1:
                return this.resources.getString(R.string.alias_settings_country_summary);
            case 2:
                return this.resources.getString(R.string.bro_settings_show_trends_description);
            case 3:
                return this.resources.getString(R.string.bro_auto_group_tabs_settings_summary);
            case 4:
                return this.resources.getString(R.string.settings_context_search_on_selection_description);
            case 5:
                return this.resources.getString(R.string.bro_oow_for_fullscreen_preference_summary);
            case 6:
                return this.resources.getString(R.string.bro_oow_for_non_fullscreen_preference_summary);
            case 7:
                // Selector 7 has no summary. It returns an empty string without touching
                // resources, although its title below is still read from resources.
                return "";
            case 8:
                return this.resources.getString(R.string.settings_ai_chat_description);
            case 9:
                return this.resources.getString(R.string.bro_alice_reader_setting_subtitle);
            case 10:
                return this.resources.getString(R.string.settings_alice_response_language_summary);
            case 11:
                return this.resources.getString(R.string.searchapp_settings_cheaper_description);
            case 12:
                return this.resources.getString(R.string.settings_slices_summary);
            case 13:
                return this.resources.getString(R.string.settings_notification_enable_summary);
            default:
                return this.resources.getString(R.string.settings_summary_push_subscription_screen);
        }
    }

    @Override
    public final String getTitle() {
        switch (this.classId) {
            case 0:
                return this.resources.getString(R.string.add_alice_icon_preference_title);
            case 1:
                return this.resources.getString(R.string.alias_settings_country_title);
            case 2:
                return this.resources.getString(R.string.bro_settings_show_trends_title);
            case 3:
                return this.resources.getString(R.string.bro_auto_group_tabs_settings_title);
            case 4:
                return this.resources.getString(R.string.settings_context_search_on_selection_title);
            case 5:
                return this.resources.getString(R.string.bro_oow_for_fullscreen_preference_title);
            case 6:
                return this.resources.getString(R.string.bro_oow_for_non_fullscreen_preference_title);
            case 7:
                return this.resources.getString(R.string.app_preference_video_neuro_question_title);
            case 8:
                return this.resources.getString(R.string.settings_ai_chat_title);
            case 9:
                return this.resources.getString(R.string.bro_alice_reader_setting_title);
            case 10:
                return this.resources.getString(R.string.settings_alice_response_language_title);
            case 11:
                return this.resources.getString(R.string.searchapp_settings_cheaper_title);
            case 12:
                return this.resources.getString(R.string.settings_slices_title);
            case 13:
                return this.resources.getString(R.string.settings_notification_enable_title);
            default:
                return this.resources.getString(R.string.settings_title_push_subscription_screen);
        }
    }
}
