/*
 * Builds one of thirty feature configurations from a single integer variant. The constructor
 * resolves a feature name with the static nameOf, passes it to the parent constructor, stores the
 * variant, and then calls configure, which registers that variant's default parameters and any
 * native feature override names. After construction, the variant field also drives the isEnabled
 * and canBeOverriddenByAllIdentifier overrides, so instances of the same class can behave
 * differently. Any variant outside 1 to 29, including 0 and negative values, gets the default name
 * and the two default parameters. The accessors at the end read parameters declared by specific
 * variants, mainly variants 4, 8 and 22.
 */
package com.yandex.browser.config;

public final class FabTabFeature extends PhoneFeature {
    // Feature name for each variant; the default variant is "fab_tab"
    private static String nameOf(int variant) {
        // The same integer must select matching cases here, in configure and in the two overrides.
        // Adding a variant means touching all four switches, or the new number silently falls into
        // each default branch.
        switch (variant) {
            case 1: return "activation_onboarding";
            case 2: return "ask_for_geo";
            case 3: return "autocomplete_action_predictor_confidence_cutoff";
            case 4: return "block_3rd_party_never_visited";
            case 5: return "bro_smart_camera_extract_from_sentry";
            case 6: return "browser_morda_settings";
            case 7: return "complex_queries_browser";
            case 8: return "context_search_serp";
            case 9: return "design_pack";
            case 10: return "download_manager";
            case 11: return "ecom_cheaper_browser";
            case 12: return "ecom_browser";
            case 13: return "ecom_orchestrator";
            case 14: return "ecom_reviews";
            case 15: return "ecom_split_autofill_promo_constraints";
            case 16: return "ecom_split_urls_override";
            case 17: return "instant_serp";
            case 18: return "intercept_message";
            case 19: return "morda_cards_settings";
            case 20: return "multiple_ybma_guard";
            case 21: return "neuroeditor_core_logs";
            case 22: return "neuro_question";
            case 23: return "neuro_summarizer";
            case 24: return "neuro_translator_feature";
            case 25: return "neuro_wallpapers_2025";
            case 26: return "neuroedit_count_exact_symbols";
            case 27: return "neuro_editor_history_storage_limit";
            case 28: return "neuroeditor_mirror_editor";
            case 29: return "neurotools_prerender";
            default: return "fab_tab";
        }
    }

    /**
     * Fixed at construction and public. isEnabled and canBeOverriddenByAllIdentifier switch on it
     * after construction, so it decides per instance which override rules apply.
     */
    public final int variant;

    public FabTabFeature(int variant) {
        // nameOf has to be static because it runs inside the super call, before the instance
        // exists. For example, variant 17 passes "instant_serp", and variant 0 or 99 passes the
        // default name.
        super(nameOf(variant), false);
        this.variant = variant;
        // Runs only after the parent constructor has finished and the field is set. configure
        // takes the variant as an argument, so it does not depend on the field.
        this.configure(variant);
    }

