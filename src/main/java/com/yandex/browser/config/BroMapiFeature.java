/*
 * Builds one of several named config features from an integer type. The static identifierFor
 * lookup turns the type into the identifier passed to the Feature constructor. The constructor
 * switch then declares that feature's params with their defaults and, for some types, overrides of
 * native features. Types 1 through 29 each get their own identifier and branch; any other value
 * gets the bromapi identifier and the default branch. The stored type is read again by isEnabled.
 * The getters read params by name, so each one fits only the type whose branch declares that name.
 */
package com.yandex.browser.config;

public final class BroMapiFeature extends Feature {
    // Selects which of the features below this instance configures.
    public final int mType;

    /**
     * The type chooses both the identifier and the branch below. This switch and the one in
     * identifierFor must list the same numbers, or a feature would be built with another feature's
     * params.
     */
    public BroMapiFeature(int type) {
        // identifierFor is static because the super call must run first, before mType or any other
        // instance state exists.
        super(identifierFor(type));
        // Stored before the switch so that isEnabled can branch on it later.
        mType = type;
        switch (type) {
            case 1:
                // Type 1 gives three boolean block flags, all true by default, plus a day count of
                // 1.
                setParams(new Feature$BooleanParam("block_log_default_assistant", true),
                        new Feature$BooleanParam("block_log_keyboards", true),
                        new Feature$BooleanParam("block_log_default_browser", true),
                        new Feature$IntParam("block_days_after_install", 1));
                break;
            // Types 2 and 23 declare no params, so their feature is only the identifier and its
            // enabled state.
            case 2:
                break;
            case 3:
                ConfigCore.params(this, new Feature$StringParam("url", "https://cards.vendor.example/cards-pp"),
                        new Feature$StringParam("override_utm_source", "nav_panel_bc_banner"));
                break;
            case 4:
                // Passes two native feature names, each with false, to
                // ImageCaptioningFeatureOverride, the same class type 20 uses for its
                // ContentReadyDetector override.
                setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("NewFavorites", false),
                        new ImageCaptioningFeatureOverride("CollectionsInBookmarks", false));
                break;
            case 5:
                // card_id defaults to a non-empty value here, so getDivCardId returns
                // div2/books_banner_card unless the config replaces it with an empty string.
                ConfigCore.params(this, new Feature$StringParam("card_id", "div2/books_banner_card"));
                break;
            case 6:
                ConfigCore.params(this, new Feature$BooleanParam("monochrome_informers", true));
                break;
            case 7:
                setParams(new Feature$IntParam("images_download_timeout", 3_000));
                break;
            case 8:
                ConfigCore.params(this, new Feature$IntParam("task_exec_interval_days", 7),
                        new Feature$IntParam("folders_to_report_limit", 10));
                break;
            case 9:
                // Each of the four boolean params is paired below with a native override of the
                // same name, so its value feeds that native feature; the model tag string has no
                // such override.
                setParams(new Feature$BooleanParam("CatboostRanking", true),
                        new Feature$BooleanParam("CatboostStatistics", false),
                        new Feature$BooleanParam("ExtendedOmniboxLogStat", false),
                        new Feature$BooleanParam("CorrectBeforeSwytFactor", true),
                        new Feature$StringParam("CatboostModelTag", "model_19_9_0_15"));
                setNativeFeatureOverrides(
                        new Feature$NativeFeatureOverrideWithBooleanParam("CatboostRanking", "CatboostRanking"),
                        new Feature$NativeFeatureOverrideWithBooleanParam("CatboostStatistics", "CatboostStatistics"),
                        new Feature$NativeFeatureOverrideWithBooleanParam("ExtendedOmniboxLogStat",
                                "ExtendedOmniboxLogStat"),
                        new Feature$NativeFeatureOverrideWithBooleanParam("CorrectBeforeSwytFactor",
                                "CorrectBeforeSwytFactor"));
                break;
            case 10:
                setParams(new Feature$BooleanParam("smart_camera", true));
                break;
            case 11:
                setParams(new Feature$StringParam("request_endpoint", "https://suggest-maps.vendor.example/suggest-geo"),
                        new Feature$StringParam("client_id", "CLIENT_ID_PLACEHOLDER"));
                break;
            case 12:
                // ignore_ttv is read back by getIgnoreTtv.
                ConfigCore.params(this, new Feature$BooleanParam("ignore_ttv", false),
                        new Feature$BooleanParam("ignore_card_ttl", false));
                break;
            case 13:
                setParams(new Feature$IntParam("tabs_count_for_showing_popup", 30),
                        new Feature$IntParam("maximum_tabs_removal_per_close", 10_000),
                        new Feature$BooleanParam("replace_never_with_year", false));
                break;
            case 14:
                // The enum param defaults to INSTALLATION_STATE_MONITOR, with every CounterType
                // constant allowed; isUseColdStartInfoCounter reads it back with the same default.
                ConfigCore.params(this, ConfigCore.stringEnumParamFromEnum("counter_type",
                        ColdStartCountDefaultAvailabilityFeature$CounterType.INSTALLATION_STATE_MONITOR,
                        ColdStartCountDefaultAvailabilityFeature$CounterType.values()));
                break;
            case 15:
                ConfigCore.params(this, new Feature$BooleanParam("miui", true));
                break;
            case 16:
                // The largest param set. color_menu, grid_layout and horizontal_order are read by
                // isColorItemsBlockEnabled, isGridLayout and getColorItemsCodes, and no other
                // branch declares them.
                setParams(new Feature$StringParam("new_tab_page_order", "zxabyPp2nJoulv"),
                        new Feature$StringParam("horizontal_order", "abplqno2v"),
                        new Feature$StringParam("web_page_order", "mhabSgefiCkjOt4rH12pnJolsv"),
                        new Feature$IntParam("days_without_login", 14), new Feature$IntParam("forced_icon_size_dp", 32),
                        new Feature$BooleanParam("force_yellow_button", true),
                        new Feature$BooleanParam("grid_layout", true),
                        new Feature$IntParam("scroll_onboarding_limit", 1),
                        new Feature$IntParam("highlight_onboarding_frequency", 3),
                        new Feature$BooleanParam("animate_expansion", false),
                        new Feature$IntParam("expanded_rows_limit", 4), new Feature$BooleanParam("color_menu", false),
                        new Feature$BooleanParam("review_icons_from_server", true),
                        new Feature$StringParam("tablist_order", "Gabpnolv"),
                        new Feature$IntParam("swipeless_height", 88),
                        new Feature$IntParam("initialization_delay", 7_000));
                break;
            case 17:
                ConfigCore.params(this, new Feature$BooleanParam("with_keyboard", true));
                break;
            case 18:
                // reasoning_enable defaults to NONE, and text_action_button with
                // text_action_is_red_button feed isTextActionButtonRed. max_query_length defaults
                // to 400 here, while type 19 declares the same name at 4000 under its own
                // identifier.
                setParams(new Feature$BooleanParam("text_input_action_new_line", false),
                        new Feature$BooleanParam("text_input_cut_query", true),
                        new Feature$BooleanParam("keyboard_overlay_no_separator", false),
                        new Feature$BooleanParam("hint_text_detailed", false),
                        new Feature$IntParam("max_query_length", 400),
                        ConfigCore.stringEnumParamFromEnum("reasoning_enable",
                                ComplexQueriesFeature$ReasoningEnable.NONE,
                                ComplexQueriesFeature$ReasoningEnable.values()),
                        new Feature$BooleanParam("reasoning_is_beta", true),
                        new Feature$BooleanParam("reasoning_is_nda", false),
                        new Feature$BooleanParam("reasoning_can_be_invisible", false),
                        new Feature$BooleanParam("has_cross", true),
                        new Feature$BooleanParam("has_round_corners", true),
                        new Feature$BooleanParam("keep_separator_for_same_color", false),
                        new Feature$BooleanParam("text_action_button", true),
                        new Feature$BooleanParam("text_action_is_red_button", false),
                        new Feature$BooleanParam("lock_suggest_in_portrait", false));
                break;
            case 19:
                setParams(new Feature$IntParam("max_query_length", 4_000));
                break;
            case 20:
                // content_ready_trigger is a string enum that defaults to first_contentful_paint,
                // with its allowed values taken from PhoneConfig.VALUES.
                ConfigCore.params(this,
                        new Feature$StringEnumParam("content_ready_trigger", "first_contentful_paint",
                                PhoneConfig.VALUES), new Feature$IntParam("content_ready_activity_delay", 2_000));
                setNativeFeatureOverrides(
                        new ImageCaptioningFeatureOverride("ContentReadyDetector", false));
                break;
            case 21:
                ConfigCore.params(this, new Feature$StringParam("sub_config_name", "start"));
                // A single-name native override, set next to the sub_config_name param that
                // defaults to start.
                setNativeFeatureOverride("ContentSettingsSubConfig");
                break;
            case 22:
                // Declares a domain regex and the web settings; getWebAlice and getShowWebStubs
                // read two of them.
                ConfigCore.params(this,
                        new Feature$StringParam("alice_domains_regex",
                                "^https:\\/\\/(?:a\\.portal\\.example|assistant\\.portal\\.example|assistant\\.vendor\\.example|portal\\.example\\/alice|vendor\\.example\\/alice|trunk\\.assistant-dev\\.vendor\\.example|renderer-assistant-pull-\\d+\\.beta\\.rpc\\.assistant\\.vendor\\.example)(?:\\/(?:chat|skill|old-browser|data)(?:\\/.*)?|\\/)?(?:\\?.*)?(?:#.*)?$"),
                        new Feature$BooleanParam("web_alice", true),
                        new Feature$StringParam("web_alice_url", "https://assistant.vendor.example/"),
                        new Feature$StringParam("web_alice_silent_param", "silent_mode"),
                        new Feature$BooleanParam("show_web_stubs", false),
                        new Feature$BooleanParam("show_reminders_in_cloud", true),
                        new Feature$BooleanParam("disable_alice_button_on_tab", true));
                break;
            case 23:
                break;
            case 24:
                // ForAllHosts defaults to false, and CustomRootCerts is set as the native
                // override.
                setParams(new Feature$BooleanParam("ForAllHosts", false));
                setNativeFeatureOverride("CustomRootCerts");
                break;
            case 25:
                // default_state takes its allowed values from DefaultDarkThemeState, with SYSTEM
                // as the default.
                ConfigCore.params(this,
                        ConfigCore.stringEnumParamFromEnum("default_state", DefaultDarkThemeState.SYSTEM,
                                DefaultDarkThemeState.values()),
                        new Feature$BooleanParam("div_palette_in_alice", false),
                        new Feature$BooleanParam("ignore_yellowskin_colors", true));
                break;
            case 26:
                ConfigCore.params(this, new Feature$BooleanParam("div_palette", false));
                break;
            case 27:
                // The two template params allow the values of their enums; the template defaults
                // to FULL_URL and the infobar template to DEFAULT.
                ConfigCore.params(this, new Feature$BooleanParam("always_scroll_to_dashboard_on_alert", true),
                        new Feature$BooleanParam("promo_alert_enabled", true),
                        new Feature$BooleanParam("add_item_title_enabled", true),
                        new Feature$BooleanParam("show_add_site_snackbar", true),
                        new Feature$BooleanParam("wide_add_button_enabled", true),
                        ConfigCore.stringEnumParamFromEnum("add_to_dashboard_template",
                                DashboardEducationFeature$AddToDashboardTemplate.FULL_URL,
                                DashboardEducationFeature$AddToDashboardTemplate.values()),
                        ConfigCore.stringEnumParamFromEnum("add_to_dashboard_infobar_template",
                                DashboardEducationFeature$AddToDashboardInfoBarTemplate.DEFAULT,
                                DashboardEducationFeature$AddToDashboardInfoBarTemplate.values()),
                        new Feature$IntParam("additional_wide_button_shift_dp", 0),
                        new Feature$BooleanParam("top_sites_enabled", true),
                        new Feature$BooleanParam("icon_info_bar", false),
                        new Feature$IntParam("site_visits_to_show_info_bar", 3),
                        new Feature$IntParam("info_bar_show_delay_days", 3),
                        new Feature$IntParam("info_bar_hide_delay_seconds", 7),
                        new Feature$IntParam("info_bar_max_reject_count", 5),
                        new Feature$IntParam("track_site_visit_delay_sec", 5),
                        new Feature$BooleanParam("enabled_for_tests", false));
                break;
            case 28:
                ConfigCore.params(this, new Feature$IntParam("fill_alpha_percent", 0),
                        new Feature$BooleanParam("use_best_favicon", true));
                break;
            case 29:
                // moving defaults to an empty string, while logging and wait_injection default to
                // true.
                ConfigCore.params(this, new Feature$StringParam("moving", ""),
                        new Feature$BooleanParam("logging", true), new Feature$BooleanParam("wait_injection", true));
                break;
            default:
                // Reached for any type outside 1 to 29, including 0 and negative values. fqdn
                // defaults to empty, which getFqdn turns into null; port defaults to 20400 and
                // timeout to 10000.
                setParams(new Feature$StringParam("fqdn", ""), new Feature$StringParam("mapi_nodes", "MORDA__MAPI"),
                        new Feature$IntParam("port", 20400), new Feature$IntParam("timeout", 10_000),
                        new Feature$StringParam("cmadm_set", ""), new Feature$StringParam("mock_id", ""),
                        new Feature$StringParam("ab_flags", ""));
                break;
        }
    }

    /**
     * Maps each type from 1 to 29 to its identifier, for example 9 to catboost_ranking, and every
     * other value to bromapi.
     */
    private static String identifierFor(int type) {
        switch (type) {
            case 1:
                return "block_installed_apps_logs";
            case 2:
                return "block_vulnerable_navigation";
            case 3:
                return "bonus_cards_service_url";
            case 4:
                return "bookmark_comeback";
            case 5:
                return "books_div_banner";
            case 6:
                return "bro_ntp_alice_chats";
            case 7:
                return "bs_promo";
            case 8:
                return "calculate_cache_folders_info";
            case 9:
                return "catboost_ranking";
            case 10:
                return "chromium_network_for_image_search";
            case 11:
                return "city_selection";
            case 12:
                return "cleanup_morda_response";
            case 13:
                return "close_unused_tabs";
            case 14:
                return "cold_start_count_default_availability";
            case 15:
                return "colored_status_bar_on_tab";
            case 16:
                return "common_mobile_menu";
            case 17:
                return "common_suggest_critical_section";
            case 18:
                return "complex_queries";
            case 19:
                return "complex_queries_length";
            case 20:
                return "content_ready_detector";
            case 21:
                return "content_settings_sub_config";
            case 22:
                return "coral_alice";
            case 23:
                return "corporate_browser_testing";
            case 24:
                return "custom_root_certs";
            case 25:
                return "dark_theme";
            case 26:
                return "dark_theme_in_alice";
            case 27:
                return "dashboard_education";
            case 28:
                return "dashboard_favicon_only";
            case 29:
                return "dashboard_thumb_moving";
            default:
                return "bromapi";
        }
    }

    /**
     * Returns the horizontal_order codes only when the feature is enabled and color_menu is true,
     * and an empty string otherwise; both params are declared only by type 16.
     */
    public String getColorItemsCodes() {
        // Inside this branch isEnabled has just returned true, so the param is what gets returned;
        // the literal fallback equals that param's declared default in type 16.
        if (isColorItemsBlockEnabled()) {
            //noinspection ConstantConditions
            return isEnabled() ? getStringParam("horizontal_order") : "abplqno2v";
        }
        return "";
    }

    /**
     * An empty card_id maps to null, so callers test for null rather than for an empty string.
     */
    public String getDivCardId() {
        final String id = ConfigCore.getStringParam(this, "card_id", "");
        return id.length() == 0 ? null : id;
    }

    /**
     * @return the configured fqdn, or null if it is empty
     */
    public String getFqdn() {
        String fqdn = ConfigCore.getStringParam(this, "fqdn", "");
        return fqdn.length() > 0 ? fqdn : null;
    }

    /**
     * Reads ignore_ttv, declared only by type 12, passing false as the lookup fallback; the two
     * getters below work the same way for params declared by type 22.
     */
    public boolean getIgnoreTtv() {
        return ConfigCore.getBooleanParam(this, "ignore_ttv", false);
    }

    public boolean getShowWebStubs() {
        return ConfigCore.getBooleanParam(this, "show_web_stubs", false);
    }

    public boolean getWebAlice() {
        return ConfigCore.getBooleanParam(this, "web_alice", false);
    }

    public boolean isColorItemsBlockEnabled() {
        return isEnabled() && getBooleanParam("color_menu");
    }

    /**
     * Every type calls the base check. Type 23 then discards the result, and type 5, like the
     * default branch, returns it.
     */
    @Override
    public boolean isEnabled() {
        switch (mType) {
            case 5:
                Config.isBrowser();
                return super.isEnabled();
            case 23:
                // Always reported as disabled
                super.isEnabled();
                return false;
            default:
                return super.isEnabled();
        }
    }

    /**
     * True only when the feature is enabled and the grid_layout param, declared by type 16, is
     * true.
     */
    public boolean isGridLayout() {
        return isEnabled() && getBooleanParam("grid_layout");
    }

    /**
     * True only when the feature is enabled and both text_action_button and
     * text_action_is_red_button are true. Each unchecked read happens only after an isEnabled
     * check.
     */
    public boolean isTextActionButtonRed() {
        boolean textActionButton = isEnabled() && isEnabled() ? getBooleanParamUnchecked("text_action_button") : false;
        return textActionButton && (isEnabled() ? getBooleanParamUnchecked("text_action_is_red_button") : false);
    }

    /**
     * Reads counter_type back as a CounterType, falling back to INSTALLATION_STATE_MONITOR, and is
     * true only when it resolves to COLD_START_INFO.
     */
    public boolean isUseColdStartInfoCounter() {
        return ConfigCore.getEnumFromStringEnumParam(this, "counter_type",
                ColdStartCountDefaultAvailabilityFeature$CounterType.INSTALLATION_STATE_MONITOR,
                ColdStartCountDefaultAvailabilityFeature$CounterType.values())
                == ColdStartCountDefaultAvailabilityFeature$CounterType.COLD_START_INFO;
    }
}
