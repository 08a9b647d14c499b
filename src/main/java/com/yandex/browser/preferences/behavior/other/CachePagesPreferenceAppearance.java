/*
 * Describes one of several switch rows, picked by an integer variant given at construction. Each
 * getter switches on that same variant to choose its key, title, summary and accessibility text.
 * Variant 0 uses the cache-pages key, 1 the feeds key, 2 the sessionness key and 3 the
 * page-translator offer key. Any other value gets the word-translation key. Summary and content
 * description read feature flags on every call, so their text follows the flag state at the moment
 * they are asked.
 */
package com.yandex.browser.preferences.behavior.other;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class CachePagesPreferenceAppearance implements PreferenceAppearance {
    // Selects which preference this instance describes
    public final int mVariant;
    public final Resources mResources;

    /**
     * The int named key is the variant, not a resource id.
     */
    public CachePagesPreferenceAppearance(Resources resources, int key) {
        mVariant = key;
        mResources = resources;
    }

    @Override
    public int getKeyRes() {
        // Every switch in this class must list the same cases. Otherwise one variant would get the
        // key of one preference and the text of another.
        switch (mVariant) {
            case 0:
                return R.string.app_preference_key_other_cache_pages;
            case 1:
                return R.string.app_preference_key_feeds_enabled;
            case 2:
                return R.string.app_preference_key_other_sesionness;
            case 3:
                return R.string.app_preference_key_offer_page_translator;
            default:
                return R.string.app_preference_key_translator_word_translation;
        }
    }

    @Override
    public String getTitle() {
        switch (mVariant) {
            case 0:
                return mResources.getString(R.string.bro_offline_setting);
            case 1:
                return mResources.getString(R.string.bro_multifeed_setting_show_feed_only_cards);
            case 2:
                return mResources.getString(R.string.bro_sessionness_setting_ui_show_text);
            case 3:
                return mResources.getString(R.string.bro_settings_offer_page_translation);
            default:
                return mResources.getString(R.string.bro__settings_enable_word_translator_tittle);
        }
    }

    @Override
    public String getSummary() {
        switch (mVariant) {
            case 0:
                return mResources.getString(R.string.bro_offline_setting_summ);
            case 1:
                // For variant 1 the redesign flag is checked first and wins. When it is on, the
                // div_ntp description is returned whatever ZEN_IN_DASHBOARD says.
                if (Features.REDESIGN_2024.isEnabled()) {
                    return mResources.getString(R.string.bro_multifeed_setting_show_feed_description_div_ntp);
                }
                // Without the redesign, ZEN_IN_DASHBOARD being on gives the only-cards text. When
                // it is off, the result is the same div_ntp text the redesign uses.
                return Features.ZEN_IN_DASHBOARD.isEnabled()
                        ? mResources.getString(R.string.bro_multifeed_setting_show_feed_description_only_cards)
                        : mResources.getString(R.string.bro_multifeed_setting_show_feed_description_div_ntp);
            case 2:
                // The variant 2 wording depends on whether the tab-groups UI is active. The
                // content description makes the same choice, so the spoken text matches the
                // visible text.
                return Features.TAB_GROUPS.isTabGroupsUi()
                        ? mResources.getString(R.string.bro_sessionness_setting_ui_show_summary_for_tab_groups)
                        : mResources.getString(R.string.bro_sessionness_setting_ui_show_summary);
            case 3:
                return mResources.getString(R.string.bro_settings_offer_page_translation_summary);
            default:
                return mResources.getString(R.string.bro__settings_enable_word_translator_desc);
        }
    }

    @Override
    public String getContentDescription() {
        switch (mVariant) {
            case 0:
                return mResources.getString(R.string.bro_offline_setting_desc);
            case 1:
                return mResources.getString(R.string.descr_title_multifeed_setting_show_feed);
            case 2:
                return Features.TAB_GROUPS.isTabGroupsUi()
                        ? mResources.getString(R.string.descr_title_sessionness_setting_ui_show_text_for_tab_groups)
                        : mResources.getString(R.string.descr_title_sessionness_setting_ui_show_text);
            case 3:
                return mResources.getString(R.string.descr_settings_offer_page_translation);
            default:
                // The default branch reuses the word-translator summary string as its
                // accessibility text.
                return mResources.getString(R.string.bro__settings_enable_word_translator_desc);
        }
    }

}
