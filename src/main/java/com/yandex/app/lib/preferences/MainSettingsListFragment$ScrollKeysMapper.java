package com.yandex.app.lib.preferences;

import com.yandex.app.lib.preferences.scroll.PreferenceToScrollToKeysMapper;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

/**
 * Maps a preference number to the key of the preference or category the settings list scrolls to.
 * Moved, body unchanged, out of com.google.mlkit.common.internal.zzfApp (kind 10, created by the
 * settings list fragments).
 */
public final class MainSettingsListFragment$ScrollKeysMapper implements PreferenceToScrollToKeysMapper {
    @Override
    public Integer preferenceKey(int preference) {
        Object key;
        switch (preference) {
            case 1:
                // The parameter is reused to hold the mapped string resource id returned below.
                preference = R.string.app_category_key_other;
                break;
            case 2:
                preference = R.string.app_preference_key_notifications;
                break;
            case 3:
                preference = R.string.app_category_key_feeds;
                break;
            case 4:
                preference = R.string.app_category_key_privacy;
                break;
            case 5:
            case 10:
            case 19:
            default:
                // 5, 10, 19 and any value not listed map to null, so callers must handle a null
                // key.
                key = null;
                return (Integer) key;
            case 6:
                preference = R.string.app_preference_key_passman_nested_preference;
                break;
            case 7:
                preference = R.string.app_category_key_passman;
                break;
            case 8:
                preference = R.string.app_preference_key_other_external_cache;
                break;
            case 9:
                preference = R.string.app_category_key_video;
                break;
            case 11:
                preference = R.string.app_preference_alice_reader_enabled;
                break;
            case 12:
                preference = R.string.app_preference_key_privacy_enable_autofill;
                break;
            case 13:
                preference = R.string.app_preference_key_sync_reminders;
                break;
            case 14:
                preference = R.string.app_preference_key_background_video_playback;
                break;
            case 15:
                preference = R.string.app_preference_key_blocking_extensions;
                break;
            case 16:
                preference = R.string.app_category_key_ecom;
                break;
            case 17:
                preference = R.string.app_category_key_neuroeditor;
                break;
            case 18:
                Config.isBrowser();
                preference = R.string.app_preference_key_alice_in_bro_suggest_omnibox_auto_priority;
                break;
            // As the last case, 20 needs no break and reaches the shared return.
            case 20:
                preference = R.string.app_category_key_accessibility;
        }

        key = preference;
        return (Integer) key;
    }
}