    /**
     * Each case registers defaults with setParams or ConfigCore.params(this, ...) and may name
     * native feature overrides. A parameter name declared here is the key that the getters below
     * read back, so renaming a parameter here breaks the matching lookup.
     */
    private void configure(int variant) {
        switch (variant) {
            case 1:
                // String.format with "%c%c" and the characters 's' and 'd' produces the
                // two-character string "sd" for screen_order.
                setParams(
                    new Feature$BooleanParam("empty_am_screen", true),
                    new Feature$StringParam("screen_order", String.format("%c%c", 's', 'd')),
                    new Feature$IntParam("sync_index_string_title", 4),
                    new Feature$IntParam("sync_index_string_subtitle", 4),
                    new Feature$IntParam("sync_index_string_positive_button", 3),
                    new Feature$IntParam("sync_index_string_negative_button", 4),
                    new Feature$IntParam("default_index_string_title", 3),
                    new Feature$IntParam("default_index_string_subtitle", 3),
                    new Feature$IntParam("default_index_string_positive_button", 1),
                    new Feature$IntParam("default_index_string_negative_button", 0),
                    new Feature$StringParam("wallpapers_ids", "4284,666,695,922,536,576,605,697,720,696,691,2480,623,625"),
                    new Feature$IntParam("default_wallpaper_id", 4284),
                    new Feature$IntParam("wallpapers_warm_up", 3),
                    new Feature$IntParam("wallpapers_album", 454),
                    new Feature$DoubleParam("wallpaper_preview_scale", 0.5),
                    new Feature$BooleanParam("onboarding_before_tutorial", false),
                    new Feature$BooleanParam("default_bullet_list_subtitle", true)
                );
                break;
            case 2:
                setParams(
                    new Feature$IntParam("days_until_show_permission_promo", 7),
                    new Feature$IntParam("days_until_recurrent_show_permission_promo", 30),
                    new Feature$IntParam("max_permission_promo_show_count", 3),
                    new Feature$BooleanParam("outbound_click_enabled", false)
                );
                break;
            case 3:
                // Both cutoffs are declared as doubles, 0.5 and 0.3. The native override is set
                // after the parameters, under the name given at the next call.
                ConfigCore.params(this,
                    new Feature$DoubleParam("prerender_dui_confidence_cutoff", 0.5),
                    new Feature$DoubleParam("preconnect_dui_confidence_cutoff", 0.3)
                );
                setNativeFeatureOverride("AutocompleteActionPredictorConfidenceCutoff");
                break;
            case 4:
                setParams(
                    new Feature$BooleanParam("ytpui", true),
                    new Feature$BooleanParam("omnibar_menuitem", true),
                    new Feature$BooleanParam("protect_menuitem", true),
                    new Feature$BooleanParam("fix_top_frame", true),
                    new Feature$IntParam("tracker_expire_days", 45),
                    new Feature$IntParam("log_blocked_domains_probability_percent", 1)
                );
                // This override is set after this variant's parameters, which include ytpui, the
                // flag that showYtpUi reads when the feature is enabled.
                setNativeFeatureOverride("Block3rdPartyNeverVisited");
                break;
            case 5:
                ConfigCore.params(this,
                    new Feature$BooleanParam("open_animation_enabled", true),
                    new Feature$IntParam("open_animation_duration_ms", 360),
                    new Feature$IntParam("open_animation_position_ttl_ms", 1000)
                );
                break;
            case 6:
                ConfigCore.params(this,
                    new Feature$StringParam("morda_base_url", "https://portal.example/portal/subs/config_browser/0")
                );
                break;
            case 7:
                // Each stringEnumParamFromEnum_W_Hlc8w call passes a parameter name, a default
                // constant and the full values() array of the same enum type. getSuggestSource
                // reads a parameter declared this way back with a matching values() array.
                // modes_config and attachments_config are default JSON array texts stored as plain
                // strings; modes_config has two entries, with modeId "image_generation" and
                // "reasoning".
                ConfigCore.params(this,
                    new Feature$IntParam("search_button_animation_duration", 300),
                    new Feature$BooleanParam("camera_on_the_right", false),
                    ConfigCore.stringEnumParamFromEnum_W_Hlc8w("camera_show_strategy", ComplexQueriesBrowserFeature$ButtonShowStrategy.ALWAYS_SHOW, ComplexQueriesBrowserFeature$ButtonShowStrategy.values()),
                    ConfigCore.stringEnumParamFromEnum_W_Hlc8w("mic_show_strategy", ComplexQueriesBrowserFeature$ButtonShowStrategy.HIDE_ON_USER_INPUT, ComplexQueriesBrowserFeature$ButtonShowStrategy.values()),
                    ConfigCore.stringEnumParamFromEnum_W_Hlc8w("placeholder", ComplexQueriesBrowserFeature$Placeholder.VARIANT_2, ComplexQueriesBrowserFeature$Placeholder.values()),
                    new Feature$BooleanParam("enable_modes", true),
                    new Feature$BooleanParam("disable_alice_account_state_check", false),
                    new Feature$BooleanParam("override_generate_image_prompt", true),
                    new Feature$StringParam("modes_config", "[\n  {\n    \"modeId\": \"image_generation\",\n    \"hint\": \"В этом режиме вы можете создавать картинки в Алисе AI\",\n    \"supportedAttachmentTypes\": [],\n    \"supportedAccountTypes\": [\"basic\", \"pro\"],\n    \"suggestions\": [\n        \"Открытка бабушке на день рождения\",\n        \"Нарисуй милого кота в космосе в стиле аниме\",\n        \"Сделай постер в стиле ретро 80-х про серфинг\"\n    ]\n  },\n  {\n    \"modeId\": \"reasoning\",\n    \"hint\": \"В этом режиме Алиса AI порассуждает на заданную вами тему\",\n    \"supportedAttachmentTypes\": [],\n    \"supportedAccountTypes\": [\"basic\", \"pro\"],\n    \"suggestions\": [\n      \"Придумай план запуска кофейни с бюджетом 500 000 ₽ и рассчитай расходы\",\n      \"Разработай стратегию обучения английскому до уровня B2 за год\",\n      \"Какие существуют способы экономии на электричестве?\"\n    ]\n  }\n]"),
                    new Feature$StringParam("attachments_config", "[\n  {\n    \"id\": \"file\",\n    \"supportedAccountTypes\": [\"basic\", \"pro\"]\n  }\n]"),
                    new Feature$StringParam("alice_pro_paywall_url", "https://assistant.portal.example/pro_new"),
                    new Feature$BooleanParam("enable_modes_with_non_yandex_search_engine", true)
                );
                break;
            case 8:
                // content_suggests_source defaults to CONTEXT_SEARCH, so with these defaults
                // getUseSurroundingContext returns true. feedback_url is non-empty but
                // feedback_enabled is false, so isFeedbackEnabled returns false until
                // feedback_enabled changes. fix_long_tap_menu_position defaults to true here,
                // while its getter's fallback is false.
                ConfigCore.params(this,
                    ConfigCore.stringEnumParamFromEnum_W_Hlc8w("content_suggests_source", ContextSearchFeature$Source.CONTEXT_SEARCH, ContextSearchFeature$Source.values()),
                    new Feature$BooleanParam("preinit_renderer", true),
                    new Feature$BooleanParam("check_history_on_swipe", true),
                    new Feature$BooleanParam("respect_incognito", true),
                    new Feature$BooleanParam("respect_family_filter", true),
                    new Feature$StringParam("custom_serp_params", ""),
                    new Feature$BooleanParam("fix_long_tap_menu_position", true),
                    new Feature$IntParam("min_chars_count", 3),
                    new Feature$IntParam("max_chars_count", 4000),
                    new Feature$IntParam("max_surrounding_length", 410),
                    new Feature$BooleanParam("show_same_selection_after_close", true),
                    new Feature$IntParam("debounce_interval_ms", 500),
                    new Feature$IntParam("peek_throttle_interval_ms", 500),
                    new Feature$BooleanParam("enable_zero_serp", true),
                    new Feature$BooleanParam("crutch_back_navigation", true),
                    new Feature$IntParam("collapsed_height_animation_duration_ms", 300),
                    new Feature$BooleanParam("enable_custom_omnibox", false),
                    new Feature$IntParam("onboarding_show_times", 0),
                    new Feature$BooleanParam("feedback_enabled", false),
                    new Feature$StringParam("feedback_url", "https://forms.portal.example/surveys/context-search/?"),
                    new Feature$IntParam("progress_show_delay", 500),
                    new Feature$StringParam("selection_context_suggest_server_features", ""),
                    new Feature$BooleanParam("keep_searches_on_bottomsheet", true),
                    new Feature$BooleanParam("force_expand_enabled", true),
                    new Feature$IntParam("override_shimmer_height", 0),
                    new Feature$BooleanParam("alice_ai_design", false),
                    new Feature$BooleanParam("open_alice_from_context_suggests", false)
                );
                break;
            case 9:
                ConfigCore.params(this,
                    new Feature$BooleanParam("new_rate_us", true),
                    new Feature$BooleanParam("rate_us_close_button", true),
                    new Feature$IntParam("ignored_tab_swipe_percent", 60),
                    new Feature$BooleanParam("show_tab_list_wallpaper", false),
                    new Feature$BooleanParam("ntp_overscroll", true),
                    new Feature$BooleanParam("change_tablist_toolbar", true),
                    new Feature$BooleanParam("haptic_tab", false),
                    new Feature$BooleanParam("haptic_morda", false),
                    new Feature$IntParam("min_bounce_duration", 200),
                    new Feature$IntParam("max_bounce_duration", 200),
                    new Feature$BooleanParam("omni_longtap_menu_ntp", false),
                    new Feature$BooleanParam("omni_longtap_menu_tab", false)
                );
                break;
            case 10:
                // Unlike most variants, this one sets the native override before registering its
                // parameters.
                setNativeFeatureOverride("UseDownloadOfflineContentProvider");
                ConfigCore.params(this,
                    new Feature$IntParam("memory_stats_min_percent_to_show", 90),
                    new Feature$BooleanParam("open_from_completed_notification", false),
                    new Feature$BooleanParam("show_snackbar", true),
                    new Feature$IntParam("snackbar_duration", 5000),
                    new Feature$BooleanParam("sort_files", true)
                );
                break;
            case 11:
                // Registers two overrides in one call rather than using setNativeFeatureOverride,
                // each built with a name and false.
                setNativeFeatureOverrides(
                    new ImageCaptioningFeatureOverride("EcomCheaperMobile", false),
                    new ImageCaptioningFeatureOverride("AliceCheaper", false)
                );
                ConfigCore.params(this,
                    new Feature$BooleanParam("is_beta", true)
                );
                break;
            case 12:
                setNativeFeatureOverride("EcomBrowserMobile");
                ConfigCore.params(this,
                    new Feature$BooleanParam("ecom_mobile_promocodes", true),
                    new Feature$BooleanParam("ecom_mobile_cashback", true),
                    new Feature$BooleanParam("ecom_mobile_split", true),
                    new Feature$BooleanParam("ecom_mobile_comparison", false),
                    new Feature$IntParam("afs_url_chain_limit", 40),
                    new Feature$IntParam("payment_page_url_chain_limit", 1),
                    new Feature$IntParam("split_host_data_cache_size", 32),
                    new Feature$StringParam("wallet_cashback_history_url", "https://bank.portal.example/payprofit?utm_source=browser_wallet&utm_campaign=cashback_bro_pay_card"),
                    new Feature$StringParam("wallet_cashback_withdraw_url", "https://bank.portal.example/payprofit?utm_source=browser_wallet&utm_campaign=cashback_bro_pay_card"),
                    new Feature$StringParam("wallet_cashback_balance_api_url", "https://wallet-plugin.portal.example/api/browser/v1/balance"),
                    new Feature$StringParam("wallet_cashback_help_url", "https://portal.example/support2/browser-mobile-android-phone/ru/buy/e-com"),
                    new Feature$StringParam("wallet_cashback_report_problem_url", "https://forms.portal.example/surveys/wallet-cashback/"),
                    new Feature$StringParam("wallet_split_help_url", "https://portal.example/support2/browser-mobile-android-phone/ru/buy/split.html"),
                    new Feature$StringParam("wallet_split_manage_url", "https://bank.portal.example/pay/split/account?utm_source=ppbro-wallet&utm_medium=ppbro&utm_campaign=corp-card-ppbro-wallet"),
                    new Feature$StringParam("wallet_split_payments_calendar_url", "https://bank.portal.example/pay/split/account?modal=%2Fsplit%2Faccount%2Fcalendar&utm_source=ppbro-wallet&utm_medium=ppbro&utm_campaign=corp-card-ppbro-wallet"),
                    new Feature$StringParam("ecom_split_domains", "browser.pay.portal.example, bank.portal.example, forms.portal.example, portal.example, id.portal.example, passport.portal.example"),
                    new Feature$StringParam("ecom_test_split_domains", "test.browser.pay.portal.example, test.pay.portal.example, uat.bank.portal.example, id-test.portal.example, passport-test.portal.example"),
                    new Feature$BooleanParam("split_skip_card_retrieval", false),
                    new Feature$BooleanParam("autofill_test_card", false),
                    new Feature$IntParam("cashback_active_time", 60),
                    new Feature$IntParam("web_details_opening_timeout_seconds", 12),
                    new Feature$BooleanParam("ecom_split_always_show_promo", false),
                    new Feature$IntParam("ecom_split_non_flow_promo_place", 1),
                    new Feature$IntParam("ecom_split_non_flow_promo_close_dismiss", 3)
                );
                break;
            case 13:
                setNativeFeatureOverride("EcomOrchestratorMobile");
                // flags is a single pre-encoded query-string fragment passed through as one string
                // value. is_testing defaults to false here, and isEnabled for variant 16 reads a
                // parameter of that name from Features.ECOM_ORCHESTRATOR.
                ConfigCore.params(this,
                    new Feature$StringParam("flags", "&isSplitShineEnabled=true&&splitTrayButtonShineSettings=%7B%22timeLastUserInteractionMs%22:259200000%7D&&splitPromoTeaser=%7B%22timeBetweenShowsMs%22:259200000,%22maxShowsCount%22:8,%22experimentStartFromTimestamp%22:1736974800%7D&&isDefaultWalletPopupEnabled=true&"),
                    new Feature$BooleanParam("is_testing", false),
                    new Feature$StringParam("force_download_script_token", ""),
                    new Feature$IntParam("orchestrator_invalidation_backoff_seconds", 60)
                );
                break;
            case 14:
                setNativeFeatureOverride("EcomReviewsMobile");
                ConfigCore.params(this,
                    new Feature$StringParam("reviews_rule_key", "shop"),
                    new Feature$StringParam("reviews_url", "https://portal.example/ugcpub/iznanka?client=iznanka&ver=1&rating_type=rating"),
                    new Feature$StringParam("flex_url", "https://offers-comparison.portal.example/div/ecom/v1/details/reviews/"),
                    new Feature$IntParam("delay_tooltip_after_shown_in_days", 10000),
                    new Feature$IntParam("delay_tooltip_after_opened_in_days", 10000),
                    new Feature$IntParam("menu_tooltip_show_skips", 2)
                );
                break;
            case 15:
                // This variant registers parameters but no native override.
                // pessimization_timestamp defaults to Integer.MAX_VALUE and pessimization_position
                // to -1.
                ConfigCore.params(this,
                    new Feature$IntParam("show_max_count", 10),
                    new Feature$IntParam("pessimization_timestamp", Integer.MAX_VALUE),
                    new Feature$IntParam("pessimization_position", -1),
                    new Feature$IntParam("promo_position", 1)
                );
                break;
            case 16:
                // isEnabled for this variant has its own rule: it falls back to the is_testing
                // parameter of Features.ECOM_ORCHESTRATOR when the parent check fails.
                setNativeFeatureOverride("EcomSplitUrlsOverride");
                ConfigCore.params(this,
                    new Feature$StringParam("pay_bro_host", "https://test.browser.pay.portal.example/")
                );
                break;
            case 17:
                setParams(
                    new Feature$IntParam("throttle_delay", 1000),
                    ConfigCore.stringEnumParamFromEnum_W_Hlc8w("url_behavior", InstantSerpFeature$UrlBehavior.ALWAYS_DO_NOTHING, InstantSerpFeature$UrlBehavior.values()),
                    new Feature$BooleanParam("use_prefetch", false)
                );
                break;
            case 18:
                // The doubled backslashes are Java string escapes. "\\." reaches the pattern as
                // \., which matches only a literal dot. "https?" accepts both http and https, the
                // trailing slash is optional, any tail must begin with ?, # or /, and $ anchors
                // the end.
                setParams(
                    new Feature$StringParam("pogoda_uri_pattern", "https?://portal\\.example/pogoda/?([?#/].*)?$"),
                    new Feature$StringParam("zen_uri_pattern", "https?://zen.portal\\.example/media/?([?#/].*)?$")
                );
                break;
            case 19:
                // Both settings default to false, and this variant sets no native override.
                ConfigCore.params(this,
                    new Feature$BooleanParam("trends_setting", false),
                    new Feature$BooleanParam("feeds_setting", false)
                );
                break;
            case 20:
                setParams(
                    new Feature$BooleanParam("direct_sessionness_intent", true),
                    new Feature$BooleanParam("delayed_sessionness", false),
                    new Feature$BooleanParam("fix_duplicate_sessionness", true)
                );
                break;
            case 21:
                setParams(
                    new Feature$BooleanParam("enable_flush_db", true)
                );
                setNativeFeatureOverride("EnableNeuroeditLogs");
                break;
            case 22:
                // enable_serp_transition and streaming_api_enabled are declared here because two
                // of the native overrides registered below refer to them by name.
                ConfigCore.params(this,
                    new Feature$StringParam("page_url", "chrome://neuro-question/"),
                    new Feature$BooleanParam("collapse_sheet_on_thesis_click", false),
                    new Feature$BooleanParam("tooltip_enabled", false),
                    new Feature$IntParam("tooltip_show_duration_millis", 5000),
                    new Feature$IntParam("pause_show_tooltip_after_close_duration_hours", 1),
                    new Feature$IntParam("stop_show_tooltip_after_open", 3),
                    new Feature$IntParam("stop_show_tooltip_after_consecutive_close", 5),
                    new Feature$IntParam("toast_show_duration_millis", 5000),
                    new Feature$BooleanParam("popup_enabled", true),
                    new Feature$IntParam("stop_show_popup_after_open", 1),
                    new Feature$IntParam("pause_show_popup_after_close", 5),
                    new Feature$IntParam("stop_show_popup_after_close", 3),
                    new Feature$StringParam("inactive_session_reset_timeout", "1h"),
                    new Feature$BooleanParam("enable_serp_transition", false),
                    new Feature$BooleanParam("summarization_header_redesign_enabled", true),
                    new Feature$BooleanParam("summarization_icons_redesign_enabled", true),
                    new Feature$IntParam("promo_tray_icon_max_shows_count", 3),
                    new Feature$IntParam("promo_tray_icon_max_click_count", 3),
                    new Feature$BooleanParam("is_deeplink_available", true),
                    new Feature$BooleanParam("streaming_api_enabled", true)
                );
                // Each Feature$NativeFeatureOverrideWithBooleanParam pairs a native feature name
                // with a boolean parameter named in this same case. If either parameter name above
                // changes, it must change here too.
                setNativeFeatureOverrides(
                    new ImageCaptioningFeatureOverride("NeuroQuestion", false),
                    new Feature$NativeFeatureOverrideWithBooleanParam("NeuroQuestionSerpTransition", "enable_serp_transition"),
                    new Feature$NativeFeatureOverrideWithBooleanParam("NeuroQuestionStreaming", "streaming_api_enabled")
                );
                break;
            case 23:
                // In url_regexp, "\\/" becomes \/ in the pattern, which matches a plain slash, and
                // the trailing ".*" accepts any suffix after the base address.
                ConfigCore.params(this,
                    new Feature$StringParam("url", "https://summarizer.example/neuro"),
                    new Feature$StringParam("url_regexp", "https:\\/\\/summarizer\\.example\\/neuro.*"),
                    new Feature$StringParam("readability_blocklist_pattern", "https://summarizer.example/neuro"),
                    new Feature$BooleanParam("hide_tab_menu", true)
                );
                setNativeFeatureOverrides(
                    new ImageCaptioningFeatureOverride("NeuroSummarizer", false)
                );
                break;
            case 24:
                // This pattern ends in ".*$", which also accepts any suffix.
                // readability_blocklist_pattern holds the bare address without regex escaping.
                ConfigCore.params(this,
                    new Feature$StringParam("url", "https://neuro.translate.portal.example/translate-app/mobile/index.html"),
                    new Feature$StringParam("url_regexp", "https:\\/\\/neuro\\.translate\\.portal\\.example\\/translate-app\\/mobile\\/index\\.html.*$"),
                    new Feature$StringParam("readability_blocklist_pattern", "https://neuro.translate.portal.example/translate-app/mobile/index.html"),
                    new Feature$StringParam("file_chooser_element_id", "fileAttachmentInput")
                );
                setNativeFeatureOverrides(
                    new ImageCaptioningFeatureOverride("NeuroTranslator", false),
                    new ImageCaptioningFeatureOverride("NeuroTranslatorApi", false)
                );
                break;
            case 25:
                ConfigCore.params(this,
                    new Feature$BooleanParam("transparent_nav_bar", true),
                    new Feature$IntParam("default_album", -1),
                    new Feature$IntParam("default_dark_album", -1),
                    new Feature$StringParam("default_partner", "")
                );
                break;
            case 26:
                // Min and max pairs are declared for each text operation. Most maxima are 27000,
                // translate and summarize are capped at 10000, and the two prompt operations at
                // 5000. summarize is the only operation with a non-zero minimum, 300.
                setParams(
                    new Feature$IntParam("fix_min", 0),
                    new Feature$IntParam("fix_max", 27000),
                    new Feature$IntParam("improve_min", 0),
                    new Feature$IntParam("improve_max", 27000),
                    new Feature$IntParam("compress_min", 0),
                    new Feature$IntParam("compress_max", 27000),
                    new Feature$IntParam("translate_min", 0),
                    new Feature$IntParam("translate_max", 10000),
                    new Feature$IntParam("rephrase_min", 0),
                    new Feature$IntParam("rephrase_max", 27000),
                    new Feature$IntParam("simplify_min", 0),
                    new Feature$IntParam("simplify_max", 27000),
                    new Feature$IntParam("complexify_min", 0),
                    new Feature$IntParam("complexify_max", 27000),
                    new Feature$IntParam("formalize_min", 0),
                    new Feature$IntParam("formalize_max", 27000),
                    new Feature$IntParam("spokenify_min", 0),
                    new Feature$IntParam("spokenify_max", 27000),
                    new Feature$IntParam("prompt_gen_min", 0),
                    new Feature$IntParam("prompt_gen_max", 5000),
                    new Feature$IntParam("prompt_rewrite_min", 0),
                    new Feature$IntParam("prompt_rewrite_max", 5000),
                    new Feature$IntParam("summarize_min", 300),
                    new Feature$IntParam("summarize_max", 10000)
                );
                setNativeFeatureOverride("NeuroeditCountExactSymbols");
                break;
            case 27:
                setParams(
                    new Feature$IntParam("neuroedit_storage_limit_count", 500)
                );
                setNativeFeatureOverride("NeuroeditStorageLimit");
                break;
            case 28:
                // This variant registers no parameters, only the native override name.
                setNativeFeatureOverride("StandaloneNeuroEditorMirrorEditor");
                break;
            case 29:
                // editor_relevance_time is kept as the string "8d", not as a number.
                setParams(
                    new Feature$StringParam("editor_relevance_time", "8d"),
                    new Feature$BooleanParam("check_relevance_time", true)
                );
                setNativeFeatureOverride("NeurotoolsPrerender3");
                break;
            default:
                // Reached by variant 0 and by every value not listed above, so an unexpected
                // variant still gets a valid configuration under the default name.
                setParams(
                    new Feature$BooleanParam("modern_ui", true),
                    new Feature$BooleanParam("icon_ui_intent", true)
                );
                break;
        }
    }

