/*
 * A single class stands in for thirty feature configurations, picked by an integer classId from 0
 * to 29. The constructor passes nameForId(classId) to Feature, stores the id, and then registers
 * that id's default params and native overrides. The isEnabled and canBeOverriddenByAllIdentifier
 * overrides branch on the same id. The property getters are not tied to an id: each reads its
 * param name through ConfigCore.getParam on whatever instance it is called on, and a specific
 * branch declares that param (reset_list by 29, server_config_enabled by 16, app_permissions by
 * 10).
 */
package com.yandex.browser.config

import com.yandex.browser.config.`Feature$BooleanParam` as BooleanParam
import com.yandex.browser.config.`Feature$IntParam` as IntParam
import com.yandex.browser.config.`Feature$NativeFeatureOverride` as NativeFeatureOverride
import com.yandex.browser.config.`Feature$StringEnumParam` as StringEnumParam
import com.yandex.browser.config.`Feature$StringParam` as StringParam

import android.os.Build

public open class FeatureVariant : Feature {

    /**
     * Set once in the constructor; it picks the feature name, the params registered and the
     * overridden behavior.
     */
    private val classId: Int

    /**
     * Only id 27 (native_favorites_feature) refuses override by the all identifier; every other id
     * defers to Feature.
     */
    public override fun canBeOverriddenByAllIdentifier(): Boolean = when (classId) {
        27 -> false
        else -> super.canBeOverriddenByAllIdentifier()
    }

    /**
     * Goes through the classId-specific isEnabled first, so the param is read only while the
     * feature is on; id 15 declares it as false.
     */
    public val divStoriesEnabled: Boolean
        get() = isEnabled && ConfigCore.getParam(this, "div_stories_enabled", false)

    public val popupResetList: List<String>
        get() {
            val resetList = ConfigCore.getParam(this, "reset_list", "")
            // The empty check matters because splitting "" would give a one-element list holding
            // "". Entries are not trimmed, so "a,,b" gives "a", "" and "b".
            return if (resetList.isEmpty()) emptyList() else resetList.split(SEPARATOR)
        }

    /**
     * Unlike the neighboring getters, this is not gated by isEnabled; id 16 declares it as false.
     */
    public val serverConfigEnabled: Boolean
        get() = ConfigCore.getParam(this, "server_config_enabled", false)

    public fun isAonActivateAvailable() {
        if (isEnabled) {
            ConfigCore.getParam(this, "aon_activate", false)
        }
    }

    /**
     * Id 10 declares app_permissions as true, so on that id the result follows isEnabled unless
     * the param is changed.
     */
    public val isAppPermissionsAvailable: Boolean
        get() = isEnabled && ConfigCore.getParam(this, "app_permissions", false)

    public fun isExtendedMordaLocationEnabled() {
        if (isEnabled) {
            Config.isBrowser()
        }
    }

    /**
     * A disabled feature always yields false whatever add_menu_button holds; id 24 declares that
     * param as true.
     */
    public fun shouldAddMenuButton(): Boolean {
        if (isEnabled) {
            return getBooleanParam("add_menu_button")
        }
        return false
    }

    public val whitelistHostnamesForFallback: Array<String>
        get() {
            val hostnames = ConfigCore.getParam(this, "whitelist_hostnames_for_fallback", "")
            // Blank text such as "   " yields an empty array. Otherwise it splits on single
            // spaces, so "a.com b.com" gives two entries, while a double space produces an empty
            // entry.
            return if (hostnames.isNullOrBlank()) {
                arrayOf()
            } else {
                hostnames.split(" ").toTypedArray()
            }
        }

    /**
     * Id 0 also requires PORTAL_PUSHES.isShowTopics before asking Feature. Id 2 reports false. Id
     * 28 ignores its own state and is enabled only when both TAP_TO_SEARCH and CONTEXT_SEARCH_SERP
     * are enabled. Every other id uses Feature's answer.
     */
    public override fun isEnabled(): Boolean = when (classId) {
            0 -> if (!Features.PORTAL_PUSHES.isShowTopics) {
                false
            } else {
                super.isEnabled()
            }
            2 -> {
                Config.isDebugPanelEnabled()
                false
            }
            28 -> {
                Features.TAP_TO_SEARCH.isEnabled && Features.CONTEXT_SEARCH_SERP.isEnabled
            }
            else -> super.isEnabled()
        }

