/*
 * Defines a single feature class that stands for roughly thirty features, each picked by an
 * integer id. The id is mapped to a feature name passed to the superclass, and to one parameter
 * set registered in the constructor. Anything that is not 1 to 29 falls into the base "alice"
 * feature. isEnabled adds extra gating for ids 0 and 12 on top of the inherited check. The getters
 * read parameters by name, so each getter only finds a value on an instance whose id registered
 * that parameter.
 */
package com.yandex.browser.config;

import android.text.TextUtils;

/**
 * One instance configures one feature. Create it through the constructor with the id that selects
 * both the name and the parameter set.
 */
public final class Alice extends Feature {

    /**
     * Each array is the list of allowed values for a string-enum parameter built in the
     * constructor, and the default passed with it is one of the entries. For example, "counter"
     * defaults to "hard" from COUNTER_PROMO_VALUES, and "preset_name" defaults to "yandex3" from
     * PRESET_OPTIONS.
     */
    public static final String[] VINS_BACKENDS = {"production", "testing", "development", "experimental", "custom"};
    public static final String[] COUNTER_PROMO_VALUES = {"disabled", "normal", "hard"};
    public static final String[] PRESET_OPTIONS = {"yandex3", "news2games", "weather2games"};
    public static final String[] LAZY_SYNC_MODS = {"off", "if_required", "full"};
    public static final String[] CALLS_MODS = {"enabled", "disabled", "enabled"};
    public static final String[] RECOGNIZER_MODELS = {"messenger", "dialog-general"};
    public static final String[] DASHBOARD_STATE_OPTIONS = {"enabled", "disabled", "unknown", "disabled with setting"};
    public static final String[] SEARCH_STATE_OPTIONS = {"enabled", "disabled", "unknown"};
    public static final String[] DEFAULT_UI_VALUES = {"custom", "system"};
    public static final String[] VALUES_WIDGET_TYPE = {"2x1", "4x1"};
    public static final String[] WORD_TRANSLATION_TEXT_ALIGN_OPTIONS = {"left", "center", "right"};
    public static final String[] SEPARATE_THREAD_PRIORITIES = {"default", "lower", "higher"};
    public static final String[] MESSENGER_ENVIRONMENTS = {"production", "testing"};
    public static final String[] BASS_BACKENDS = {"production", "testing", "experimental", "custom"};
    // Selects which feature this instance configures.
    public final int classId;

    @Override
    public boolean isEnabled() {
        // Only ids 0 and 12 add conditions. Both combine them with AND, so they can turn the
        // inherited result off but never turn it on.
        switch (this.classId) {
            case 0:
                // This checks id 0 exactly. Another out-of-range id such as 30 also gets the
                // "alice" name and parameters, but it skips this check and uses the default
                // branch.
                return  !Config.isYandexAuto() && super.isEnabled();
            case 12:
                // Id 12 depends on another feature's state. If CORAL_ALICE is disabled, this
                // returns false even when the inherited check passes.
                return Features.CORAL_ALICE.isEnabled() && super.isEnabled();
            default:
                return super.isEnabled();
        }
    }

    /**
     * This method is static because the constructor calls it inside super(...), before classId is
     * assigned. Each case must stay paired with the same case number in the constructor's switch.
     */
    private static String getName(int id) {
        switch (id) {
            case 1:
                return "ad_hide_with_antishock";
            case 2:
                return "custom_dashboard_preset";
            case 3:
                return "mssngr_launch";
            case 4:
                return "notifications";
            case 5:
                return "portal_pushes";
            case 6:
                return "widgets_promo";
            case 7:
                return "word_translation";
            case 8:
                return "yats_native_library";
            case 9:
                return "weather_widget";
            case 10:
                return "accessibility";
            case 11:
                return "add_to_home_screen";
            case 12:
                return "ai_chat_alice";
            case 13:
                return "aitu_brand";
            case 14:
                return "alice_camera_in_omnibox";
            case 15:
                return "alice_contacts_sync";
            case 16:
                return "alice_history_errors";
            case 17:
                return "alice_history";
            case 18:
                return "alice_in_bro_suggest";
            case 19:
                return "alice_in_suggest";
            case 20:
                return "alice_language";
            case 21:
                return "alice_multiline_input";
            case 22:
                return "alice_network_configuration";
            case 23:
                return "alice_ng";
            case 24:
                return "alice_page_chat_context";
            case 25:
                return "alice_prerender";
            case 26:
                return "alice_pro";
            case 27:
                return "alice_pro_model";
            case 28:
                return "alice_proxy";
            case 29:
                return "alice_reader";
            // Id 0, negative ids and any id above 29 all land here. The constructor's default
            // branch handles the same set, so these ids share the "alice" name and its backend
            // parameters.
            default:
                return "alice";
        }
    }

