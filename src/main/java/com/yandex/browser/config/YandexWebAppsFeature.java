/*
 * Describes one web app feature flag chosen by an integer variant. The constructor passes the name
 * from featureName to the superclass, then a switch declares that variant's typed params and its
 * native feature overrides. A Feature$NativeFeatureOverrideWithBooleanParam ties a native feature
 * to a boolean param by the param's name, so that name must match one declared in the same case.
 * isLegacyUASpoofEnabled reads one of the params declared by the default variant.
 */
package com.yandex.browser.config;

public final class YandexWebAppsFeature extends UpliftFeature {
    // The variant picks which web app feature flag this instance describes,
    // together with its params and native feature overrides.
    public YandexWebAppsFeature(int variant) {
        // featureName and the switch below must map the same numbers. Any value outside 1 to 13,
        // including 0 or a negative number, falls to default in both and gives "yandex_web_apps"
        // with the full default param set.
        super(featureName(variant), false);
        // Each case ends in return, so no case falls through into the next.
        switch (variant) {
            case 1:
                setParams(
                        new Feature$BooleanParam("only_yandex_hosts", true)
                );
                // A single override with no param, used when the native feature needs no switch of
                // its own.
                setNativeFeatureOverride("TurboAppEventsMonitor");
                return;
            case 2:
                // Each quota limit is a pair of a fixed megabyte value and a ratio, for example
                // 2000 MB and 0.02 for the cache. The pairs must be kept together when one is
                // renamed.
                setParams(
                        new Feature$IntParam("max_cache_size_fixed_mb", 2000),
                        new Feature$DoubleParam("max_cache_size_ratio", 0.02),
                        new Feature$IntParam("max_app_size_fixed_mb", 50),
                        new Feature$DoubleParam("max_app_size_ratio", 0.1),
                        new Feature$IntParam("max_premium_app_size_fixed_mb", 150),
                        new Feature$DoubleParam("max_premium_app_size_ratio", 0.3),
                        new Feature$IntParam("should_remain_free_fixed_mb", 300),
                        new Feature$DoubleParam("should_remain_free_ratio", 0.01),
                        new Feature$IntParam("must_remain_free_fixed_mb", 100),
                        new Feature$DoubleParam("must_remain_free_ratio", 0.003)
                );
                setNativeFeatureOverride("TurboAppAdvancedQuotaManager");
                return;
            case 3:
                setParams(
                        new Feature$BooleanParam("fab_enabled_initially", true),
                        new Feature$BooleanParam("js_api_enabled", true)
                );
                // The override takes its state from the "js_api_enabled" param declared just
                // above, so renaming that param breaks the link.
                setNativeFeatureOverrides(
                        new Feature$NativeFeatureOverrideWithBooleanParam(
                                "TurboAppScrollToTop",
                                "js_api_enabled"
                        )
                );
                return;
            case 4:
                setNativeFeatureOverride("TurboAppForceUpdate");
                return;
            case 5:
                setNativeFeatureOverride("TurboAppKeepInContainerBankSites");
                return;
            case 6:
                // The patterns are Java string literals, so each doubled backslash reaches the
                // regex as one backslash, for example "\\d+" becomes \d+.
                setParams(
                        new Feature$StringParam("regexes", "https:\\/\\/app-\\d+\\.games\\.s3\\.storage\\.example\\/\\d+\\/[a-z0-9]+?\\/index\\.html.*"),
                        new Feature$StringParam("regexes_bonuscards", "https:\\/\\/cards\\.bonus\\.example\\/cards-pp.*"),
                        new Feature$IntParam("online_report_ratio", 100),
                        new Feature$IntParam("offline_report_ratio", 10000),
                        new Feature$IntParam("details_ratio", 100)
                );
                setNativeFeatureOverride("TurboAppReportPageLoadStats");
                return;
            case 7:
                setParams(
                        new Feature$IntParam("MaxResourceSize", 300 * 1024),
                        new Feature$BooleanParam("UpdateOnlyOnce", true)
                );
                setNativeFeatureOverride("TurboAppPeriodicUpdates");
                return;
            case 8:
                setParams(
                        new Feature$BooleanParam("turbo_apps_profile_autofill_js_api", true),
                        new Feature$BooleanParam("fill_local_profiles", true),
                        new Feature$BooleanParam("fill_passport_profiles", true),
                        new Feature$BooleanParam("address_list", true),
                        new Feature$BooleanParam("market_address_list", true),
                        new Feature$IntParam("market_address_list_fetch_attempts", 2),
                        new Feature$IntParam("market_address_list_fetch_timeout_seconds", 2)
                );
                // Only TurboAppProfileAutofill uses a fixed override. The other five follow the
                // boolean param of the same purpose, and the two market fetch int params have no
                // override.
                setNativeFeatureOverrides(
                        new ImageCaptioningFeatureOverride("TurboAppProfileAutofill", false),
                        new Feature$NativeFeatureOverrideWithBooleanParam(
                                "TurboAppProfileAutofillJsApi",
                                "turbo_apps_profile_autofill_js_api"
                        ),
                        new Feature$NativeFeatureOverrideWithBooleanParam(
                                "TurboAppFillLocalProfiles",
                                "fill_local_profiles"
                        ),
                        new Feature$NativeFeatureOverrideWithBooleanParam(
                                "TurboAppAuthAutofill",
                                "fill_passport_profiles"
                        ),
                        new Feature$NativeFeatureOverrideWithBooleanParam(
                                "TurboAppAddressListAutofill",
                                "address_list"
                        ),
                        new Feature$NativeFeatureOverrideWithBooleanParam(
                                "TurboAppAddressListMarketAutofill",
                                "market_address_list"
                        )
                );
                return;
            case 9:
                setParams(
                        new Feature$StringParam("base_url_regexes", "(https://games\\.portal\\.example/games/play/\\d+).*")
                );
                setNativeFeatureOverride("TurboAppRegexMatchingOverSB");
                return;
            case 10:
                setNativeFeatureOverride("TurboAppRemoveExpired");
                return;
            case 11:
                setNativeFeatureOverride("TurboAppRemoveUnknown");
                return;
            case 12:
                setParams(
                        new Feature$BooleanParam("use_sync_call", true)
                );
                setNativeFeatureOverride("TurboAppSafeBrowsing");
                return;
            case 13:
                // This variant declares a param but sets no native override.
                setParams(
                        new Feature$IntParam("snackbar_duration", 3000)
                );
                return;
            default:
                // Default variant, also used for any unknown number. Its legacy_ua_spoof param
                // feeds isLegacyUASpoofEnabled.
                setParams(
                        new Feature$BooleanParam("AutoContainer", true),
                        new Feature$BooleanParam("WebManifest", true),
                        new Feature$BooleanParam("SbCheckWebManifest", true),
                        new Feature$BooleanParam("EnableCookiesForManifest", true),
                        new Feature$BooleanParam("enable_js_api_out_scope", true),
                        new Feature$BooleanParam("legacy_ua_spoof", true),
                        new Feature$BooleanParam("Readability", true),
                        new Feature$BooleanParam("serp_prerendering", false),
                        new Feature$BooleanParam("auth_js_api_out_scope", true),
                        new Feature$BooleanParam("always_open_in_tab", false)
                );
                // Two overrides are fixed and two follow params. The other boolean params above,
                // such as AutoContainer, get no override here.
                setNativeFeatureOverrides(
                        new ImageCaptioningFeatureOverride("YandexWebApps", false),
                        new ImageCaptioningFeatureOverride("NativeCacheForWebTabs", false),
                        new Feature$NativeFeatureOverrideWithBooleanParam(
                                "EnableTurboAppJsApiInTab",
                                "enable_js_api_out_scope"
                        ),
                        new Feature$NativeFeatureOverrideWithBooleanParam(
                                "TurboAppLegacyUASpoof",
                                "legacy_ua_spoof"
                        )
                );
                return;
        }
    }