    /**
     * Feature receives the name before classId is assigned. Ids 0 and 28 have no branch and id 2's
     * branch is empty, so none of those three declares params.
     */
    public constructor(classId: Int) : super(nameForId(classId)) {
        this.classId = classId
        when (classId) {
            1 -> {
                ConfigCore.params(this, IntParam("period_hours", 72))
            }
            2 -> {
            }
            3 -> {
                // Id 3 declares a promo URL plus two flags; ignore_default_browser defaults to
                // true.
                ConfigCore.params(
                    this,
                    StringParam("url", "https://portal-kz.example/project/ios/default/video/promo_aon?partner=dB0BCVg1RMWlD10663&offer_type=EYOjSJa1RMWlD10664"),
                    BooleanParam("ignore_default_browser", true),
                    BooleanParam("force_chrome_unblock", false)
                )
            }
            4 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("triggered_ones_trigger_forever", false),
                    IntParam("minimum_searches_threshold", 5),
                    IntParam("minimum_history_duration", 7),
                    StringParam("cookie_name", "dsiebp"),
                    StringParam("cookie_value", "1"),
                    StringParam("cookie_value_if_browser_is_default", "")
                )
            }
            5 -> {
                // Id 5 declares one param and also ties itself to a native override name.
                ConfigCore.params(this, BooleanParam("use_dedicated_web_contents", false))
                setNativeFeatureOverride("DefaultSiteInstanceGroups")
            }
            6 -> {
                setParams(BooleanParam("active_tab_border_enabled", true))
            }
            7 -> {
                // DelayMinutes defaults to 24 * 60 = 1440 minutes. The native override is
                // registered after the params.
                setParams(IntParam("DelayMinutes", 24 * 60), IntParam("DelayNotificationAlgorithm", 0), IntParam("RecentInputSeconds", 1), BooleanParam("IgnoreWhitelist", false))
                setNativeFeatureOverride("DelayNotificationFirstPermissionRequest")
            }
            8 -> {
                setParams(BooleanParam("cards", false))
            }
            9 -> {
                ConfigCore.params(this, BooleanParam("auto_update_disabled", true), BooleanParam("auto_update_on_resume_disabled", true))
            }
            10 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("default_browser", true),
                    BooleanParam("aon_activate", true),
                    BooleanParam("aon_data_expire", true),
                    BooleanParam("keyboard_activate", true),
                    BooleanParam("default_assistant", true),
                    BooleanParam("app_permissions", true)
                )
            }
            11 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("show_suggest_on_return_from_stories", true),
                    BooleanParam("white_keyboard_overlay", true),
                    BooleanParam("sync_with_other_suggests", true),
                    BooleanParam("only_empty_query", true),
                    StringParam("div_card_id", "slice_suggest"),
                    BooleanParam("bottom_item_offset_enabled", true),
                    BooleanParam("allow_in_incognito", true),
                    BooleanParam("preserve_card_in_morda_cache", true)
                )
            }
            12 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("exit_item_enabled", true),
                    IntParam("first_scroll_height_in_dp", 558),
                    BooleanParam("use_predefined_data", true),
                    BooleanParam("warm_up_menu", true),
                    BooleanParam("preparsing_div_layouts", true)
                )
            }
            13 -> {
                ConfigCore.params(this, BooleanParam("show_in_onboarding", false))
            }
            14 -> {
                ConfigCore.params(this, BooleanParam("await_cache_warmup", true))
            }
            15 -> {
                ConfigCore.params(
                    this,
                    BooleanParam("fix_showing", true),
                    BooleanParam("div_stories_enabled", false),
                    IntParam("stories_rotation_duration_sec", 10),
                    BooleanParam("smooth_close", true),
                    BooleanParam("delay_morda_show", true),
                    BooleanParam("animation_enabled", false)
                )
            }
            16 -> {
                ConfigCore.params(
                    this,
                    StringParam("doh_url", ""),
                    StringParam("whitelist_hostnames_for_fallback", ""),
                    BooleanParam("server_config_enabled", false)
                )
            }
            17 -> {
                ConfigCore.params(this, IntParam("min_age", 30))
            }
            18 -> {
                ConfigCore.params(this, StringParam("bundle_path", ""), BooleanParam("enable_user_setting", false))
                setNativeFeatureOverride("EasyReadTranslation")
            }
            19 -> {
                // Registers an override object that carries a name and a false flag, instead of a
                // bare override name.
                setNativeFeatureOverrides(ImageCaptioningFeatureOverride("EnableTextDetector", false))
            }
            20 -> {
                setParams(
                    IntParam("user_cancel_request_threshold_ms", 300),
                    BooleanParam("request_through_popup_queue", false)
                )
            }
            21 -> {
                ConfigCore.params(this, StringParam("blacklisted_urls", "default"), StringParam("force_update_topsites_payload", "acme excluded"))
                lazy(LazyThreadSafetyMode.NONE) {
                    ConfigCore.getParam(this, "blacklisted_urls", "")
                }
            }
            22 -> {
                // location_strategy is a StringEnumParam whose default "default" is one of its two
                // allowed values. max_recency defaults to Int.MAX_VALUE.
                setParams(
                    BooleanParam("use_fused_provider", false), IntParam("max_accuracy", 1500), IntParam("max_recency", Int.MAX_VALUE),
                    StringEnumParam("location_strategy", "default", arrayOf("default", "with_merge")), BooleanParam("validate_location", true),
                    BooleanParam("use_gpauto_manager", true)
                )
            }
            23 -> {
                ConfigCore.params(this, IntParam("restore_count", 3))
            }
            24 -> {
                setParams(
                    StringParam("server_config_channel", ""), BooleanParam("confirm_via_snackbar", true), IntParam("default_applink_status", 0),
                    BooleanParam("add_menu_button", true), IntParam("snackbar_delay_ms", 1000), IntParam("snackbar_duration_ms", 10000)
                )
                setNativeFeatureOverrides(ImageCaptioningFeatureOverride("ExternalApplinks", false))
            }
            25 -> {
                setParams(IntParam("delay_after_bubble_close", 10), IntParam("max_close_count", 2), IntParam("skip_app_starts_count", 0))
            }
            26 -> {
                // The defaults depend on the device at construction time. avoid_reading_dex covers
                // API 30 to 32, use_app_zygote covers API 33 and up, and the ashmem workaround
                // covers only API 29. For example, on API 31 only avoid_reading_dex is true.
                val _avoid_reading_dex: Boolean =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                val _use_app_zygote: Boolean =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                val _apply_non_isolated_process_ashmem_access_workaround: Boolean =
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                setParams(
                    BooleanParam("avoid_reading_dex", _avoid_reading_dex),
                    BooleanParam("use_app_zygote", _use_app_zygote),
                    BooleanParam("create_holder_process", false),
                    BooleanParam("fallback_no_dex_read", false),
                    BooleanParam("apply_non_isolated_process_ashmem_access_workaround", _apply_non_isolated_process_ashmem_access_workaround)
                )
            }
            27 -> {
                // Id 27 declares no params, only a native override name, and it is paired with the
                // override refusal above.
                setNativeFeatureOverride("Favorites")
            }
            29 -> {
                // The intervals are in seconds: 7 * 24 * 60 * 60 = 604800 and 3 * 24 * 60 * 60 =
                // 259200. popup_list is comma-separated, the same separator popupResetList uses to
                // split reset_list.
                setParams(
                    IntParam("popup_interval", 1),
                    IntParam("welcome_tab_interval_sec", 7 * 24 * 60 * 60),
                    IntParam("welcome_interval_ads_sec", 7 * 24 * 60 * 60),
                    IntParam("welcome_interval_sec", 3 * 24 * 60 * 60),
                    StringParam("popup_list", "default,neophonish,signin,total_sync,widget_promoter,tab_group_tooltip,geolocation,notifications," +
                        "permission_geolocation,tab_group_cloud_sync_onboarding,image_captioning_promo_popup"),
                    StringParam("reset_list", ""), BooleanParam("additional_show_conditions", true), StringParam("available_on_first_start", ""))
            }
        }
    }

    private companion object {
        /**
         * Unknown ids, including negative ones, get id 0's name. classId still keeps the given
         * value, so no params are declared and isEnabled falls through to Feature.
         */
        private fun nameForId(classId: Int): String = when (classId) {
            0 -> "portal_push_channels"
            1 -> "dashboard_update_defaults"
            2 -> "debug_events_overlay"
            3 -> "default_search_promo_in_aon"
            4 -> "default_search_promo_on_serp"
            5 -> "default_site_instance_groups"
            6 -> "default_tabs_order"
            7 -> "delay_notification_first_permission_request"
            8 -> "desktop_mode_by_default"
            9 -> "disable_morda_auto_update"
            10 -> "div_feature_toggle"
            11 -> "div_in_suggest"
            12 -> "div_menu"
            13 -> "div_popup_default_browser_onboarding"
            14 -> "div_state_cache"
            15 -> "div_welcome"
            16 -> "dns_fallback_on_yandex"
            17 -> "drop_yandex_player_cache_folder"
            18 -> "easy_read_translation"
            19 -> "enable_text_detector"
            20 -> "enhanced_set_default_by_role_manager"
            21 -> "excluded_from_dashboard_topsites"
            22 -> "extended_location"
            23 -> "extension_blocks"
            24 -> "external_applinks"
            25 -> "fast_neophonish"
            26 -> "fast_render_process"
            27 -> "native_favorites_feature"
            28 -> "searchable_selection_granularity"
            29 -> "features_onboarding"
            else -> "portal_push_channels"
        }

        /**
         * Used only by popupResetList; whitelistHostnamesForFallback splits on a space instead.
         */
        private const val SEPARATOR: Char = ','
    }
}