    /**
     * The switch registers exactly one parameter set and returns right away. Adding a feature
     * means adding a case here and a matching name in getName.
     */
    public Alice(int classId0) {
        super(getName(classId0));
        this.classId = classId0;
        // Some cases call setParams, and others pass this instance to ConfigCore.params. Both
        // forms receive the whole parameter list in one call.
        switch (classId0) {
            case 1:
                // The "counter" parameter only accepts values from COUNTER_PROMO_VALUES. Its
                // default "hard" is the last of that array's three entries.
                setParams(new Feature$BooleanParam("inject_css", true), new Feature$DoubleParam("report_blocked_css_rate", 1.0d), new Feature$DoubleParam("report_blocked_url_rate", 1.0d), new Feature$DoubleParam("performance_measurement_rate", 1.0d), new Feature$IntParam("stat_resource_max_count", 30), new Feature$BooleanParam("snackbar", true), new Feature$BooleanParam("show_div_menu_item", false), new Feature$StringEnumParam("counter", "hard", COUNTER_PROMO_VALUES));
                return;
            case 2:
                setParams(new Feature$StringEnumParam("preset_name", "yandex3", PRESET_OPTIONS));
                return;
            case 3:
                // The string-enum parameters here take their allowed values from LAZY_SYNC_MODS,
                // CALLS_MODS and RECOGNIZER_MODELS. The "messenger_search_ranking" parameter
                // defaults to an empty string.
                setParams(new Feature$BooleanParam("messenger_new_icon", true), new Feature$StringEnumParam("lazy_sync_mode", "if_required", LAZY_SYNC_MODS), new Feature$StringEnumParam("calls", "disabled", CALLS_MODS), new Feature$StringEnumParam("voice_recognizer_model", "messenger", RECOGNIZER_MODELS), new Feature$StringParam("messenger_search_ranking", ""));
                return;
            case 4:
                setParams(new Feature$StringEnumParam("dashboard_notification", "unknown", DASHBOARD_STATE_OPTIONS), new Feature$StringEnumParam("search_notification", "unknown", SEARCH_STATE_OPTIONS));
                return;
            case 5:
                // "theme_tag_add" defaults to the four-character text "null", not a null
                // reference. getThemeTagAdd returns that same text when no allowed value is set.
                setParams(new Feature$StringParam("theme_tag_add", "null"), new Feature$BooleanParam("show_topics_settings", false), new Feature$StringEnumParam("default_ui", "custom", DEFAULT_UI_VALUES));
                return;
            case 6:
                // "vendors" holds a list in one string with entries separated by semicolons. Code
                // that reads it must split on ';' itself.
                setParams(new Feature$IntParam("cold_starts_count_to_show", 5), new Feature$BooleanParam("show_popup", false), new Feature$StringEnumParam("widget_type", "4x1", VALUES_WIDGET_TYPE), new Feature$StringParam("vendors", "xiaomi;zte;oppo;vivo;asus;meizu;nokia;lg"), new Feature$BooleanParam("show_manual", false));
                return;
            case 7:
                setParams(new Feature$IntParam("text_size", 14), new Feature$StringEnumParam("text_align", "left", WORD_TRANSLATION_TEXT_ALIGN_OPTIONS));
                return;
            case 8:
                setParams(new Feature$BooleanParam("separate_thread", false), new Feature$StringEnumParam("separate_thread_priority", "higher", SEPARATE_THREAD_PRIORITIES), new Feature$BooleanParam("start_load_after_first_frame", true), new Feature$BooleanParam("bootstrap_priority_of_ui_callbacks", true));
                return;
            case 9:
                setParams(new Feature$StringParam("backgroundBaseUrl", "https://yastatic.net/weather/i/pp/widgets/x2/"));
                return;
            case 10:
                // The delays and timeouts here are int values in milliseconds, as their "_ms"
                // suffixes state. For example, gain_focus_delay_ms is 50.
                ConfigCore.params(this, new Feature$BooleanParam("enable_feature_everywhere", false), new Feature$StringParam("accessibility_service_list", "com.google.android.marvin.talkback.TalkBackService,com.samsung.android.marvin.talkback.TalkBackService,com.samsung.android.app.talkback.TalkBackService"), new Feature$BooleanParam("second_stage", true), new Feature$IntParam("update_tree_view_timeout_ms", 500), new Feature$IntParam("check_tts_delay_ms", 300), new Feature$IntParam("check_tts_timeout_ms", 100), new Feature$IntParam("gain_focus_delay_ms", 50));
                return;
            case 11:
                setParams(new Feature$BooleanParam("show_badge", false));
                // The second override binds a native feature to the "show_badge" parameter by
                // name. That name must match the BooleanParam registered just above, or the
                // binding points at no parameter.
                setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("a2hs", false), new Feature$NativeFeatureOverrideWithBooleanParam("InstallableAmbientBadgeInfoBar", "show_badge"));
                return;
            case 12:
                // All ten flags here are boolean. The extra CORAL_ALICE gating in isEnabled
                // applies to this set.
                ConfigCore.params(this, new Feature$BooleanParam("cloud_settings_enabled", false), new Feature$BooleanParam("spotter_opens_cloud", true), new Feature$BooleanParam("assistant_opens_cloud", true), new Feature$BooleanParam("coral_icon_on_ntp", false), new Feature$BooleanParam("coral_icon_on_tab", false), new Feature$BooleanParam("promo_onboarding", false), new Feature$BooleanParam("microphone_opens_cloud", false), new Feature$BooleanParam("short_cloud", false), new Feature$BooleanParam("disable_earcon", false), new Feature$BooleanParam("extend_short_cloud", false));
                return;
            case 13:
                setParams(new Feature$StringParam("aitu_login_url", "https://passport.aitu.io/"));
                return;
            case 14:
                setParams(new Feature$BooleanParam("new_camera_icon", false), new Feature$BooleanParam("new_camera_text", true));
                return;
            case 15:
                ConfigCore.params(this, new Feature$StringParam("contacts_sync_url", "https://rpc.alice.yandex.net/contact_book/"), new Feature$StringParam("upload_contacts_path", "upload_contacts"), new Feature$BooleanParam("enable_list_contacts", false));
                return;
            case 16:
                ConfigCore.params(this, new Feature$BooleanParam("show_in_history", true));
                return;
            case 17:
                ConfigCore.params(this, new Feature$StringParam("history_url", "https://rpc.alice.yandex.ru/dialog/"));
                return;
            case 18:
                // The appearance parameter is built from the enum. Its default, DEFAULT, must be
                // one of AliceSuggestAppearance.values(). "alice_history_rerequests_interval" is a
                // string with its unit written in it ("60ms"), not an int.
                setParams(new Feature$BooleanParam("show_search_hints", true), new Feature$BooleanParam("decorate_url_with_utm", true), new Feature$StringParam("debug_forced_awyt_hint", ""), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("alice_suggest_appearance", AliceInBroSuggestFeature$AliceSuggestAppearance.DEFAULT, AliceInBroSuggestFeature$AliceSuggestAppearance.values()), new Feature$BooleanParam("alice_server_awyt_enabled", true), new Feature$BooleanParam("optional_server_awyt", true), new Feature$IntParam("alice_awyt_priority", 1), new Feature$BooleanParam("alice_awyt_ethics_enable", true), new Feature$BooleanParam("should_create_local_awyt", false), new Feature$BooleanParam("alice_server_history_enabled", false), new Feature$BooleanParam("deletable_alice_server_history_enabled", false), new Feature$BooleanParam("should_filter_alice_history", true), new Feature$BooleanParam("alice_history_allow_rerequests", false), new Feature$StringParam("alice_history_rerequests_interval", "60ms"), new Feature$BooleanParam("alice_history_show_results_async", false), new Feature$BooleanParam("alice_server_suggest_enabled", false));
                // The override is set after setParams, so the parameters already exist when it is
                // attached.
                setNativeFeatureOverride("EnableAliceInSuggest");
                return;
            case 19:
                // The "position" and "subtitle_type" enum parameters default to AFTER_WORDS and
                // SECOND. Both "min_words_count" and "max_length" default to -1.
                setParams(ConfigCore.stringEnumParamFromEnum_W_Hlc8w("position", AliceInSuggestFeature$SuggestPosition.AFTER_WORDS, AliceInSuggestFeature$SuggestPosition.values()), new Feature$IntParam("min_words_count", -1), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("subtitle_type", AliceInSuggestFeature$AwytSubtitleType.SECOND, AliceInSuggestFeature$AwytSubtitleType.values()), new Feature$BooleanParam("tooltip_enabled", false), new Feature$BooleanParam("colored_icon", false), new Feature$BooleanParam("filled_icon", false), new Feature$IntParam("max_length", -1));
                return;
            case 20:
                ConfigCore.params(this, new Feature$StringParam("supported_languages", "ru-RU"), new Feature$StringParam("force_alice_language", ""), new Feature$BooleanParam("change_language_in_settings", true));
                return;
            case 21:
                ConfigCore.params(this, new Feature$IntParam("portrait_max_lines", 9), new Feature$IntParam("landscape_max_lines", 2));
                return;
            case 22:
                ConfigCore.params(this, new Feature$IntParam("timeout", 7));
                return;
            case 23:
                // "wait_for_loaded_directive_timeout_ms" is 20000, which is 20 seconds.
                // "max_bottom_sheet_top_offset_percent" is a percentage, here 52.
                ConfigCore.params(this, new Feature$StringParam("url", "https://alice.yandex.ru/"), new Feature$IntParam("max_bottom_sheet_top_offset_percent", 52), new Feature$BooleanParam("save_last_alice_url_in_tab", true), new Feature$IntParam("hide_bottom_sheet_timeout_ms", 1200), new Feature$IntParam("wait_for_loaded_directive_timeout_ms", 20000), new Feature$IntParam("max_consumed_bottom_sheet_hiding_backs", 3));
                setNativeFeatureOverride("AliceNg");
                return;
            case 24:
                ConfigCore.params(this, new Feature$BooleanParam("enable_scenario_capability", true), new Feature$BooleanParam("enable_tab_content_capability", true), new Feature$BooleanParam("enable_best_price_capability", true), new Feature$BooleanParam("append_user_info_to_url", true), new Feature$BooleanParam("call_prerender_activation_api", true), new Feature$BooleanParam("api", true), new Feature$BooleanParam("enable_preferences_capability", false));
                setNativeFeatureOverride("AlicePageChat");
                return;
            case 25:
                // "min_engagement_score" defaults to 0, and "check_engagement_score" defaults to
                // false.
                ConfigCore.params(this, new Feature$StringParam("prerender_url", "https://alice.yandex.ru/?prerender=abro"), new Feature$BooleanParam("enable_metrica", false), new Feature$IntParam("cache_lifetime_ms", 900000), new Feature$BooleanParam("use_prerender3", false), new Feature$BooleanParam("call_prerender_activation_api", true), new Feature$BooleanParam("use_prerender_for_tab", false), new Feature$BooleanParam("use_prerender_for_web_bottomsheet", false), new Feature$BooleanParam("use_prerender_predraw", true), new Feature$BooleanParam("check_engagement_score", false), new Feature$IntParam("min_engagement_score", 0));
                setNativeFeatureOverride("AlicePrerender");
                return;
            case 26:
                // The timeout expression evaluates to 86,400,000 ms, which is one day. That fits
                // within int's maximum of about 2.147 billion.
                ConfigCore.params(this, new Feature$IntParam("requests_timeouts", 24*60*60*1000), new Feature$StringParam("alice_pro_api_url", "https://rpc.alice.yandex.ru/get_alice_state"), new Feature$BooleanParam("support_alice_pro_promo", true));
                return;
            case 27:
                ConfigCore.params(this, new Feature$StringParam("model_name", "YandexGPT 5 Pro"));
                return;
            case 28:
                // "url" defaults to an empty string. Unlike id 23, which also registers "url",
                // this case sets no non-empty default.
                setParams(new Feature$StringParam("url", ""));
                return;
            case 29:
                // The fab timings are doubles, while the two education counters are ints (4 and
                // 2). "favicon_host_template" contains one %s placeholder.
                setParams(new Feature$BooleanParam("fab_enabled", false), new Feature$DoubleParam("fab_show_timeout", 0.25), new Feature$DoubleParam("fab_hide_timeout", 3.0), new Feature$DoubleParam("fab_fade_duration", 0.1), new Feature$DoubleParam("fab_collapse_timeout", 4.0), new Feature$IntParam("fab_education_ignore", 4), new Feature$IntParam("fab_education_click", 2), new Feature$BooleanParam("fab_show_on_scroll_down", false), new Feature$StringParam("favicon_host_template", "favicon://?url=%s"), new Feature$BooleanParam("initialize_with_animation", true), new Feature$BooleanParam("always_show_on_play_pause", false));
                return;
            default:
                // Only this set uses the VINS_BACKENDS, BASS_BACKENDS and MESSENGER_ENVIRONMENTS
                // lists. The "_custom" strings start empty, alongside the "custom" entries in the
                // backend lists.
                setParams(new Feature$StringEnumParam("vins_backend", "production", VINS_BACKENDS), new Feature$StringEnumParam("bass_backend", "production", BASS_BACKENDS), new Feature$StringEnumParam("messenger_environment", "production", MESSENGER_ENVIRONMENTS), new Feature$StringParam("vins_backend_custom", ""), new Feature$IntParam("geo_cache_lifetime_ms", 30000), new Feature$StringParam("bass_backend_custom", ""), new Feature$StringParam("server_experiments", "multi_tabs,hw_onboarding_enable_greetings"));
                return;
        }
    }

    /**
     * Only id 24 registers this parameter, and it registers it with true. This call passes false,
     * so on other ids the value comes from whatever the lookup returns with false.
     */
    public boolean isScenarioCapabilityEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "enable_scenario_capability", false);
    }

    /**
     * Only id 19 registers "tooltip_enabled", with the default false.
     */
    public boolean isTooltipEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "tooltip_enabled", false);
    }

    /**
     * Only two tag values pass through. Every other case returns the text "null": a disabled
     * feature, the registered default "null", any other string, or a null from getStringParam
     * (TextUtils.equals accepts null).
     */
    public String getThemeTagAdd() {
        if (isEnabled()) {
            String value = getStringParam("theme_tag_add");
            // Example: an enabled feature with "assist_all_push_on" returns it unchanged. The
            // value "assist_other" falls through and returns "null".
            if (TextUtils.equals(value, "assist_all_push_off") || TextUtils.equals(value, "assist_all_push_on")) {
                return value;
            }
        }
        return "null";
    }

    /**
     * If the feature is disabled, this returns false without reading the parameter, even if
     * "show_topics_settings" is true. Only id 5 registers that parameter.
     */
    public boolean isShowTopics() {
        if (isEnabled()) {
            return getBooleanParam("show_topics_settings");
        }
        return false;
    }

    /**
     * Only id 10 registers "second_stage", and it registers it with true. This call passes false.
     */
    public boolean getSecondStage() {
        return ConfigCore.getParam_gJ3kvFI(this, "second_stage", false);
    }

    /**
     * Only id 12 registers "promo_onboarding", and its registered default is false.
     */
    public boolean getPromoOnboarding() {
        return ConfigCore.getParam_gJ3kvFI(this, "promo_onboarding", false);
    }

    /**
     * Only id 12 registers cloud_settings_enabled.
     */
    public boolean getCloudSettingsEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "cloud_settings_enabled", false);
    }
}
