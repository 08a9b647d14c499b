/*
 * Builds feature configurations from one numeric id: the numeric constructor picks a config name
 * through featureName in the companion and registers that feature's default parameters, and for
 * some ids native overrides too. The three-string constructor builds id 14 from a name, URL
 * pattern and color string supplied by the caller. The stored classId then steers later behaviour:
 * isEnabled and canBeOverriddenByAllIdentifier single out id 27. The typed getters read parameter
 * values back through ConfigCore, passing false as the fallback. paramToBorders turns a
 * comma-separated border string, such as those in id 4's parameters, into a checked list of longs.
 */
package com.yandex.browser.config

import com.yandex.browser.config.`Feature$BooleanParam` as BooleanParam
import com.yandex.browser.config.`Feature$DoubleParam` as DoubleParam
import com.yandex.browser.config.`Feature$IntParam` as IntParam
import com.yandex.browser.config.`Feature$NativeFeatureOverrideWithBooleanParam` as NativeFeatureOverrideWithBooleanParam
import com.yandex.browser.config.`Feature$StringParam` as StringParam

import androidx.room.util.assertsAreIgnored

/**
 * Extends Feature; each instance fixes its classId at construction, and the id cannot change
 * afterwards because the field is a val.
 */
class NightMode : Feature {

    /**
     * This is the only constructor that takes the feature name from the caller; apart from
     * url_regexp and force_color_string, its parameter set is fixed.
     */
    constructor(name: String, urlRegexp: String, forceColorString: String) : super(name) {
        // Id 14 has no companion constant; passing 14 to the numeric constructor instead yields
        // the name night_mode and falls to the else branch's single testing_toast parameter.
        this.classId = 14
        setParams(
            StringParam("url_regexp", urlRegexp),
            BooleanParam("hide_omnibox", true),
            StringParam("force_color_string", forceColorString),
            BooleanParam("controls_animation", true),
            BooleanParam("animation_with_stubs", true),
            BooleanParam("special_coloring_enabled", false),
        )
    }