    /**
     * Maps each variant to its flag name. Keep it in step with the constructor's switch, because
     * both decide the default case the same way.
     */
    private static String featureName(int variant) {
        switch (variant) {
            case 1:
                return "turbo_app_events_monitor";
            case 2:
                return "turbo_apps_advanced_quota_manager";
            case 3:
                return "turbo_apps_scroll_to_top";
            case 4:
                return "turbo_apps_force_update";
            case 5:
                return "turbo_keep_in_container_bank_sites";
            case 6:
                return "turbo_apps_page_load_stats";
            case 7:
                return "turbo_apps_periodic_updates";
            case 8:
                return "turbo_apps_profile_autofill";
            case 9:
                return "turbo_apps_regex_matching_over_sb";
            case 10:
                return "turbo_apps_remove_expired";
            case 11:
                return "turbo_apps_remove_unknown";
            case 12:
                return "turbo_apps_safe_browsing";
            case 13:
                return "turbo_apps_snackbar_errors";
            default:
                return "yandex_web_apps";
        }
    }

    /**
     * Gives true only when the flag is enabled and legacy_ua_spoof is true. Among the variants
     * here, only the default one declares that param.
     */
    public boolean isLegacyUASpoofEnabled() {
        return isEnabled() && getBooleanParam("legacy_ua_spoof");
    }
}
