/*
 * Describes one of thirty config features, picked by an integer variant: the constructor maps the
 * variant to a feature name for the superclass, then registers that variant's default params and,
 * for some variants, native feature overrides. The four getters read boolean params by key through
 * ConfigCore. Within this constructor each key they read is declared by exactly one variant: 11
 * for the two new-version flags, 9 for tooltip_on_alice_serp_enabled, 22 for is_active, and the
 * fallback setup for show_hint_on_sections. Any value outside 1 to 29, including 0 or a negative,
 * gets the sections_v2 name and params.
 */
package com.yandex.browser.config;

public final class SectionsFeature extends Feature {

    /**
     * Combines two keys with OR, which short-circuits: if new_version_in_ua reads true,
     * new_version_everywhere is not read at all. Both keys are declared only in variant 11, each
     * registered with false.
     */
    public boolean getNewVersionInUA() {
        return ConfigCore.getParam_gJ3kvFI(this, "new_version_in_ua", false)
                || ConfigCore.getParam_gJ3kvFI(this, "new_version_everywhere", false);
    }

    public boolean getShowHintOnSections() {
        // Reads the key that only the fallback sections_v2 setup declares, registered there with
        // false.
        return ConfigCore.getParam_gJ3kvFI(this, "show_hint_on_sections", false);
    }

    public boolean getTooltipOnAliceSerpEnabled() {
        // Reads the key that variant 9 declares with false, next to
        // tooltip_on_alice_serp_duration_ms = 7000.
        return ConfigCore.getParam_gJ3kvFI(this, "tooltip_on_alice_serp_enabled", false);
    }

    public boolean userActivityIsEnabled() {
        // Reads is_active, which only variant 22 registers, with false, next to
        // is_active_threshold_sec = 86400.
        return ConfigCore.getParam_gJ3kvFI(this, "is_active", false);
    }

