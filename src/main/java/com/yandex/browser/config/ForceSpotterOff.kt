/*
 * Describes one of thirty named configuration features, chosen by an integer variant. The
 * secondary constructor maps the variant to a feature name and passes it to Feature. It then
 * registers that feature's typed params with their defaults and, for some variants, native feature
 * overrides. Any variant outside 1 to 29 falls back to force_spotter_off with two boolean params.
 * The accessors below read params back by key through ConfigCore.getParam, so each one only finds
 * the keys that the chosen variant registered; the country helpers, for instance, use keys that
 * only variant 22 registers.
 */
package com.yandex.browser.config

import com.yandex.browser.config.`Feature$BooleanParam` as BooleanParam
import com.yandex.browser.config.`Feature$IntParam` as IntParam
import com.yandex.browser.config.`Feature$NativeFeatureOverrideWithBooleanParam` as NativeFeatureOverrideWithBooleanParam
import com.yandex.browser.config.`Feature$StringParam` as StringParam

/**
 * The primary constructor is private, so code outside this class can only build an instance
 * through the variant constructor, which also registers the params.
 */
class ForceSpotterOff private constructor(name: String) : Feature(name) {
    // The variant picks which feature this instance describes; its params are registered afterwards.
    constructor(variant: Int) : this(
        when (variant) {
            1 -> "field_tracing"
            2 -> "flex_bottom_sheet"
            3 -> "flex_ntp_div_view_caching"
            4 -> "flex_profile"
            5 -> "flex_single_component"
            6 -> "flexible_experiments_loading"
            7 -> "force_autofill_predictions"
            8 -> "force_dark_mode_on_sites"
            9 -> "geo_settings"
            10 -> "gpu_startup_tweaks"
            11 -> "hide_collapsed_bottom_control"
            12 -> "history_of_searches"
            13 -> "history_search"
            14 -> "http_protect"
            15 -> "image_cache_params"
            16 -> "image_search"
            17 -> "image_translator"
            18 -> "import_google"
            19 -> "in_app_metrica_pushes"
            20 -> "in_app_update_google"
            21 -> "in_app_update_rustore"
            22 -> "international_app"
            23 -> "international_summarization"
            24 -> "island_bottom_bar"
            25 -> "large_alice_bottom_bar_button"
            26 -> "long_frames_monitor"
            27 -> "long_tap_selection_to_alice"
            28 -> "market_popup_from_external_caller"
            29 -> "mediascope_tracking"
            else -> "force_spotter_off"
        }
    ) {
        // Runs after Feature(name) has been built with the name picked above. The branch numbers
        // here must stay in step with that name mapping, or a feature would end up with another
        // feature's params.
        when (variant) {
            1 -> {
                // Variant 1 registers five params, then sets the native override named
                // FieldTracing.
                ConfigCore.params(
                    this,
                    StringParam("config", ""),
                    BooleanParam("startup", false),
                    IntParam("max_build_age_days", 90),
                    IntParam("java_profiler_buffer_size_kb", 2000),
                    IntParam("java_profiler_interval_us", 5000)
                )
                setNativeFeatureOverride("FieldTracing")
            }
            2 -> {
                ConfigCore.params(
                    this,
                    StringParam("path", "portal/searchapp/bottom_sheet")
                )
            }
            3 -> {
                ConfigCore.params(
                    this,
                    IntParam("max_type_count", 15),
                    IntParam("max_view_count_per_type", 25)
                )
            }
            4 -> {
                ConfigCore.params(
                    this,
                    StringParam("path", "portal/searchapp/profile")
                )
            }
            5 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("use_nested_response", false)
                )
            }
            6 -> {
                // The four obsolescence defaults are 300000 ms (5 minutes), 18000000 ms (5 hours),
                // 60000 ms (1 minute) and 3600000 ms (1 hour).
                ConfigCore.params(
                    this,
                    IntParam("obsolescence_time_on_native_loaded_request_ms", 300000),
                    IntParam("obsolescence_time_for_scheduled_request_ms", 18000000),
                    BooleanParam("on_bring_to_foreground_loading_enabled", true),
                    IntParam("obsolescence_time_for_first_on_foreground_request_ms", 60000),
                    IntParam("obsolescence_time_for_on_foreground_request_ms", 3600000)
                )
            }
            7 -> {
                ConfigCore.params(
                    this,
                    IntParam("force_unknown", 0),
                    IntParam("force_specified", 0),
                    StringParam("specified_group", "all")
                )
                // As in variants 1 and 18, the native override is set after the params are
                // registered.
                setNativeFeatureOverride("ForceAutofillPredictions")
            }
            8 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("default_setting", false),
                    BooleanParam("disable_switching", true),
                    BooleanParam("reload", false)
                )
            }
            9 -> {
                ConfigCore.params(
                    this,
                    StringParam("force_auto_detected_country_code", ""),
                    StringParam("forbid_override_country_codes", ""),
                    IntParam("force_auto_detected_region_id", 0),
                    StringParam("force_auto_detected_region_name", "")
                )
            }
            10 -> {
                // Unlike variants 1, 7 and 18, this branch sets the native override before it
                // registers the params.
                setNativeFeatureOverride("GpuStartupTweaks")
                ConfigCore.params(
                    this,
                    IntParam("AdditionalGpuStartupTimeoutLeewaySecs", 60)
                )
            }
            11 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("on_serp", false),
                    BooleanParam("everywhere_except_serp", false)
                )
            }
            12 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("nav_in_suggest", true),
                    BooleanParam("group_searches", true)
                )
            }
            13 -> {
                ConfigCore.params(
                    this,
                    IntParam("search_debounce_ms", 300),
                    BooleanParam("show_time", true)
                )
            }
            14 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("clickable_icon", false),
                    BooleanParam("show_https_icon", true)
                )
            }
            15 -> {
                ConfigCore.params(
                    this,
                    IntParam("disk_size_kb", 20480)
                )
            }
            16 -> {
                // Variant 16 registers through setParams rather than ConfigCore.params. The
                // translate-mode key registered here is the one read by isTranslateModeEnabled.
                setParams(
                    BooleanParam("image_search_translate_mode_enabled", true),
                    BooleanParam("image_search_doc_scanner_mode_enabled", true)
                )
            }
            17 -> {
                ConfigCore.params(
                    this,
                    IntParam("max_promo_show_count", 3),
                    BooleanParam("auto_translate", true)
                )
                // The second override refers by key to the auto_translate param registered just
                // above. The first one carries the name ImageTranslator with a false argument.
                setNativeFeatureOverrides(
                    ImageCaptioningFeatureOverride("ImageTranslator", false),
                    NativeFeatureOverrideWithBooleanParam(
                        "auto_translate",
                        "auto_translate"
                    )
                )
            }
            18 -> {
                setParams(
                    IntParam("auth_debounce_time_ms", 5000),
                    IntParam("snackbar_show_time_ms", 5000),
                    BooleanParam("show_auth_requested_dialog", false),
                    IntParam("success_state_expire_time_ms", 3600000),
                    IntParam("succeed_banner_shows_number", 1),
                    IntParam("failed_banner_shows_number", 3)
                )
                setNativeFeatureOverride("GoogleImport")
            }
            19 -> {
                // In the Kotlin literal the doubled backslash becomes a single one, so the regex
                // matches a literal dot in the host.
                ConfigCore.params(
                    this,
                    IntParam("show_notification_cooldown_ms", 180000),
                    IntParam("push_ttl_days", 3),
                    IntParam("max_push_queue_size", 15),
                    IntParam("max_push_shows_per_day", 5),
                    BooleanParam("permission_required", false),
                    IntParam("show_duration", 5),
                    BooleanParam("forbidden_in_incognito", true),
                    StringParam("favorites_button_tag", "morda_header_favs_button_state"),
                    StringParam("favs_url_regex", "^https?://portal\\.example/favs")
                )
            }
            20 -> {
                // update_type is a string enum param built from the UpdateType enum, with FLEXIBLE
                // as its default and all enum values as the allowed set. Variant 21 registers the
                // same keys and defaults against its own UpdateType enum.
                ConfigCore.params(
                    this,
                    ConfigCore.stringEnumParamFromEnum(
                        "update_type",
                        `InAppUpdateFeatureGoogle$UpdateType`.FLEXIBLE,
                        `InAppUpdateFeatureGoogle$UpdateType`.values()
                    ),
                    IntParam("fail_timeout", 720),
                    IntParam("update_timeout", 336),
                    IntParam("pop_up_show_timeout", 120)
                )
            }
            21 -> {
                ConfigCore.params(
                    this,
                    ConfigCore.stringEnumParamFromEnum(
                        "update_type",
                        `InAppUpdateFeatureRuStore$UpdateType`.FLEXIBLE,
                        `InAppUpdateFeatureRuStore$UpdateType`.values()
                    ),
                    IntParam("fail_timeout", 720),
                    IntParam("update_timeout", 336),
                    IntParam("pop_up_show_timeout", 120)
                )
            }
            22 -> {
                // The hide_* and voice_assistant_off values are read through countries_FT4LJmA. A
                // value of "default" there stands for the space-separated list in
                // default_countries, so by default each of these resolves to ID, PH and TR.
                ConfigCore.params(
                    this,
                    StringParam("default_countries", "ID PH TR"),
                    StringParam("hide_welcome", "default"),
                    StringParam("hide_zen_feed_preferences", "default"),
                    StringParam("hide_zen_feed", "default"),
                    StringParam("voice_assistant_off", "default"),
                    StringParam("hide_smart_camera", "default"),
                    StringParam("hide_image_search", "default"),
                    StringParam("hide_messenger", "default"),
                    StringParam("hide_books", "default")
                )
            }
            23 -> {
                ConfigCore.params(
                    this,
                    StringParam("languages_with_sharing", "ru"),
                    BooleanParam("available_for_articles", true),
                    BooleanParam("available_for_videos", true),
                    StringParam("available_languages", "en|tr|kz|ru")
                )
            }
            24 -> {
                // tooltip_closable is read back by tooltipClosable. The restore mode is a string
                // enum param whose default is RESET.
                ConfigCore.params(
                    this,
                    BooleanParam("has_island_border", false),
                    BooleanParam("new_folder_bottom_sheet_enabled", false),
                    BooleanParam("tooltip_closable", false),
                    BooleanParam("keep_morda_state", false),
                    ConfigCore.stringEnumParamFromEnum(
                        "morda_screen_restore_mode",
                        `IslandBottomBarFeature$MordaScreenRestoreMode`.RESET,
                        `IslandBottomBarFeature$MordaScreenRestoreMode`.values()
                    ),
                    BooleanParam("show_on_morda_return", false)
                )
            }
            25 -> {
                ConfigCore.params(
                    this,
                    ConfigCore.stringEnumParamFromEnum(
                        "button_style",
                        `LargeAliceBottomBarButtonFeature$ButtonStyle`.GRAY,
                        `LargeAliceBottomBarButtonFeature$ButtonStyle`.values()
                    )
                )
            }
            26 -> {
                setParams(
                    IntParam("log_frame_duration_threshold_ms", 1000)
                )
            }
            27 -> {
                setParams(
                    IntParam("words_count_to_alice", 3)
                )
            }
            28 -> {
                setParams(
                    StringParam("whitelist", "default")
                )
            }
            29 -> {
                setParams(
                    BooleanParam("log_mediascope_app", false)
                )
            }
            else -> {
                // Fallback for every unlisted variant, which also covers the force_spotter_off
                // name chosen above.
                setParams(
                    BooleanParam("in_settings", false),
                    BooleanParam("on_tabs", true)
                )
            }
        }
    }

    /**
     * Reads paramName as a string, with "" as the fallback. If the value is exactly "default", it
     * reads default_countries instead. The result is split on single spaces. Example:
     * hide_smart_camera left at "default" gives default_countries "ID PH TR", which yields [ID,
     * PH, TR]. An explicit value "RU KZ" yields [RU, KZ].
     */
    fun countries_FT4LJmA(paramName: String): List<String> {
        val param: String = ConfigCore.getParam(this, paramName, "")
        return (if ((param == "default")) ConfigCore.getParam(
            this,
            "default_countries",
            ""
        ) else param).split(' ')
    }

    /**
     * Falls back to false when the key has no value. Only variant 24 registers tooltip_closable.
     */
    val tooltipClosable: Boolean
        get() = ConfigCore.getParam(this, "tooltip_closable", false)

    /**
     * Requires the feature to be enabled and the current country code to be in the
     * hide_smart_camera list. With the defaults, a country code of "TR" gives true and "RU" gives
     * false.
     */
    fun isHideSmartCamera(): Boolean {
        return isEnabled && countries_FT4LJmA("hide_smart_camera").contains(
            ConfigCore.getCountryCode()
        )
    }

    /**
     * Evaluated left to right and short-circuits. The feature must be enabled, and the country
     * must be in the hide_image_search list. Then either this feature hides the smart camera for
     * that country, or the SMART_CAMERA feature is disabled.
     */
    fun isHideSmartCameraAndImageSearch(): Boolean {
        return (isEnabled
                && countries_FT4LJmA("hide_image_search").contains(ConfigCore.getCountryCode())
                && (isHideSmartCamera() || Features.SMART_CAMERA.isDisabled))
    }

    /**
     * Unlike the country helpers, this does not check isEnabled. It returns the param value, or
     * false as the fallback.
     */
    fun isTranslateModeEnabled(): Boolean {
        return ConfigCore.getParam(this, "image_search_translate_mode_enabled", false)
    }
}