    @Override
    public boolean canBeOverriddenByAllIdentifier() {
        // Only variant 18 refuses here. Every other variant defers to the parent's answer.
        switch (variant) {
            case 18: {
                return false;
            }
            default: {
                return super.canBeOverriddenByAllIdentifier();
            }
        }
    }

    @Override
    public boolean isEnabled() {
        // Variants 16, 18 and 21 replace the parent's check. All other variants use it unchanged.
        switch (variant) {
            case 16: {
                // For variant 16, the orchestrator's is_testing parameter is read only when the
                // parent check returns false. For example, parent false and is_testing true give
                // true, and parent false with is_testing unset gives the fallback false.
                boolean parentEnabled = super.isEnabled();
                if (!parentEnabled) {
                    parentEnabled = ConfigCore.getParam_gJ3kvFI(Features.ECOM_ORCHESTRATOR, "is_testing", false);
                }
                return parentEnabled;
            }
            case 18: {
                // Result is ignored: this feature is always enabled
                Config.isBrowser();
                // Variant 18 therefore reports enabled no matter what the parent configuration
                // says.
                return true;
            }
            case 21: {
                // Both conditions must hold. Because || short-circuits, super.isEnabled() is not
                // called at all when Features.STANDALONE_NEURO_EDITOR is disabled.
                if (!Features.STANDALONE_NEURO_EDITOR.isEnabled() || !super.isEnabled()) {
                    return false;
                }
                else {
                    return true;
                }
            }
            default: {
                return super.isEnabled();
            }
        }
    }

