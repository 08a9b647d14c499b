/*
 * Backs many named config features with one class keyed by an integer id. featureName turns the id
 * into the name handed to the Feature superclass. The int constructor then registers, for the same
 * id, that feature's default parameters, native feature link or default state. Ids without a case,
 * including 0 and 1, fall to the default branch and become OptimizedHtmlParsing. The string
 * constructors take the name directly, set classId to 0 and register nothing. The getters below
 * read parameters that only some ids register, so they lean on the defaults they pass.
 */
package com.yandex.browser.config;

public class PhoneFeature extends Feature {
    /**
     * Selected id; it picks both the feature name and the defaults the constructor registers, and
     * the string constructors set it to 0.
     */
    public final int classId;

    /**
     * Pure lookup from id to name. Default is written first, but in Java it applies only when no
     * case matches, so 0, 1, negatives and anything above 29 all give OptimizedHtmlParsing. It
     * must be static because it runs inside the super call, before the object exists.
     */
    private static String featureName(int classId) {
        switch (classId) {
            default:
                return "OptimizedHtmlParsing";
            case 2:
                return "passcode";
            case 3:
                return "passport_proxy";
            case 4:
                return "periodic_experiments_report";
            case 5:
                return "permission_promo";
            case 6:
                return "personal_data_documents";
            case 7:
                return "whocalls_phone_assistant";
            case 8:
                return "pilot_proxy";
            case 9:
                return "pink_alice";
            case 10:
                return "portal_account_in_cards_stack";
            case 11:
                return "postpone_requests_at_request_executor_service";
            case 12:
                return "pro_subscription";
            case 13:
                return "profile_login_bro_service_pack";
            case 14:
                return "profile_login_services_migration";
            case 15:
                return "profile_login_users_migration_enabled";
            case 16:
                return "promo_suggest";
            case 17:
                return "proof_sync_before_master_password_delete";
            case 18:
                return "protect_redesign_2025";
            case 19:
                return "quark";
            case 20:
                return "rage_touches_detection";
            case 21:
                return "enable_random_fps_throttling";
            case 22:
                return "rating_for_ecom";
            case 23:
                return "recommendations_disclaimer";
            case 24:
                return "redirect_web_auth_to_am";
            case 25:
                return "remove_foreign_sessions";
            case 26:
                return "renderer_prelauncher";
            case 27:
                return "request_future_config";
            case 28:
                return "restore_session_earlier";
            case 29:
                return "resumption_notifications";
        }
    }