    /**
     * Java requires the super call to come first, so the name is chosen by an inline ternary chain
     * before the switch below attaches anything to this instance. Example: variant 7 gives the
     * name scroll_down_fab and one int param, scroll_offset_dp = 320, while variant 30 gives
     * sections_v2 and the six fallback params.
     */
    public SectionsFeature(int variant) {
        // Feature name for each variant; any other value is "sections_v2".
        super(variant == 1 ? "reuse_renderers_for_serp"
                : variant == 2 ? "reverse_div_suggest_feature"
                : variant == 3 ? "runtime_tests"
                : variant == 4 ? "tab_state_delay"
                : variant == 5 ? "schedule_cache_clear"
                : variant == 6 ? "screenshots"
                : variant == 7 ? "scroll_down_fab"
                : variant == 8 ? "searchapp_new_age_browser_controls"
                : variant == 9 ? "search_app_complex_nav"
                : variant == 10 ? "search_app_config_update"
                : variant == 11 ? "search_app_new_version"
                : variant == 12 ? "searchapp_profile_login"
                : variant == 13 ? "search_chooser"
                : variant == 14 ? "search_selection_ui_delayed_show"
                : variant == 15 ? "onboarding_in_search_with_alice"
                : variant == 16 ? "searchapp_alice_history_suggest"
                : variant == 17 ? "searchapp_locale_override"
                : variant == 18 ? "searchapp_profile_login_services_migration"
                : variant == 19 ? "searchapp_sites_intercept"
                : variant == 20 ? "searchapp_ssdk_zero_prefix"
                : variant == 21 ? "searchapp_vins_experiments"
                : variant == 22 ? "send_promo_features_to_home"
                : variant == 23 ? "serp_web_verticals"
                : variant == 24 ? "server_preferred_target_languages"
                : variant == 25 ? "several_tasks_idle_scheduler"
                : variant == 26 ? "share_file_to_alice_chat"
                : variant == 27 ? "shared_space_logs"
                : variant == 28 ? "show_login_informer"
                : variant == 29 ? "show_searchbar_on_resume_if_enabled"
                : "sections_v2");
        // Every case ends in return, so none falls through. Params are attached either by
        // setParams or by ConfigCore.params(this, ...), and this switch uses both forms.
        switch (variant) {
            case 1:
                // Variants 1, 4, 23, 24 and 27 also link a native feature. Variants 1, 23 and 24
                // pass only its name; 4 and 27 pass override objects.
                setNativeFeatureOverride("ReuseRenderersForSerp");
                setParams(new Feature$BooleanParam("reuse_any_regular_renderer", true),
                        new Feature$StringParam("regular_renderer_option", "prefer_live_visible"));
                return;
            case 2:
                // Variant 2 adds no params and no overrides, so it is configured by its name
                // alone.
                return;
            case 3:
                ConfigCore.params(this, new Feature$IntParam("view_show_default_timeout", 15000),
                        new Feature$IntParam("size_visibility_diff_px", 5));
                return;
            case 4:
                ConfigCore.params(this, new Feature$IntParam("debounce_delay_ms", 2000));
                setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("SaveTabStateRuntimeDelay", false));
                return;
            case 5:
                ConfigCore.params(this, new Feature$IntParam("default_cleanup_method", 0),
                        new Feature$BooleanParam("preserve_domains", false));
                return;
            case 6:
                // Ten params for variant 6; the full_capture viewport counts (2 above, 4 below)
                // are smaller than the regular ones (4 above, 6 below).
                ConfigCore.params(this, new Feature$BooleanParam("show_menu_button", false),
                        new Feature$IntParam("screenshot_compress_quality", 100),
                        new Feature$IntParam("flash_anim_start_time", 50),
                        new Feature$IntParam("flash_anim_end_time", 200), new Feature$BooleanParam("editor", false),
                        new Feature$BooleanParam("long", false), new Feature$IntParam("viewports_above", 4),
                        new Feature$IntParam("viewports_below", 6),
                        new Feature$IntParam("viewports_above_full_capture", 2),
                        new Feature$IntParam("viewports_below_full_capture", 4));
                return;
            case 7:
                ConfigCore.params(this, new Feature$IntParam("scroll_offset_dp", 320));
                return;
            case 8:
                ConfigCore.params(this, new Feature$BooleanParam("try_navigate_back_on_arrow", true));
                return;
            case 9:
                ConfigCore.params(this, new Feature$BooleanParam("serp_alice_sessionness", false),
                        new Feature$BooleanParam("tooltip_on_site_enabled", true),
                        new Feature$BooleanParam("tooltip_on_serp_enabled", true),
                        new Feature$BooleanParam("tooltip_on_alice_serp_enabled", false),
                        new Feature$IntParam("tooltip_on_alice_serp_duration_ms", 7000));
                return;
            case 10:
                ConfigCore.params(this, new Feature$BooleanParam("use_sync_request_on_app_first_launch", true),
                        new Feature$BooleanParam("use_sync_request_on_app_update", true),
                        new Feature$BooleanParam("config_obsolescence_enabled", true),
                        new Feature$IntParam("config_obsolescence_time", 172800),
                        new Feature$IntParam("min_time_between_foreground_prefetches_seconds", 3600),
                        new Feature$IntParam("min_time_between_background_prefetches_seconds", 21600));
                return;
            case 11:
                // These are the two keys that getNewVersionInUA combines with OR.
                ConfigCore.params(this, new Feature$BooleanParam("new_version_in_ua", false),
                        new Feature$BooleanParam("new_version_everywhere", false));
                return;
            case 12:
                // Variant 12 is the largest block, with thirteen params. All are boolean true
                // except the int sign_in_promo_popup_start_count = 5.
                ConfigCore.params(this, new Feature$BooleanParam("passport_as_bottom_sheet_data_source", true),
                        new Feature$BooleanParam("old_users_migration_enabled", true),
                        new Feature$BooleanParam("sync_onboarding_redesign", true),
                        new Feature$BooleanParam("ignore_critical_section_at_onboarding", true),
                        new Feature$BooleanParam("enable_preference_item", true),
                        new Feature$BooleanParam("show_sign_in_promo_popup", true),
                        new Feature$IntParam("sign_in_promo_popup_start_count", 5),
                        new Feature$BooleanParam("total_sync_redesign", true),
                        new Feature$BooleanParam("morda_login_button_redesign", true),
                        new Feature$BooleanParam("bottom_sheet_service_web_auth", true),
                        new Feature$BooleanParam("page_menu_redesign", true),
                        new Feature$BooleanParam("delete_profile_button", true),
                        new Feature$BooleanParam("clear_data_button", true));
                return;
            case 13:
                setParams(new Feature$BooleanParam("local_search_engines", true),
                        new Feature$BooleanParam("without_default", false),
                        new Feature$BooleanParam("should_skip", false));
                return;
            case 14:
                setParams(new Feature$IntParam("show_delay_ms", 200));
                return;
            case 15:
                ConfigCore.params(this, new Feature$IntParam("fade_duration_ms", 300),
                        new Feature$IntParam("tooltip_delay_duration_ms", 1000));
                return;
            case 16:
                // limit_server_suggests = 3 is the only int here, and every boolean in this
                // variant is registered as false.
                setParams(new Feature$BooleanParam("server_suggest_empty_cache_enabled", false),
                        new Feature$BooleanParam("colored_icon", false),
                        new Feature$IntParam("limit_server_suggests", 3),
                        new Feature$BooleanParam("filled_icon", false), new Feature$BooleanParam("single_line", false),
                        new Feature$BooleanParam("history_setting_enabled", false),
                        new Feature$BooleanParam("deletable_alice_server_history_enabled", false));
                return;
            case 17:
                ConfigCore.params(this, new Feature$StringParam("debug_overridden_country", ""));
                return;
            case 18:
                ConfigCore.params(this, new Feature$BooleanParam("teaser_profile_login_enabled", true),
                        new Feature$BooleanParam("push_account_filter_profile_login_enabled", true),
                        new Feature$BooleanParam("flex_auth_action_profile_login_enabled", true));
                return;
            case 19:
                ConfigCore.params(this, new Feature$BooleanParam("intercept_yandex_sites_setting", false),
                        new Feature$BooleanParam("intercept_foreign_urls", true),
                        new Feature$BooleanParam("clever_intercept_yandex_sites", false));
                return;
            case 20:
                ConfigCore.params(this, new Feature$IntParam("online_timeout_tab_ms", 3000),
                        new Feature$IntParam("online_timeout_ntp_ms", 3000),
                        new Feature$IntParam("zero_requery_timeout_ms", 60),
                        ConfigCore.stringEnumParamFromEnum_W_Hlc8w("non_sync_type",
                                SearchappSsdkZeroPrefixFeature$NonSyncType.NO_IMPORT,
                                SearchappSsdkZeroPrefixFeature$NonSyncType.values()));
                return;
            case 21:
                // The experiment list is one string built by concatenation. Names are separated
                // only by the commas inside the literals, so an edit must keep exactly one
                // separator between names. Some entries carry a value after =, and
                // mm_enable_protocol_scenario appears twice, once with Reminders and once with
                // Onboarding.
                ConfigCore.params(this, new Feature$StringParam(
                        "experiments",
                        "image_recognizer," +
                                "music_recognizer," +
                                "multi_tabs," +
                                "internal_music_player," +
                                "bass_music_request_authorization," +
                                "weather_use_cloud_ui," +
                                "search_use_cloud_ui," +
                                "onboarding_use_cloud_ui," +
                                "mm_enable_cloud_ui_modifier," +
                                "mm_enable_protocol_scenario=Reminders," +
                                "enable_device_local_reminders," +
                                "hw_onboarding_enable_greetings, " +
                                "mm_enable_protocol_scenario=Onboarding"
                ));
                return;
            case 22:
                // Declares is_active with false and its threshold; userActivityIsEnabled reads
                // only the former.
                setParams(new Feature$BooleanParam("book_reader", true),
                        new Feature$BooleanParam("send_test_feature", false),
                        new Feature$BooleanParam("whocalls", true), new Feature$BooleanParam("is_active", false),
                        new Feature$IntParam("is_active_threshold_sec", 86400));
                return;
            case 23:
                setParams(
                        new Feature$BooleanParam("override_fullscreen_options", true),
                        new Feature$BooleanParam("enable_all_verticals_for_testing", false),
                        new Feature$BooleanParam("append_text_query_param_for_maps", true),
                        new Feature$BooleanParam("unexpected_redirect_on_download_to_new_tab", true),
                        new Feature$StringParam("additional_get_params", "")
                );
                setNativeFeatureOverride("SerpWebVerticals");
                return;
            case 24:
                ConfigCore.params(this, new Feature$IntParam("user_top_size", 2));
                setNativeFeatureOverride("ServerPreferredTargetLanguages");
                return;
            case 25:
                setParams(new Feature$IntParam("threshold_ns", 500000), new Feature$IntParam("threshold_count", 2));
                return;
            case 26:
                ConfigCore.params(this,
                        new Feature$StringParam("ru_prompt",
                                "\u0427\u0442\u043e \u0442\u044b \u0443\u043c\u0435\u0435\u0448\u044c \u0434\u0435\u043b\u0430\u0442\u044c \u0441 \u0444\u0430\u0439\u043b\u0430\u043c\u0438 \u0438 \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f\u043c\u0438? \u041e\u0442\u0432\u0435\u0442\u044c \u043a\u0440\u0430\u0442\u043a\u043e."),
                        new Feature$StringParam("en_prompt", "What can you do with files and images? Answer briefly."));
                return;
            case 27:
                ConfigCore.params(this, new Feature$BooleanParam("shared_space_logs_enabled", false),
                        new Feature$BooleanParam("shared_space_bundle_stats_enabled", false),
                        new Feature$BooleanParam("EnableExtraLogs", false));
                // Each override names one of the boolean params declared just above by its key
                // string. Renaming shared_space_logs_enabled or shared_space_bundle_stats_enabled
                // therefore means changing both places.
                setNativeFeatureOverrides(new Feature$NativeFeatureOverrideWithBooleanParam("EnableSharedSpaceLogs",
                                "shared_space_logs_enabled"),
                        new Feature$NativeFeatureOverrideWithBooleanParam("EnableSharedSpaceBundleStats",
                                "shared_space_bundle_stats_enabled"));
                return;
            case 28:
                setParams(new Feature$IntParam("time", 4));
                return;
            case 29:
                ConfigCore.params(this, new Feature$BooleanParam("use_auto_show_on_resume", true),
                        new Feature$BooleanParam("allow_notification_autoShowing", true),
                        new Feature$BooleanParam("allow_notification_auto_showing_on_dismiss", false));
                return;
            default:
                ConfigCore.params(this,
                        new Feature$StringParam("sections_url_regexp", "^https://(yandex\\.(ru|by|com|com\\.tr|kz|uz|fr)|ya\\.ru)/(favs|products|finances|finance|medicine|services|realty|search/touch\\?(?:[^&]*&)*promo=products_mode.*|reef/zero)(?:[?/]|$).*"),
                        new Feature$BooleanParam("hide_omni_on_sections", true),
                        new Feature$BooleanParam("title_in_omni_on_sections", false),
                        new Feature$BooleanParam("hide_bottom_bar_on_sections", false),
                        new Feature$StringParam("placeholder_selector", "document.querySelector('meta[name=\"search-placeholder\"]').content"),
                        new Feature$BooleanParam("show_hint_on_sections", false));
                return;
        }
    }
}
