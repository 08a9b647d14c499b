/*
 * Holds step-by-step cleanup of stored app data for upgrades, plus two helpers: one launches a
 * bank's web client and one fetches the fingerprint service. Static steps that take a
 * SharedPreferences.Editor only stage removals or writes on it, so nothing is saved until the
 * caller commits or applies that editor. Instance steps use the held application context to delete
 * whole preference files or a database, or to edit and apply the start_prefs file themselves. One
 * static step deletes cache files from a given directory instead of touching preferences.
 */
package com.yandex.browser.preferences;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferences$FirstAccessMeasure;
import com.yandex.browser.config.Config;
import com.yandex.pay.base.core.models.banks.AvailablePaymentsBank;

import java.io.File;
import java.util.Set;

import org.chromium.base.Log;

public final class PreferencesMigrator {
    /**
     * Used to start the bank activity and to delete preference files and databases by name.
     */
    public final Context mApplicationContext;

    /**
     * Returns true only when three things hold: the bank's web client is marked active, it has a
     * launcher URL, and some activity accepted the view intent. Every other outcome returns false,
     * including a missing handler, which is caught rather than thrown.
     */
    public boolean launchWebBank(@NonNull final AvailablePaymentsBank bank, @NonNull final String uri) {
        final String launcherWebClientUrl = bank.getData().getLauncherWebClientUrl();
        final Boolean isWebClientActive = bank.getData().isWebClientActive();
        // The flag is a boxed Boolean, so null is checked before negation, because unboxing null
        // would throw NullPointerException; null counts as inactive.
        if (isWebClientActive == null || !isWebClientActive) {
            return false;
        }

        if (launcherWebClientUrl != null) {
            final Uri parsed = Uri.parse(uri);

            // Only the path of the incoming URI is carried over; its scheme, host, query and
            // fragment are dropped.
            final String path = parsed.getPath();
            // buildUpon keeps the launcher URL's scheme, host and query, and appendEncodedPath
            // adds the incoming path as already-encoded text, so it is not escaped a second time.
            final Uri uriForInterBankApp = Uri.parse(launcherWebClientUrl).buildUpon()
                    .appendEncodedPath(path)
                    .build();
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context rather than an Activity; without it Android refuses to start the activity.
            final Intent intent = new Intent(Intent.ACTION_VIEW, uriForInterBankApp)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mApplicationContext.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // No installed app handles the built URI; this is reported as false instead of
                // propagating the exception.
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Writes explicit values for the flag and the two timestamps instead of removing them; only
     * the hash key is removed outright.
     */
    public static void migrateV144To145(@NonNull SharedPreferences.Editor editor) {
        editor
                .putBoolean("at_least_one_document_loaded_permanent", false)
                .putLong("flex_profile_fresh_till", 0L)
                .putLong("flex_bottom_sheet_fresh_till", 0L)
                .remove("flex_palette_optimization_hash");
    }

    public static void migrateV146To147(@NonNull SharedPreferences.Editor editor) {
        editor
                .remove("app_category_key_alice_genesis")
                .remove("app_preference_key_alice_genesis_enabled")
                .remove("app_preference_key_alice_genesis_hosts_blacklist");
    }

    /**
     * File.delete returns false when a file is absent and the result is ignored, so running this
     * step on a fresh install or a second time does no harm.
     */
    public static void migrateV147To148(@NonNull File appDataDir) {
        new File(appDataDir, "hs_snapshot_session.dat").delete();
        new File(appDataDir, "hs_snapshot_accumulator.dat").delete();
    }

    public static void migrateV148To149(@NonNull SharedPreferences.Editor editor) {
        editor.remove("books_in_downloads_onboarding");
    }

    /**
     * Removes keys that match patterns, checked against a snapshot of all current keys, and then a
     * fixed list of exact keys; removing a key that is not present is a no-op.
     */
    public static void migrateV151To152(@NonNull SharedPreferences.Editor editor) {
        Set<String> set;
        // The key set is read inside a try-with-resources on the measure handle, and that handle
        // is closed before the loop runs.
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            set = Log.getAppSharedPreferences().getAll().keySet();
        }
        Config.isSearchApp();
        // Calling editor.remove while iterating the snapshot is fine because getAll returns a copy
        // rather than the live map, and the removals are only staged until the editor is
        // committed.
        for (String key : set) {
            // One key can match more than one condition; removing the same key twice on one editor
            // has the same effect as removing it once.
            if (key.startsWith("experiments_")) {
                editor.remove(key);
            }
            if (key.contains("brolert_covid")) {
                editor.remove(key);
            }
            // Two distinct prefixes are covered: image_preloader_url_usages_x and
            // image_preloader_usage_url_x both match, while image_preloader_other does not.
            if (key.startsWith("image_preloader_url_usages") || key.startsWith("image_preloader_usage_url")) {
                editor.remove(key);
            }
        }
        // From here on the keys are exact names, not patterns.
        editor
                .remove("ecom_split_enabled")
                .remove("edge_search_dicts_cleared")
                .remove("edge_search_lib_params")
                .remove("edge_search_min_free_space");
        editor
                .remove("edge_searchlib_init_crash_count")
                .remove("disk_autoupload_feature_enabled")
                .remove("disk_eviction_feature_enabled")
                .remove("ru.yandex.searchplugin.key_bottom_omnibox_enabled");
        editor
                .remove("ru.yandex.searchplugin.key_input_suggest")
                .remove("ru.yandex.searchplugin.offline-search-enable")
                .remove("ru.yandex.searchplugin.settings_alice_fab_disabled")
                .remove("ru.yandex.searchplugin.use_gps");
        editor
                .remove("big_bender_informers_type")
                .remove("dialog_fab_x_percent")
                .remove("dialog_fab_y_percent")
                .remove("first_vanga_counters_request_performed");
        editor
                .remove("go_alice_was_launched")
                .remove("homewidget_disable_one_line")
                .remove("homewidget_parts")
                .remove("homewidget_scale");
        editor
                .remove("homewidget_till_alarm")
                .remove("launcher_resume_count")
                .remove("offline_promo_card_was_shown")
                .remove("shown_popup_counter_zen_subs");
        editor
                .remove("zen_clicks_counter")
                .remove("zen_offline_cache")
                .remove("zen_partner_enabled")
                .remove("last_assistant_heartbeat_zen_subscriptions_4x2");
        editor
                .remove("futuris_switcher_mode")
                .remove("futuris_welcome_shown")
                .remove("DEEP_SYNC_LAST_USED_TAB")
                .remove("settings_key_chronological_feed");
        editor
                .remove("settings_key_show_less_zen_feed")
                .remove("settings_key_zen_feed")
                .remove("geochats_feed_permissions_requested")
                .remove("ads_in_tabswitcher_enabled");

        editor
                .remove("app_preference_key_chronological_feed")
                .remove("app_preference_key_collections_show_favorites")
                .remove("app_preference_key_feeds_show_less_zen")
                .remove("app_preference_key_n21_alice_fab");

        editor
                .remove("app_preference_key_omnibox_article_summarization")
                .remove("app_preference_key_omnibox_image_search")
                .remove("app_preference_key_omnibox_messenger")
                .remove("app_preference_key_omnibox_show_bottom_bar");

        editor
                .remove("app_preference_key_other_error_page_tweak")
                .remove("app_preference_key_other_interceptor_enabled")
                .remove("app_preference_key_other_revert_ssdk")
                .remove("app_preference_key_other_tablist_adds");

        editor
                .remove("app_preference_key_search_searchinder")
                .remove("app_preference_key_show_widgets")
                .remove("tablist_ad_closed_timestamp")
                .remove("eats_user_id_key");

        editor
                .remove("pref_taxi_user_id")
                .remove("KEY_BELL_INFO_URL")
                .remove("KEY_HAS_BELL_NOTIFICATIONS")
                .remove("com.yandex.browser.health_stats.SCHEDULED");
    }

    public static void migrateV152To153(@NonNull SharedPreferences.Editor editor) {
        editor
                .remove("show_paysplit_promo")
                .remove("paysplit_card_uses_count");
    }

    public static void migrateV153To154(@NonNull SharedPreferences.Editor editor) {
        editor.remove("offline_games_count");
    }

    public static void migrateV154To155(@NonNull SharedPreferences.Editor editor) {
        editor
                .remove("neuro_features_wallpaper_mode")
                .remove("theme_id_before_neuro_features_wallpaper")
                .remove("rotation_enabled_before_neuro_features_wallpaper")
                .remove("neuro_features_alert_enabled");
    }

    public static void migrateV155To156(@NonNull SharedPreferences.Editor editor) {
        editor.remove("neutral_wallpaper_preference");
    }

    public static void migrateV156To157(@NonNull SharedPreferences.Editor editor) {
        editor.remove("wallpaper_rotation_shown");
    }

    public static void migrateV159To160(@NonNull SharedPreferences.Editor editor) {
        editor
                .remove("dashboard_is_suggest_enabled")
                .remove("is_zen_show_less_feed_enabled")
                .remove("top_sites_blacklist_cleared");

    }

    public static void migrateV161To162(@NonNull SharedPreferences.Editor editor) {
        editor.remove("website_rating_infobar_shown");
    }

    public static void migrateV163To164(@NonNull SharedPreferences.Editor editor) {
        editor.remove("setdefault_notifications_pending_count")
              .remove("setdefault_notifications_title")
              .remove("setdefault_notifications_body");
    }

    public static void migrateV164To165(@NonNull SharedPreferences.Editor editor) {
        editor.remove("replaced_searchlib_informer_with_covid_qr");
    }

    public static void migrateV165To166(@NonNull SharedPreferences.Editor editor) {
        editor.remove("cached_profile_login_state");
    }

    public static void migrateV167To168(@NonNull final SharedPreferences.Editor editor) {
        editor.remove("tab_group_cloudy_banner_clicked");
    }

    /**
     * Stores the context as given; launchWebBank and the instance migration steps depend on it.
     */
    public PreferencesMigrator(@NonNull Context applicationContext) {
        this.mApplicationContext = applicationContext;
    }

    @Nullable
    public static FingerprintManager getFingerprintManagerOrNull(@NonNull Context context) {

        // Checks the system feature first so devices without fingerprint hardware get null.
        // getSystemService can also return null on its own, so callers must handle null in both
        // cases.
        if (context.getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
            return context.getSystemService(FingerprintManager.class);
        }
        return null;
    }

    /**
     * Removes the whole named preference file rather than individual keys.
     */
    public void migrateV149To150() {
        deleteSharedPreferences("passport_experiments_prefs");
    }

    public void migrateV150To151() {
        deleteSharedPreferences("bixby_prefs");
    }

    /**
     * Deletes the recents database together with the key that lists its ids. deleteDatabase
     * returns false without throwing if the database does not exist.
     */
    public void migrateV157To158(@NonNull SharedPreferences.Editor editor) {
        this.mApplicationContext.deleteDatabase("db_bottom_sheet_recents_item");
        editor.remove("recents_ids");
        editor.remove("plus_promo_shown");
    }

    public void migrateV158To159(@NonNull SharedPreferences.Editor editor) {
        Config.isBrowser();
        editor
                .remove("bender_camera_bubble_custom_text")
                .remove("bender_camera_bubble_show_next_session");
        // The file deletions happen immediately, while the two key removals above wait for the
        // caller to commit the editor.
        deleteSharedPreferences("book_reader_preconditions");
        deleteSharedPreferences("tutorial");
    }

    public void migrateV160To161(@NonNull SharedPreferences.Editor editor) {
        editor.remove("shortcut_referrers").remove("hide_zen_setting");
        // The preference file is deleted right away; the two key removals only take effect once
        // the caller commits the editor.
        deleteSharedPreferences("turbo_apps_auto_shortcut_shared_preferences");
    }

    /**
     * Unlike the editor-based steps, this step opens start_prefs itself and calls apply, so its
     * two removals are saved asynchronously without any commit from the caller.
     */
    public void migrateV162To163() {
        deleteSharedPreferences("config_updater_cookie_storage");
        this.mApplicationContext
                .getSharedPreferences("start_prefs", Context.MODE_PRIVATE)
                .edit()
                .remove("main_activity_first_frame_lag")
                .remove("country_code")
                .apply();

    }

    public void migrateV166To167() {
        deleteSharedPreferences("bender_services_cache");
        deleteSharedPreferences("device_info_plus_cache");
    }

    /**
     * Delegates to Context.deleteSharedPreferences and ignores its boolean result, so a missing
     * file is not treated as an error.
     */
    public void deleteSharedPreferences(@NonNull String name) {
        this.mApplicationContext.deleteSharedPreferences(name);
    }
}