    public PhoneFeature(int classId) {
        // The name is computed by a static call here because the super constructor has to run
        // before any field, classId included, is assigned.
        super(featureName(classId));
        this.classId = classId;
        // Same id switch as featureName. Every case returns right after its registration, so an id
        // gets exactly one set of defaults. Some cases register through ConfigCore.params(this,
        // ...) and others through setParams(...).
        switch (classId) {
            default:
                // Unmatched ids register the serp header, preload and buffer defaults, then link
                // to the native feature that has the same name.
                ConfigCore.params(this,
                        new Feature$StringParam("serp-header", "snippet-with-header"),
                        new Feature$BooleanParam("limit_preload", true),
                        new Feature$BooleanParam("small_buffer_for_serp", false)
                );
                setNativeFeatureOverride("OptimizedHtmlParsing");
                return;
            case 2:
                setParams(
                        new Feature$BooleanParam("biometry_enabled", false)
                );
                return;
            case 3:
                setParams(
                        new Feature$StringParam("url", "mobileproxy.mobile.pssp.z5h64q92x9.net")
                );
                return;
            case 4:
                // report_interval_minutes defaults to 720, one report every 12 hours.
                ConfigCore.params(this,
                        new Feature$IntParam("report_interval_minutes", 720)
                );
                return;
            case 5:
                // Notification and geolocation promos each default to at most 3 shows, 7 days
                // apart, and promoMinIntervalDays defaults to 1.
                setParams(
                        new Feature$BooleanParam("notificationsPromoOn", true),
                        new Feature$IntParam("notificationsPromoMaxShowsCount", 3),
                        new Feature$IntParam("notificationsPromoShowIntervalDays", 7),
                        new Feature$BooleanParam("geolocationPromoOn", true),
                        new Feature$IntParam("geolocationPromoMaxShowsCount", 3),
                        new Feature$IntParam("geolocationPromoShowIntervalDays", 7),
                        new Feature$BooleanParam("mailPermissionPromoOn", true),
                        new Feature$BooleanParam("weatherPermissionPromoOn", true),
                        new Feature$IntParam("promoMinIntervalDays", 1)
                );
                return;
            // Id 6 keeps only the base Feature setup: no parameters and no native link. Id 10
            // below is the same.
            case 6:
                return;
            case 7:
                setParams(
                        new Feature$StringParam("subscribe_plus_link", "https://plus.yandex.ru/?target=aon&utm_term=src_aon"),
                        new Feature$StringParam("license_link", "https://yandex.ru/legal/search_mobile_agreement/"),
                        new Feature$StringParam("activation_help_link", "https://yandex.ru/support/yandex-app-android/privacy/phone-assistant.html"),
                        new Feature$BooleanParam("separate_from_whocalls", true),
                        new Feature$IntParam("show_dialog_timeout_hours", 1),
                        new Feature$BooleanParam("edit_name_enabled", true),
                        new Feature$BooleanParam("new_users_disabled", false)
                );
                return;
            case 8:
                // The data channel limits default to a range of 24 to 64.
                setParams(
                        new Feature$StringParam("start_debug_session_url", "https://brofarm.yandex.ru/broagent/debug/start_session?userproxy=1"),
                        new Feature$IntParam("min_data_channels_limit", 24),
                        new Feature$IntParam("max_data_channels_limit", 64)
                );
                // Links to the native feature PilotProxy, whose spelling differs from the config
                // name pilot_proxy.
                setNativeFeatureOverride("PilotProxy");
                return;
            case 9:
                ConfigCore.params(this,
                        new Feature$BooleanParam("alice_in_center", false)
                );
                return;
            case 10:
                return;
            case 11:
                // Default wait of 1000 with a cap of 30000, so the cap is 30 times the default.
                setParams(
                        new Feature$IntParam("wait_content_load_timeout", 1000),
                        new Feature$IntParam("max_wait_content_load_timeout", 30000)
                );
                return;
            case 12:
                ConfigCore.params(this,
                        new Feature$StringParam("plus_pay_service", "superapp_pro"),
                        new Feature$StringParam("plus_pay_target", "superapp-alice-1m"),
                        new Feature$StringParam("plus_pay_channel", "superapp_pro_abro"),
                        new Feature$StringParam("plus_pay_feature", "alice-pro"),
                        new Feature$StringParam("plus_pay_option", "alice-pro-option")
                );
                return;
            case 13:
                ConfigCore.params(this,
                        new Feature$BooleanParam("set_browser_attribute", false),
                        new Feature$BooleanParam("use_browser_account_for_autologin", true),
                        new Feature$BooleanParam("use_browser_account_on_sync_onboarding", true),
                        new Feature$BooleanParam("remove_tabs_on_relogin", false),
                        new Feature$BooleanParam("remove_tabs_on_logout", false)
                );
                return;
            case 14:
                // Every migration flag defaults to true except alice_profile_login_enabled, which
                // isAliceProfileLoginEnabled reads.
                ConfigCore.params(this,
                        new Feature$BooleanParam("migrate_appmetrica", true),
                        new Feature$BooleanParam("migrate_morda", true),
                        new Feature$BooleanParam("migrate_who_calls_profile_login_enabled", true),
                        new Feature$BooleanParam("experiments_staff_profile_login_enabled", true),
                        new Feature$BooleanParam("payment_js_api_enabled", true),
                        new Feature$BooleanParam("kids_mode_facade_migration_enabled", true),
                        new Feature$BooleanParam("smart_camera_profile_login_enabled", true),
                        new Feature$BooleanParam("alice_profile_login_enabled", false)
                );
                return;
            case 15:
                // onboarding_delay_ms of 2000 is a two-second delay.
                ConfigCore.params(this,
                        new Feature$IntParam("onboarding_delay_ms", 2000)
                );
                return;
            case 16:
                ConfigCore.params(this,
                        new Feature$StringParam("card_id", "promo_feature_suggest")
                );
                return;
            case 17:
                // Ids 17 and 26 only link a native feature and register no parameters.
                setNativeFeatureOverride("ProofSyncBeforeMPDelete");
                return;
            case 18:
                ConfigCore.params(this,
                        new Feature$StringParam("review_flex_url", "https://offers-comparison.yandex.ru/div/ecom/v1/details/reviews/neuroprotect"),
                        new Feature$IntParam("negative_percent_threshold", 50),
                        new Feature$IntParam("ttl_review_flex_sec", 60),
                        new Feature$BooleanParam("tablet", true),
                        new Feature$BooleanParam("custom_tab", true),
                        new Feature$BooleanParam("protect_reviews_preloading", true)
                );
                return;
            case 19:
                // Every quark flag defaults to true except quark_recognizer.
                ConfigCore.params(this,
                        new Feature$BooleanParam("speech_mode", true),
                        new Feature$BooleanParam("quark_recognizer", false),
                        new Feature$BooleanParam("quark_spotter", true),
                        new Feature$BooleanParam("quark_notes", true),
                        new Feature$BooleanParam("quarkenstein", true),
                        new Feature$BooleanParam("quarkenstein_unified_init", true)
                );
                return;
            case 20:
                ConfigCore.params(this,
                        new Feature$IntParam("time_interval_for_interactions", 10000),
                        new Feature$IntParam("min_interaction_count", 3)
                );
                return;
            case 21:
                setNativeFeatureOverride("EnableRandomFpsThrottling");
                // This is the only case that replaces mIsEnabledByDefaultSupplier, so id 21 starts
                // disabled by default.
                mIsEnabledByDefaultSupplier = DefaultStates.DISABLED;
                // Throttle bounds default to 25.0 and 35.0, a range centred on 30.
                setParams(
                        new Feature$DoubleParam("random_fps_throttle_min", 25.0),
                        new Feature$DoubleParam("random_fps_throttle_max", 35.0)
                );
                return;
            case 22:
                // This is the only case that passes an override object through
                // setNativeFeatureOverrides rather than a name string.
                setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("RatingForEcom", false));
                setParams(
                        new Feature$BooleanParam("LastVisit", true),
                        new Feature$BooleanParam("SendShowRatingCount", true)
                );
                return;
            case 23:
                setParams(
                        new Feature$StringParam("url", "https://yandex.ru/legal/recommendations/#index__search")
                );
                return;
            case 24:
                ConfigCore.params(this,
                        new Feature$StringParam("auth_url_pattern", "https://passport\\.yandex\\.(ru|by|ua|com|com\\.tr|uz)/auth/?\\?(.*&)?origin=.*")
                );
                return;
            case 25:
                // Registers foreign_sessions_state as a string-backed enum that defaults to
                // SYNC_MANAGER_FOREIGN_SESSIONS. getGetForeignSessionsState passes
                // OLD_FOREIGN_SESSIONS as its fallback instead, so the two defaults differ.
                ConfigCore.params(this,
                        ConfigCore.stringEnumParamFromEnum_W_Hlc8w(
                                "foreign_sessions_state",
                                RemoveForeignSessions$Companion$ForeignSessionsStates.SYNC_MANAGER_FOREIGN_SESSIONS,
                                RemoveForeignSessions$Companion$ForeignSessionsStates.values()
                        ),
                        new Feature$BooleanParam("force_remove_for_tablet", true)
                );
                return;
            case 26:
                setNativeFeatureOverride("RendererPrelauncher");
                return;
            case 27:
                // Defaults: 15 seconds of request delay, at least 5 minutes between requests, and
                // 30 for max_last_update_time_in_days.
                ConfigCore.params(this,
                        new Feature$IntParam("request_delay_in_seconds", 15),
                        new Feature$IntParam("min_time_between_requests_in_minutes", 5),
                        new Feature$IntParam("max_last_update_time_in_days", 30)
                );
                return;
            case 28:
                ConfigCore.params(this,
                        ConfigCore.stringEnumParamFromEnum_W_Hlc8w(
                                "start_point",
                                StartPoint.NATIVE_START,
                                StartPoint.values()
                        )
                );
                return;
            case 29:
                // A scheduler interval of 180 minutes is every 3 hours, with 3 minutes of flex.
                // days_until_showing_default is 0 and forced notifications are off by default.
                ConfigCore.params(this,
                        new Feature$IntParam("scheduler_interval_minutes", 180),
                        new Feature$IntParam("scheduler_flex_minutes", 3),
                        new Feature$IntParam("max_navigations", 5),
                        new Feature$IntParam("days_until_showing_default", 0),
                        new Feature$IntParam("hour_to_show_default", 18),
                        new Feature$BooleanParam("is_force_notification_enabled", false),
                        new Feature$StringParam("force_notifications_data", "")
                );
        }
    }

    /**
     * Name-based instances: classId is 0 and no parameters, overrides or default state are
     * registered.
     */
    public PhoneFeature(String name, boolean enabled) {
        super(name);
        classId = 0;
    }

    public PhoneFeature(String name) {
        super(name);

        classId = 0;
    }

    @Override
    public boolean isEnabled() {
        // Only classId 0 takes its own branch, yet it returns the same value as super.isEnabled():
        // false when that is false, otherwise true after the Config.isBrowser() call.
        switch(classId) {
            case 0:
                if (!super.isEnabled()) {
                    return false;
                }
                Config.isBrowser();
                return true;
            default:
                return super.isEnabled();
        }
    }

    public RemoveForeignSessions$Companion$ForeignSessionsStates getGetForeignSessionsState() {
        // An enabled AITU_BRAND feature returns SYNC_MANAGER_FOREIGN_SESSIONS before the parameter
        // is read.
        if (Features.AITU_BRAND.isEnabled())
            return RemoveForeignSessions$Companion$ForeignSessionsStates.SYNC_MANAGER_FOREIGN_SESSIONS;
        Config.isBrowser();
        // Reads foreign_sessions_state, which only id 25 registers, with OLD_FOREIGN_SESSIONS as
        // the fallback and all enum values as the allowed set.
        return (RemoveForeignSessions$Companion$ForeignSessionsStates) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(
                this,
                "foreign_sessions_state",
                RemoveForeignSessions$Companion$ForeignSessionsStates.OLD_FOREIGN_SESSIONS,
                RemoveForeignSessions$Companion$ForeignSessionsStates.values()
        );
    }

    /**
     * Only id 14 registers alice_profile_login_enabled.
     */
    public boolean isAliceProfileLoginEnabled() {
        // false is the fallback handed to the lookup.
        return ConfigCore.getParam_gJ3kvFI(this, "alice_profile_login_enabled", false);
    }
}
