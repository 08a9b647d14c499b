/*
 * Defines a set of config features that share one class and are told apart by an integer variant
 * id given to the constructor. The id picks the feature name through featureName before the
 * superclass is built. configure then registers that variant's named params with their defaults
 * and, for some variants, native feature overrides, some of which are tied to one of the variant's
 * boolean params. The id is kept in $r8$classId, which isEnabled reads to choose its rule. Apart
 * from getDelayParam, each typed accessor reads a param declared by exactly one variant, and only
 * some of them check isEnabled first.
 */
package com.yandex.browser.config;

public final class TabletFeature extends Feature {
    /**
     * Holds the variant id as given. isEnabled uses it to single out id 0, and it is the only
     * record of which case of configure ran for this instance.
     */
    public final int $r8$classId;

    /**
     * The name must come from a static helper because the superclass call has to run first, before
     * any instance field exists. For example, id 1 yields the name ssdk_total_suggests_limit and a
     * single int param, max_total_suggests, with default 4.
     */
    public TabletFeature(int i) {
        super(featureName(i));
        this.$r8$classId = i;
        // Runs only after super has named the feature and the id is stored, so the params and
        // overrides are attached to an already named instance.
        configure(i);
    }

    // Feature name for each variant id; unknown ids fall back to the navsuggest feature.
    private static String featureName(int i) {
        // These cases must stay in step with configure. Ids 1 to 29 line up case for case, and any
        // other id, 0 included, gets the default name and no params at all.
        switch (i) {
            case 1:
                return "ssdk_total_suggests_limit";
            case 2:
                return "ssdk_word_theme";
            case 3:
                return "ssdk_zero_prefix";
            case 4:
                return "standalone_cloud";
            case 5:
                return "start_app_device_id_header";
            case 6:
                return "start_app";
            case 7:
                return "start_app_interceptors";
            case 8:
                return "start_app_ntp_browser_controls";
            case 9:
                return "start_app_ui";
            case 10:
                return "startup_time_delay";
            case 11:
                return "suggest_searchapp_redesign_2025";
            case 12:
                return "summarization2";
            case 13:
                return "summarization";
            case 14:
                return "summarization_info_button";
            case 15:
                return "summarization_reader";
            case 16:
                return "superapp_ua_product";
            case 17:
                return "switch_language";
            case 18:
                return "sync_fragment_onboarding";
            case 19:
                return "sync_notes";
            case 20:
                return "sync_popup_onboarding";
            case 21:
                return "synchronization_return";
            case 22:
                return "tab_groups";
            case 23:
                return "tab_groups_sync";
            case 24:
                return "tab_groups_sync_home";
            case 25:
                return "tab_list_context_menu";
            case 26:
                return "the_feed";
            case 27:
                return "top_sites_alternative_score";
            case 28:
                return "translate";
            case 29:
                return "translate_omnibox_redesign";
            default:
                return "force_convert_to_navsuggest";
        }
    }