    /**
     * featureName runs before the body because the superclass call must come first, so the name
     * and the parameter set below are both chosen from the same id.
     */
    constructor(classId: Int) : super(featureName(classId)) {
        this.classId = classId
        // Each branch registers default values. Ids without a branch (14, 0, negatives and
        // anything above 29) get only testing_toast from else.
        when (classId) {
            1 -> setParams(IntParam("report_delay", 5000), BooleanParam("add_timestamp", true))
            // update_period_ms is 1000 * 60 * 60 * 24 = 86,400,000, which is one day in
            // milliseconds.
            2 -> ConfigCore.params(this,
                                   StringParam("base_url",
                                               "https://api.browser.yandex.net/autoupdate/get-updates"),
                                   BooleanParam("scheduling", false),
                                   IntParam("update_period_ms", (1000 * 60 * 60 * 24)),
                                   StringParam("debug_apk_url", ""),
                                   IntParam("debug_apk_version_code", 0),
                                   BooleanParam("use_direct_link", false),
                                   IntParam("direct_link_version_code", 0),
                                   StringParam("direct_link_version_name", ""))
            3 -> setParams(BooleanParam("enable_logging", false),
                           BooleanParam("enable_debug_error_indicator", false),
                           StringParam("ad_request_configuration_parameters", ""))
            // The six *_weight defaults sum to 0.2 + 0.3 + 0.0 + 0.3 + 0.0 + 0.2 = 1.0.
            // scores_borders and interaction_to_next_paint_borders_ms each hold seven values,
            // matching borders_num 7, so paramToBorders can accept them: the first descends and
            // passes only with direction 1, the second ascends and passes only with direction 2.
            4 -> setParams(
                IntParam("min_long_task_ms", 50),
                IntParam("min_interactive_window_ms", 3_000),
                IntParam("borders_num", 7),
                DoubleParam("first_frame_drawn_weight", 0.2),
                DoubleParam("first_content_shown_weight", 0.3),
                DoubleParam("total_blocking_time_weight", 0.0),
                DoubleParam("time_to_interactive_weight", 0.3),
                DoubleParam("first_input_delay_weight", 0.0),
                DoubleParam("interaction_to_next_paint_weight", 0.2),
                StringParam("scores_borders", "100, 95, 85, 70, 50, 25, 0"),
                StringParam("interaction_to_next_paint_borders_ms", "0, 50, 125, 200, 500, 1000, 2000"),
                StringParam("optional_metrics", "FirstInputDelay,InteractionToNextPaint"),
                IntParam("wait_optional_metrics_timeout_ms", 30_000),
                IntParam("first_input_delay_send_delay_ms", 2_000),
                DoubleParam("warm_start_norm_coefficient", 0.0),
                DoubleParam("warm_start_norm_base", 0.0),
                BooleanParam("fix_late_long_tasks", true),
                BooleanParam("choreographer_long_task_monitor", false),
                BooleanParam("responsiveness_tracking", true),
                IntParam("responsiveness_observation_interval_ms", 15_000),
                BooleanParam("overall_responsiveness_observation", true),
                IntParam("responsiveness_latency_threshold_ms", 0),
            )
            // Ids 5, 16, 22, 25 and 29 register parameters and then one native feature name
            // through setNativeFeatureOverride; ids 18 and 28 pass override objects to
            // setNativeFeatureOverrides instead.
            5 -> {
                setParams(StringParam("ajax_query_param", "ajax"),
                          IntParam("ajax_monitor_search_depth", 2))
                setNativeFeatureOverride("MonitorAjaxRequestsAdsCounters")
            }
            6 -> {
                ConfigCore.params(this,
                                  BooleanParam(
                                      "config_install_update_date_query_params",
                                      true))
            }
            7 -> setParams(IntParam("unused_ads_min_threshold", 0),
                           BooleanParam("banner_enabled", true))
            8 -> setParams(IntParam("app_launch_count_for_open_dialog", 1),
                           IntParam("delay_before_open_dialog", 1))
            9 -> setParams(StringParam("payload", "flex_bb_flex_edge_2_edge"),
                           BooleanParam("show_old_cache", false),
                           BooleanParam("show_old_palette_cache", true))
            10 -> ConfigCore.params(
                this,
                BooleanParam("send_active_mode_to_morda", true),
                BooleanParam("search_url_rewriting", true),
                BooleanParam("keep_shopping_vertical", false),
                BooleanParam("reset_active_mode_on_activation_with_suggest", true))
            11 -> setParams(BooleanParam("region_id", true),
                            BooleanParam("auth_token", true),
                            BooleanParam("home_host", true),
                            BooleanParam("dialog_onboarding_shows_count", false),
                            BooleanParam("location_permission", true))
            // welcome_delay_minutes 1,440 equals 24 hours. stories_enabled, registered here with
            // default true, is the key getStoriesEnabled reads.
            12 -> setParams(BooleanParam("stories_enabled", true),
                            IntParam("welcome_delay_minutes", 1_440))
            13 -> setParams(BooleanParam("preserve_intent", true),
                            IntParam("restart_delay", 1_000),
                            BooleanParam("prevent_sessionness", true))
            15 -> setParams(BooleanParam("should_show_in_nav_panel", true))
            16 -> {
                ConfigCore.params(
                    this,
                    IntParam("quantum_ms", 16),
                    BooleanParam("only_on_ntp", false),
                )
                setNativeFeatureOverride("NativeUiQueueQuota")
            }
            17 -> ConfigCore.params(
                this,
                BooleanParam("neuro_instruments_enabled", true),
                BooleanParam("neuro_instruments_enabled_in_settings_by_default", false),
            )
            // The override object pairs a native feature name with redesign_infobars, the same key
            // registered just below with default true and read by allowInfoBarsRedesign.
            18 -> {
                setNativeFeatureOverrides(
                    NativeFeatureOverrideWithBooleanParam(
                        "IsNeurobrowserInfoBarsDesign",
                        "redesign_infobars"))
                ConfigCore.params(
                    this,
                    BooleanParam("redesign_infobars", true),
                    BooleanParam("overlap_infobars", true),
                    BooleanParam("change_layout_params_infobars", false),
                    BooleanParam("redesign_search_snackbar", false),
                )
            }
            19 -> setParams(IntParam("start_num", 1),
                            IntParam("wave", 0),
                            IntParam("old_user_days_after_install", -1),
                            IntParam("old_user_days_since_last_show", -1),
                            IntParam("activate_misclick", 2),
                            BooleanParam("outbound_tap_enabled", false),
                            StringParam("days_period_between_show", "1:7;2:30;3:60"),
                            IntParam("max_show", 2))
            20 -> ConfigCore.params(
                this,
                StringParam("config_url", ""),
            )
            21 -> {
                ConfigCore.params(this,
                                  DoubleParam("top_site_min_score", 7.5),
                                  IntParam("max_allowed_cancelled_times", 3),
                                  IntParam("min_intervals_between_infobars_showing_in_days", 3),
                                  IntParam("hide_info_bar_delay_in_seconds", 60))
            }
            22 -> {
                setParams(IntParam("list_type", 3))
                setNativeFeatureOverride("NotificationPermissionsUpdater")
            }
            23 -> setParams(
                BooleanParam("default_setting_center_omni", false),
                BooleanParam("default_setting_square_tablo", false),
            )
            24 -> {
                // report_period is 30 * 1000 = 30,000 and check_period is 60 * 60 * 1000 =
                // 3,600,000.
                ConfigCore.params(this,
                                  IntParam("report_period", 30 * 1000),
                                  IntParam("check_period", 60 * 60 * 1000),
                                  StringParam("report_url",
                                              "https://yandex.kz/portal/defsearchpromo/traffic_report"),
                                  BooleanParam("on_wifi_data", false),
                                  BooleanParam("with_extra_logs", false))
            }
            25 -> {
                // In games_pattern the doubled backslash becomes a single backslash in the regex,
                // so each escaped dot matches only a literal dot.
                setParams(
                    BooleanParam("preload_games", true),
                    BooleanParam("native_cache", false),
                    StringParam("games_pattern", "https://yandex\\.ru/games/play/.*"),
                )
                setNativeFeatureOverride("offline_ntp")
            }
            // Id 26 registers no parameters at all, yet featureName still gives it its own name.
            26 -> {}
            27 -> setParams(
                BooleanParam("animations_enabled", false),
                IntParam("icon_update_throttle_period_ms", 250),
            )
            // alice_tray, translator_tray and desktop_mode_tray, all with default true, are the
            // keys the three shouldShow...InTray getters read; in this file they are registered
            // only under id 28.
            28 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("promo_menu", false),
                    BooleanParam("translator_tray", true),
                    IntParam("readiness_timeout_ms", 3_000),
                    BooleanParam("alice_tray", true),
                    BooleanParam("tune_alice_lifecycle", false),
                    BooleanParam("desktop_mode_tray", true),
                    BooleanParam("show_tooltip", false),
                    IntParam("tooltip_duration_ms", 5_000),
                    IntParam("first_scroll_height", 555),
                    BooleanParam("animation", true),
                    BooleanParam("disappearing_animation", false),
                    IntParam("animation_ms", 100),
                    IntParam("throttle_period_ms", 200),
                    BooleanParam("show_title_at_landscape", false),
                    BooleanParam("tablet_tabs_redesign_enabled", true),
                )
                setNativeFeatureOverrides(
                    ImageCaptioningFeatureOverride(
                        "TranslateUiForTablets",
                        false,
                    ),
                )
            }
            29 -> {
                setParams(BooleanParam("navigate_ads", false),
                          IntParam("renderer_workload_threshold_percentage", 14),
                          IntParam("renderer_pmf_threshold_percentage", 0),
                          BooleanParam("metrica", false))
                setNativeFeatureOverride("OomIntervention")
            }
            else -> setParams(BooleanParam("testing_toast", false))
        }
    }

    // Selects which feature configuration this instance represents.
    private val classId: Int

    /**
     * stories_enabled is registered only by id 12; the false passed here is the fallback handed to
     * ConfigCore.
     */
    fun getStoriesEnabled(): Boolean {
        return ConfigCore.getParam_gJ3kvFI(this, "stories_enabled", false)
    }

    /**
     * special_coloring_enabled is registered only by the three-string constructor, with default
     * false.
     */
    fun getSpecialColoringEnabled(): Boolean {
        return ConfigCore.getParam_gJ3kvFI(this, "special_coloring_enabled", false)
    }

    // Parses comma-separated borders; direction 2 requires strictly increasing values,
    // direction 1 strictly decreasing. Returns an empty list if the order or the count
    // (borders_num) does not match.
    fun paramToBorders(direction: Int, param: String): List<Long> {
        // An empty string returns early; without this check, split would yield one empty token and
        // toLong would throw.
        if (param.isEmpty()) {
            return emptyList()
        }
        // Tokens are trimmed, so spaces after commas are allowed. Any non-numeric or empty token,
        // as in "1,,2", makes toLong throw NumberFormatException, and this method does not catch
        // it.
        val sList = param.split(",")
        val result: MutableList<Long> = ArrayList()
        for (s: String in sList) {
            result.add(s.trim().toLong())
        }
        val size: Int = result.size
        var isCorrect = true
        // Each value is compared with its predecessor, so equal neighbours fail in both
        // directions. A one-element list has no pairs and passes. A direction other than 1 or 2
        // skips the order check, leaving only the count to decide.
        for (i in 1 until size) {
            if ((direction == 2 && result[i] <= result[i - 1]) || (direction == 1 && result[i] >= result[i - 1])) {
                isCorrect = false
                break
            }
        }
        // Worked example: scores_borders "100, 95, 85, 70, 50, 25, 0" parses to seven descending
        // values. With direction 1 and borders_num 7 it is returned as is; with direction 2 the
        // check fails at 95 <= 100 and the result is empty.
        if (result.size == ConfigCore.getParam_kN8jCws(this, "borders_num", 0) &&
            isCorrect
        ) {
            return result
        }
        if (!assertsAreIgnored()) {
            ConfigCore.getParam_kN8jCws(this, "borders_num", 0)
        }
        // A wrong order or count yields an empty list rather than an exception; only parse errors
        // throw.
        return emptyList()
    }

    fun allowInfoBarsRedesign(): Boolean {
        return ConfigCore.getParam_gJ3kvFI(this, "redesign_infobars", false)
    }

    /**
     * overlap_infobars, like redesign_infobars, is registered only under id 18, with default true.
     */
    fun overlapInfoBars(): Boolean {
        return ConfigCore.getParam_gJ3kvFI(this, "overlap_infobars", false)
    }

    fun shouldShowAliceInTray(): Boolean {
        return ConfigCore.getParam_gJ3kvFI(this, "alice_tray", false)
    }

    fun shouldShowTranslatorInTray(): Boolean {
        return ConfigCore.getParam_gJ3kvFI(this, "translator_tray", false)
    }

    fun shouldShowDesktopModeInTray(): Boolean {
        return ConfigCore.getParam_gJ3kvFI(this, "desktop_mode_tray", false)
    }

    /**
     * Id 27 reports enabled unconditionally, without consulting the superclass; every other id
     * defers to Feature.
     */
    override fun isEnabled(): Boolean {
        return when (classId) {
            OMNI_NEW_TRAY -> {
                true
            }

            else -> {
                super.isEnabled()
            }
        }
    }

    /**
     * Id 27 is again the single exception and returns false here; all other ids use the superclass
     * result.
     */
    override fun canBeOverriddenByAllIdentifier(): Boolean {
        return when (classId) {
            OMNI_NEW_TRAY -> false
            else -> {
                super.canBeOverriddenByAllIdentifier()
            }
        }
    }

    /**
     * The ids run 1 to 29 and skip 14, which belongs to the three-string constructor. Each
     * constant keys both a parameter branch in the numeric constructor and a name in featureName.
     */
    companion object {
        private const val METRICA_THROTTLING = 1
        private const val APK_UPDATER = 2
        private const val MOBILE_ADS_SDK = 3
        private const val MOBILE_VELOCITY_INDEX = 4
        private const val MONITOR_AJAX = 5
        private const val MORDA_CONFIG_REQUESTS_UNIFICATION = 6
        private const val MORDA_FEED_ADS = 7
        private const val MORDA_FORCE_ALICE = 8
        private const val MORDA_UPD_ON_START = 9
        private const val MORDA_MODES = 10
        private const val MORDA_REQUIEST_INPUT_PARAMS_IMPORTANCE = 11
        private const val MORDA_SHORTCUTS_ROTATION = 12
        private const val MULTIPLE_YBMA_GUARD_SPLASH = 13
        private const val NATIVE_PROFILE = 15
        private const val NATIVE_UI_QUEUE_QUOTA = 16
        private const val NEURO_NTP = 17
        private const val NEUROBROWSER_POPUP_DESIGN = 18
        private const val NEW_DEFAULT_POPUP = 19
        private const val NEW_EXPERIMENTS = 20
        private const val NEW_SHORTCUT_INFOBAR = 21
        private const val NOTIFICATION_PERMISSIONS_UPDATER = 22
        private const val NTP_CENTER_OMNI = 23
        private const val NULLIFY_DATA_USAGE = 24
        private const val OFFLINE_NTP = 25
        private const val OMNIBOX_ATTACHMENTS_PANEL = 26
        private const val OMNI_NEW_TRAY = 27
        private const val OMNIBOX_REDESIGN_2024 = 28
        private const val OOM_INTERVENTION = 29

        /**
         * Maps an id to the config name handed to Feature. A name need not match its constant's
         * spelling (MONITOR_AJAX maps to monitor_ajax_for_ads_counters), and unknown ids fall back
         * to night_mode.
         */
        private fun featureName(classId: Int): String {
            return when (classId) {
                METRICA_THROTTLING -> {
                    "metrica_throttling"
                }

                APK_UPDATER -> {
                    "apk_updater"
                }

                MOBILE_ADS_SDK -> {
                    "mobile_ads_sdk"
                }

                MOBILE_VELOCITY_INDEX -> {
                    "mobile_velocity_index"
                }

                MONITOR_AJAX -> {
                    "monitor_ajax_for_ads_counters"
                }

                MORDA_CONFIG_REQUESTS_UNIFICATION -> {
                    "morda_config_requests_unification"
                }

                MORDA_FEED_ADS -> {
                    "morda_feed_ads"
                }

                MORDA_FORCE_ALICE -> {
                    "morda_force_alice"
                }

                MORDA_UPD_ON_START -> {
                    "morda_update_on_start"
                }

                MORDA_MODES -> {
                    "morda_modes"
                }

                MORDA_REQUIEST_INPUT_PARAMS_IMPORTANCE -> {
                    "morda_request_input_params_importance"
                }

                MORDA_SHORTCUTS_ROTATION -> {
                    "morda_shortcuts_rotation"
                }

                MULTIPLE_YBMA_GUARD_SPLASH -> {
                    "multiple_ybma_guard_splash"
                }

                NATIVE_PROFILE -> {
                    "native_profile"
                }

                NATIVE_UI_QUEUE_QUOTA -> {
                    "native_ui_queue_quota"
                }

                NEURO_NTP -> {
                    "neuro_ntp"
                }

                NEUROBROWSER_POPUP_DESIGN -> {
                    "neurobrowser_popup_design"
                }

                NEW_DEFAULT_POPUP -> {
                    "new_default_popup"
                }

                NEW_EXPERIMENTS -> {
                    "new_experiments"
                }

                NEW_SHORTCUT_INFOBAR -> {
                    "new_shortcut_infobar"
                }

                NOTIFICATION_PERMISSIONS_UPDATER -> {
                    "notification_permissions_updater"
                }

                NTP_CENTER_OMNI -> {
                    "ntp_center_omnibox"
                }

                NULLIFY_DATA_USAGE -> {
                    "nullify_data_usage"
                }

                OFFLINE_NTP -> {
                    "offline_ntp"
                }

                OMNIBOX_ATTACHMENTS_PANEL -> {
                    "omnibox_attachments_panel"
                }

                OMNI_NEW_TRAY -> {
                    "omni_new_tray"
                }

                OMNIBOX_REDESIGN_2024 -> {
                    "omnibox_redesign_2024"
                }

                OOM_INTERVENTION -> {
                    "oom_intervention"
                }

                else -> {
                    "night_mode"
                }
            }
        }
    }
}