    public boolean isFeedbackEnabled() {
        // The && evaluates the URL check first, so an empty feedback_url returns false without
        // calling isEnabled. Otherwise the feature must be enabled before feedback_enabled is
        // read. For variant 8 defaults, the URL is non-empty and feedback_enabled is false, so the
        // result is false.
        return !ConfigCore.getParam_ErsxzFM(this, "feedback_url", "").isEmpty() && (isEnabled() ? getBooleanParamUnchecked("feedback_enabled") : false);
    }

    public boolean isFixLongTapMenuPositionEnabled() {
        // Reads the parameter directly with a fallback of false and does not consult isEnabled,
        // unlike showYtpUi and isFeedbackEnabled.
        return ConfigCore.getParam_gJ3kvFI(this, "fix_long_tap_menu_position", false);
    }

    public boolean getSummarizationHeaderRedesignEnabled() {
        // Like the previous getter, this does not check isEnabled. Variant 22 declares the
        // parameter with a default of true.
        return ConfigCore.getParam_gJ3kvFI(this, "summarization_header_redesign_enabled", false);
    }

    public boolean getUseSurroundingContext() {
        // This is true only when the source resolves to CONTEXT_SEARCH. Any other resolved value,
        // including NONE, gives false.
        return getSuggestSource() == ContextSearchFeature$Source.CONTEXT_SEARCH;
    }

    public ContextSearchFeature$Source getSuggestSource() {
        // Passes NONE as the fallback, together with the enum's full values() array, to turn the
        // stored string back into a constant.
        return ConfigCore.getEnumFromStringEnumParam_eHnfSfg(this, "content_suggests_source", ContextSearchFeature$Source.NONE, ContextSearchFeature$Source.values());
    }

    public boolean showYtpUi() {
        // Returns false whenever the feature is disabled and reads ytpui only when it is enabled.
        // Variant 4 declares ytpui with a default of true.
        return isEnabled() ? getBooleanParam("ytpui") : false;
    }
}