    /**
     * Each param is built from a name and a default. Cases register them through either setParams
     * or ConfigCore.params(this, ...) with the same kinds of arguments. Adding a variant needs a
     * matching case here and in featureName.
     */
    private final void configure(int i) {
        switch (i) {
            case 1:
                setParams(new Feature$IntParam("max_total_suggests", 4));
                return;
            case 2:
                // word_count and word_lines both default to -1, the same value getWordCount passes
                // for word_count. isSerpTheme passes false for serp_words, though it is declared
                // here with true.
                setParams(new Feature$IntParam("word_count", -1), new Feature$IntParam("word_lines", -1), new Feature$BooleanParam("serp_words", true));
                return;
            case 3:
                setParams(new Feature$BooleanParam("skip_empty_matches", true), new Feature$BooleanParam("show_on_ntp_only", true), new Feature$BooleanParam("show_on_clear", true), new Feature$IntParam("history_items_count", 20), new Feature$IntParam("history_items_count_tab", 20), new Feature$BooleanParam("transparent_on_non_zero", true), new Feature$IntParam("clipboard_show_count", 5), new Feature$IntParam("clipboard_data_minute_ttl", 0), new Feature$BooleanParam("reset_session_on_app_resume", true), new Feature$BooleanParam("show_empty_suggest", false), new Feature$BooleanParam("omni_url_enabled", true), new Feature$BooleanParam("local_cache_shown_on_error", true), new Feature$IntParam("online_timeout_tab", 0), new Feature$IntParam("online_timeout_ntp", 0), new Feature$BooleanParam("core_browser_zero_enabled", false), new Feature$BooleanParam("clear_auto_complete_suggestions_on_empty_text", true), new Feature$IntParam("delay_before_show_non_final_result_ms", 0));
                // Ties the native ShowPersonalZeroSuggest to core_browser_zero_enabled, declared
                // just above with default false. The two names must change together.
                setNativeFeatureOverrides(new Feature$NativeFeatureOverrideWithBooleanParam("ShowPersonalZeroSuggest", "core_browser_zero_enabled"));
                return;
            case 4:
                // minimum_content_on_new_screen is read by getMinimumContentOnNewScreen, which
                // also requires the feature to be enabled.
                setParams(new Feature$BooleanParam("minimum_content_on_new_screen", false), new Feature$BooleanParam("override_status_bar_icons", false), new Feature$BooleanParam("foreground_workaround_enabled", true), new Feature$BooleanParam("foreground_workaround_with_fixes_enabled", true));
                return;
            case 5:
                ConfigCore.params(this, new Feature$StringParam("hosts_to_add_header", "dzen.ru"), new Feature$BooleanParam("font_scale_factor", true), new Feature$BooleanParam("city_id", true));
                // Names a native feature on its own, without binding it to any of the params just
                // registered.
                setNativeFeatureOverride("StartAppDeviceIdHeader");
                return;
            case 6:
                // String defaults such as start_sites_preset are stored verbatim. Each of the two
                // same-tab strategy params is built from a default constant plus the enum's full
                // values() list: START_DOMAIN for preset URLs and ALL for custom ones.
                ConfigCore.params(this, new Feature$StringParam("start_sites_preset", "https://dzen.ru/^0^1^[sso.passport.yandex.ru,sso.dzen.ru,login.vk.com,id.vk.com,m.dzen.ru,yandex.ru,passport.yandex.ru]|https://ya.ru/^0^0^[sso.passport.yandex.ru,sso.ya.ru]"), new Feature$StringParam("start_sites_preset_tld_mapping", ""), new Feature$IntParam("start_sites_version", 1), new Feature$BooleanParam("show_start_url_setting", true), new Feature$BooleanParam("load_native_before_first_frame", false), new Feature$BooleanParam("load_native_in_application", false), new Feature$BooleanParam("custom_start_url_in_settings", true), new Feature$BooleanParam("login_logout_preference_enabled", true), new Feature$BooleanParam("refresh_morda_on_ptr", true), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("preset_url_same_tab_strategy", StartAppFeature$StartUrlSameTabStrategy.START_DOMAIN, StartAppFeature$StartUrlSameTabStrategy.values()), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("custom_url_same_tab_strategy", StartAppFeature$StartUrlSameTabStrategy.ALL, StartAppFeature$StartUrlSameTabStrategy.values()), new Feature$BooleanParam("bottom_sheet_initialization_on_demand", true), new Feature$BooleanParam("outdated_cards_error_enabled", false), new Feature$BooleanParam("long_tap_menu_enabled", true), new Feature$BooleanParam("fix_clid_in_search", false), new Feature$BooleanParam("fix_ssl_error_handling", true));
                setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("StartAppMode", false));
                return;
            case 7:
                ConfigCore.params(this, new Feature$BooleanParam("yandex_root", false), new Feature$BooleanParam("zen", false));
                return;
            case 8:
                // The regex default is written with doubled backslashes because of Java string
                // escaping, so the pattern itself holds single backslashes.
                ConfigCore.params(this, new Feature$StringParam("url_with_top_omni_regex", "https:\\/\\/(m\\.)?dzen\\.ru\\/$"), new Feature$BooleanParam("is_bottom_omnibox_collapsible", false), new Feature$BooleanParam("image_search_icon_enabled", false), new Feature$BooleanParam("support_dark_theme", false), new Feature$BooleanParam("top_control_enabled", true), new Feature$BooleanParam("top_control_over_page_stubs", true), new Feature$BooleanParam("expand_controls_only_on_top_of_page", true), new Feature$BooleanParam("hide_search_bar_iframe_on_zen_page", true));
                // The first override reuses hide_search_bar_iframe_on_zen_page from the list
                // above. The second is built with the int 4 as its second argument, where other
                // cases pass false.
                setNativeFeatureOverrides(new Feature$NativeFeatureOverrideWithBooleanParam("StartAppTopOmnibox", "hide_search_bar_iframe_on_zen_page"), new ImageCaptioningFeatureOverride("EnableBrowserControlRestoreForBackForwardCacheNavigation", 4));
                return;
            case 9:
                ConfigCore.params(this, new Feature$BooleanParam("bottom_bar_large_side_padding", false), new Feature$BooleanParam("custom_url_has_omnibox_yellow_outline", true), new Feature$BooleanParam("custom_url_has_omnibox_icon", true), new Feature$BooleanParam("big_omnibox", false), new Feature$BooleanParam("gray_bottom_controls", false), new Feature$BooleanParam("collapsing_bottom_toolbar", false));
                return;
            case 10:
                // All eleven delay params default to 0. getDelayParam reads them by name and also
                // yields 0 whenever the feature is disabled.
                setParams(new Feature$IntParam("app_init_fg_delay_blocks", 0), new Feature$IntParam("ui_visible_fg_delay_blocks_sentry", 0), new Feature$IntParam("ui_visible_fg_delay_blocks_omnibox", 0), new Feature$IntParam("browser_process_fg_delay_blocks_sentry", 0), new Feature$IntParam("browser_process_fg_delay_blocks_omnibox", 0), new Feature$IntParam("browser_process_bg_delay_blocks_sentry", 0), new Feature$IntParam("browser_process_bg_delay_blocks_omnibox", 0), new Feature$IntParam("session_restore_bg_delay_blocks_sentry", 0), new Feature$IntParam("session_restore_bg_delay_blocks_omnibox", 0), new Feature$IntParam("warm_start_fg_delay_blocks_omnibox", 0), new Feature$IntParam("warm_start_fg_delay_blocks_sentry", 0));
                return;
            case 11:
                ConfigCore.params(this, new Feature$BooleanParam("item_decorations_enabled", true), new Feature$BooleanParam("small_font_size_enabled", true));
                return;
            case 12:
                // promo_tray_icon_enabled and translate_animation_in_omnibox_enabled feed
                // isPromoTrayIconsEnabled and isTranslateAnimationInOmniboxEnabled.
                // view_mode_default is an enum-backed string param whose default is DETAILED.
                ConfigCore.params(this, new Feature$BooleanParam("sheet_over_omnibox", false), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("view_mode_default", Summarization2Feature$InitialViewMode.DETAILED, Summarization2Feature$InitialViewMode.values()), new Feature$BooleanParam("promo_popup_v2_enabled", true), new Feature$BooleanParam("promo_tray_icon_enabled", true), new Feature$IntParam("promo_tray_icon_max_shows_count", 0), new Feature$IntParam("promo_tray_icon_max_click_count", 0), new Feature$BooleanParam("neuromenu_enabled", true), new Feature$BooleanParam("promo_neuromenu_enabled", true), new Feature$BooleanParam("promo_neuromenu_v2_enabled", true), new Feature$IntParam("promo_neuromenu_max_shows_count", 0), new Feature$IntParam("promo_neuromenu_max_click_count", 0), new Feature$BooleanParam("omnibox_animation", false), new Feature$IntParam("omnibox_show_in_animation_duration_ms", 500), new Feature$IntParam("omnibox_show_out_animation_duration_ms", 500), new Feature$IntParam("omnibox_hide_in_animation_duration_ms", 150), new Feature$IntParam("omnibox_hide_out_animation_duration_ms", 150), new Feature$BooleanParam("translate_animation_in_omnibox_enabled", false), new Feature$IntParam("translated_count_to_skip_animation_in_omnibox", 5), new Feature$IntParam("translate_days_count_animation_in_omnibox", 14));
                return;
            case 13:
                // thesis_prefix is a bullet character followed by spaces, written as a Unicode
                // escape. lru_cache_ttl_sec of 600 is ten minutes. show_icon_in_omnibox defaults
                // to true and feeds isIconInOmniboxEnabled.
                setParams(new Feature$BooleanParam("menu_enabled", true), new Feature$BooleanParam("old_menu_enabled", false), new Feature$BooleanParam("promo_popup_enabled", true), new Feature$IntParam("thesis_animation_duration_millis", 700), new Feature$IntParam("tooltip_show_duration_millis", 5000), new Feature$IntParam("thesis_delay_millis", 700), new Feature$BooleanParam("summarization_menu_tooltip_enabled", true), new Feature$BooleanParam("show_icon_in_omnibox", true), new Feature$BooleanParam("check_cache_on_page_load", true), new Feature$IntParam("lru_cache_ttl_sec", 600), new Feature$IntParam("default_polling_delay_ms", 1000), new Feature$BooleanParam("urls_whitelist", true), new Feature$BooleanParam("ignore_cache", false), new Feature$IntParam("min_score", 20), new Feature$IntParam("min_content_length", 140), new Feature$IntParam("omnibox_notification_show_duration_millis", 0), new Feature$StringParam("thesis_prefix", "\u2022   "), new Feature$StringParam("update_browser_deeplink", "https://play.google.com/store/apps/details?id=com.yandex.browser"), new Feature$IntParam("delay_loading_after_reload_click", 1500), new Feature$IntParam("urls_count_to_skip_promo", 2), new Feature$IntParam("urls_count_to_skip_animation_in_omnibox", 5), new Feature$IntParam("days_count_animation_in_omnibox", 14), new Feature$BooleanParam("ignore_readability_state_invalidation", true), new Feature$BooleanParam("ignore_server_cache", true), new Feature$IntParam("long_article_reading_time_min", 5), new Feature$IntParam("long_article_tooltip_show_count", 0), new Feature$IntParam("article_reading_speed_symbols_per_minute", 1200), new Feature$IntParam("article_retelling_reading_speed_min_to_sec", 6));
                // The second override binds a native feature to
                // ignore_readability_state_invalidation, which is declared above with default
                // true.
                setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("SiteSummarization", false), new Feature$NativeFeatureOverrideWithBooleanParam("SummarizationIgnoreReadabilityStateInvalidatedEvent", "ignore_readability_state_invalidation"));
                return;
            case 14:
                setParams(new Feature$BooleanParam("article_info_button_enabled", true), new Feature$BooleanParam("video_info_button_enabled", true));
                return;
            case 15:
                setParams(new Feature$BooleanParam("article_sum_reader_enabled", true), new Feature$BooleanParam("video_sum_reader_enabled", true));
                return;
            case 16:
                setParams(new Feature$IntParam("value", 3));
                setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("SuperAppUAProduct", false));
                return;
            case 17:
                setParams(new Feature$IntParam("throbber_duration_milliseconds", 2000));
                return;
            case 18:
                setParams(new Feature$BooleanParam("show_cross_button", true));
                return;
            case 19:
                // min_silent_push_interval_ms defaults to 60000, which is one minute.
                ConfigCore.params(this, new Feature$StringParam("url", "https://rpc.alice.yandex.ru"), new Feature$BooleanParam("sync_notes_when_app_starts", false), new Feature$BooleanParam("sync_notes_for_any_silent_push", true), new Feature$IntParam("min_silent_push_interval_ms", 60000));
                return;
            case 20:
                setParams(new Feature$IntParam("priority", 5000), new Feature$IntParam("delay_total_sync_days", 7));
                return;
            case 21:
                ConfigCore.params(this, new Feature$StringParam("user_return_token", "first_sync_return"), new Feature$BooleanParam("total_sync_logging_enabled", true), new Feature$BooleanParam("logging_am_error_as_event", true));
                // As in case 5, a native feature is named on its own, with no linked param.
                setNativeFeatureOverride("TotalSyncUserReturn");
                return;
            case 22:
                // tab_groups_ui is read by isTabGroupsUi. available_colors_list is one
                // comma-separated string of six hex colours, not a list-typed param.
                setParams(new Feature$BooleanParam("clear_tabs_setting_enabled", false), new Feature$BooleanParam("tab_groups_ui", false), new Feature$BooleanParam("show_move_snackbar", false), new Feature$BooleanParam("should_show_top_tooltip", false), new Feature$BooleanParam("show_queue_tooltip", false), new Feature$BooleanParam("suppress_recovery_close_all_tabs", false), new Feature$IntParam("tooltip_duration_ms", 5000), new Feature$StringParam("available_colors_list", "#FFA19B,#FFCC00,#A2D878,#87C5FD,#BDA7FB,#FFA6EB"), new Feature$BooleanParam("wallpaper_supported", false), new Feature$BooleanParam("bookmark_enabled", false), new Feature$BooleanParam("share_enabled", false), new Feature$BooleanParam("incognito_in_bottom_sheet", false), new Feature$BooleanParam("incognito_in_toolbar", false), new Feature$BooleanParam("show_promo", false), new Feature$IntParam("promo_max_shown_count", 5), new Feature$StringParam("promo_url", "https://browser.yandex.ru/features/tab-groups"), new Feature$BooleanParam("should_show_bottom_tooltip", false), new Feature$BooleanParam("should_show_feedback_tooltip", false), new Feature$BooleanParam("show_sync_install_promo", false), new Feature$IntParam("move_snackbar_duration", 5000), new Feature$BooleanParam("recover_broken_tab_linking", true), new Feature$BooleanParam("remove_tabs_on_restoration_fail", true));
                return;
            case 23:
                ConfigCore.params(this, new Feature$BooleanParam("show_main_sync_promo", true), new Feature$BooleanParam("tab_manager_promo_enabled", true), new Feature$BooleanParam("show_restore_snackbar", true), new Feature$BooleanParam("multible_tune_tab", true), new Feature$BooleanParam("tab_groups_sync_ui", true), new Feature$BooleanParam("group_sync_snackbar_enabled", true), new Feature$BooleanParam("show_onboarding_popup", false), new Feature$BooleanParam("show_promo_widget_in_menu", true), new Feature$BooleanParam("skip_runtime_sync_for_testing", false), new Feature$IntParam("feedback_snackbar_duration", 5000), new Feature$IntParam("group_sync_snackbar_duration", 5000), new Feature$BooleanParam("group_sync_status_enabled", true), new Feature$BooleanParam("batch_sync_operations_enabled", true), new Feature$BooleanParam("two_way_sync_reporting_enabled", true), new Feature$BooleanParam("background_reporting_enabled", true), new Feature$BooleanParam("database_reporting_enabled", true));
                // BatchSpaceSyncOperations follows batch_sync_operations_enabled, declared above
                // with default true.
                setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("SaveTabStateRuntime", false), new Feature$NativeFeatureOverrideWithBooleanParam("BatchSpaceSyncOperations", "batch_sync_operations_enabled"));
                return;
            case 24:
                ConfigCore.params(this, new Feature$BooleanParam("edit_home_enabled", true), new Feature$BooleanParam("remove_home_enabled", true), new Feature$BooleanParam("home_cloudiness_switch_enabled", true));
                return;
            case 25:
                // share_enabled is also declared by case 22 with the same default, false. The two
                // declarations belong to different feature names.
                ConfigCore.params(this, new Feature$BooleanParam("share_enabled", false), new Feature$BooleanParam("favorites_enabled", true));
                return;
            case 26:
                setParams(new Feature$StringParam("fullscreen_path", "portal/api/search/2/feeds"), new Feature$StringParam("author_profile_path", "portal/vizor/app/author"), new Feature$StringParam("search_path", "portal/vizor/app/search"));
                return;
            case 27:
                // The param names here are capitalised, unlike every other case, and MinWeight is
                // the only double param in the class.
                setParams(new Feature$IntParam("ScoreFormula", 1), new Feature$IntParam("ValuableNavigations", 1), new Feature$DoubleParam("MinWeight", 3.0), new Feature$BooleanParam("HistoryForTopSites", false));
                setNativeFeatureOverride("AlternativeUsageCountAlgorithm");
                return;
            case 28:
                setParams(new Feature$BooleanParam("ocr_component_auto_install", false));
                return;
            case 29:
                ConfigCore.params(this, new Feature$BooleanParam("is_error_report_enabled", true), new Feature$IntParam("recent_languages_limit", 4), new Feature$BooleanParam("gpt_settings_promo", true), new Feature$BooleanParam("gpt_lang_selector_promo", true), new Feature$BooleanParam("recent_target_language", true), new Feature$BooleanParam("force_gpt_translate_mark_on_en_ru", true), new Feature$BooleanParam("ignore_translate_no_attr", true), new Feature$BooleanParam("same_lang_error_report", true), new Feature$IntParam("promo_shown_count", 5), new Feature$StringParam("ya_gpt_url", "https://browser.yandex.ru/c/yandexgpt"));
                // Each of the five boolean-param overrides points at a name declared in the params
                // just above. Renaming one side without the other leaves the override naming a
                // param this variant never declares.
                setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("TranslateUIController", false), new Feature$NativeFeatureOverrideWithBooleanParam("GptTranslate", "gpt_settings_promo"), new Feature$NativeFeatureOverrideWithBooleanParam("GptTranslatePromo", "gpt_lang_selector_promo"), new Feature$NativeFeatureOverrideWithBooleanParam("ForceGptTranslateMarkOnEnRu", "force_gpt_translate_mark_on_en_ru"), new Feature$NativeFeatureOverrideWithBooleanParam("IgnoreTranslateNoAttr", "ignore_translate_no_attr"), new Feature$NativeFeatureOverrideWithBooleanParam("NewChooseLangBubble", "same_lang_error_report"));
                return;
            // Id 0 and any id outside 1 to 29 land here, leaving the feature with no params and no
            // overrides.
            default:
                return;
        }
    }

    /**
     * When the feature is disabled, returns 0 without reading the param; otherwise it returns the
     * int stored under str. For a disabled id-10 instance,
     * getDelayParam("app_init_fg_delay_blocks") gives 0, which equals the declared default, so a
     * caller cannot tell disabled from unset.
     */
    public int getDelayParam(String str) {
        if (isEnabled()) {
            return getIntParam(str);
        }
        return 0;
    }

    /**
     * Both the enabled check and the param must hold. The third argument, false, matches the
     * default declared for id 4.
     */
    public boolean getMinimumContentOnNewScreen() {
        return isEnabled() && ConfigCore.getParam_gJ3kvFI(this, "minimum_content_on_new_screen", false);
    }

    /**
     * Passes -1, the default declared for id 2, as the third argument, and makes no isEnabled
     * check.
     */
    public int getWordCount() {
        return ConfigCore.getParam_kN8jCws(this, "word_count", -1);
    }

    /**
     * For id 0 this returns false on every path: the superclass check and Config.isBrowser both
     * run, but neither result decides the return value. Every other id defers to the superclass.
     */
    @Override // com.yandex.browser.config.Feature
    public boolean isEnabled() {
        switch (this.$r8$classId) {
            case 0:
                if (super.isEnabled()) {
                    Config.isBrowser();
                }
                return false;
            default:
                return super.isEnabled();
        }
    }

    /**
     * Checks isEnabled first, so a disabled instance returns false without reading
     * show_icon_in_omnibox, whose declared default is true.
     */
    public boolean isIconInOmniboxEnabled() {
        return isEnabled() && ConfigCore.getParam_gJ3kvFI(this, "show_icon_in_omnibox", false);
    }

    /**
     * Unlike isIconInOmniboxEnabled, this makes no isEnabled check. It passes false, while id 12
     * declares the param with true.
     */
    public boolean isPromoTrayIconsEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "promo_tray_icon_enabled", false);
    }

    /**
     * serp_words is declared by id 2 with default true, and is read here without an isEnabled
     * check.
     */
    public boolean isSerpTheme() {
        return ConfigCore.getParam_gJ3kvFI(this, "serp_words", false);
    }

    /**
     * tab_groups_ui comes from id 22, where it defaults to false, the same value passed here.
     */
    public boolean isTabGroupsUi() {
        return ConfigCore.getParam_gJ3kvFI(this, "tab_groups_ui", false);
    }

    /**
     * translate_animation_in_omnibox_enabled comes from id 12 with default false. Like
     * isPromoTrayIconsEnabled, this skips the isEnabled check.
     */
    public boolean isTranslateAnimationInOmniboxEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "translate_animation_in_omnibox_enabled", false);
    }
}
