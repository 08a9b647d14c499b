/*
 * Supplies the key, title, summary and visibility for one of several settings entries, picked by
 * an integer type. Every getter switches on the same type value: cases 0 to 2 map to fixed
 * entries, and any other value falls through to sync. Strings are looked up from the given
 * resources on each call rather than cached.
 */
package com.yandex.browser.preferences.behavior.common;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class RegionPreferenceAppearance implements PreferenceAppearance {

    // Selects which preference this instance describes: region, main screen, download confirmation or sync.
    public final int mType;
    public final Resources mResources;

    public RegionPreferenceAppearance(Resources resources, int type) {
        mType = type;
        mResources = resources;
    }

    /**
     * Type 1 uses the cards and subscriptions key, while its title and summary come from the main
     * screen strings.
     */
    @Override
    public int getKeyRes() {
        switch (mType) {
            case 0:
                return R.string.app_preference_key_region;
            case 1:
                return R.string.settings_key_cards_and_subscriptions;
            case 2:
                return R.string.settings_browser_download_confirmation_dialog_enabled;
            // Any type other than 0, 1 or 2, including a negative value, selects the sync entry.
            default:
                return R.string.app_preference_key_sync;
        }
    }

    @Override
    public String getSummary() {
        switch (mType) {
            case 0:
                return mResources.getString(R.string.alias_settings_morda_city_summary);
            case 1:
                return mResources.getString(R.string.main_screen_settings_summary);
            case 2:
                return mResources.getString(R.string.settings_browser_download_confirmation_dialog_enabled_summary);
            default:
                return mResources.getString(R.string.bro_settings_main_sync_summary_v2);
        }
    }

    @Override
    public String getTitle() {
        switch (mType) {
            case 0:
                return mResources.getString(R.string.alias_settings_morda_city_title);
            case 1:
                return mResources.getString(R.string.main_screen_settings_title);
            case 2:
                return mResources.getString(R.string.settings_browser_download_confirmation_dialog_enabled_title);
            default:
                return mResources.getString(R.string.bro_settings_main_enable_sync);
        }
    }

    @Override
    public boolean isVisible() {
        switch (mType) {
            case 0:
                return true;
            case 1:
                // The main screen entry is shown only while the brand feature flag is disabled.
                return Features.INTERTECHSERVICES_BRAND.isDisabled();
            case 2:
                return true;
            default:
                // Sync is shown only when the config allows the sync UI.
                return Config.canShowSyncUi();
        }
    }
}
