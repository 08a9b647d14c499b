/*
 * Names string resource ids for debug panel text and instream mute states as non-final static ints
 * read at runtime. Values rise with the alphabetical order of the names, from debug_panel_ad_units
 * at 2132086743 to monetization_ads_internal_instream_unmuted at 2132087990.
 */
package com.yandex.mobile.ads;

public abstract class R$string {
    public static int debug_panel_ad_units = 2132086743;
    public static int debug_panel_ads_sdk_version = 2132086744;
    public static int debug_panel_advertisement_network_settings = 2132086745;
    public static int debug_panel_age_restricted_user = 2132086746;
    public static int debug_panel_api_level = 2132086747;
    public static int debug_panel_app_id = 2132086748;
    public static int debug_panel_app_review_status = 2132086749;
    public static int debug_panel_app_version = 2132086750;
    public static int debug_panel_application_info = 2132086751;
    public static int debug_panel_completed_integration = 2132086752;
    public static int debug_panel_do_you_want_to_enable_logging = 2132086754;
    public static int debug_panel_features = 2132086756;
    public static int debug_panel_has_location_consent = 2132086757;
    public static int debug_panel_has_user_consent = 2132086758;
    public static int debug_panel_integrated = 2132086759;
    public static int debug_panel_integration_errors = 2132086760;
    public static int debug_panel_invalid_integration = 2132086761;
    public static int debug_panel_invalid_mediation_adapter_version = 2132086762;
    /**
     * The disabled and enabled logging strings sit next to each other, at 2132086763 and
     * 2132086764.
     */
    public static int debug_panel_logging_is_disabled = 2132086763;
    public static int debug_panel_logging_is_enabled = 2132086764;
    public static int debug_panel_missing_integration = 2132086765;
    /**
     * debug_panel_no comes before no_value_set and not_integrated because a name sorts ahead of
     * longer names it prefixes, and an underscore sorts before t; the values are 2132086766,
     * 2132086767 and 2132086768.
     */
    public static int debug_panel_no = 2132086766;
    public static int debug_panel_no_value_set = 2132086767;
    public static int debug_panel_not_integrated = 2132086768;
    public static int debug_panel_ok = 2132086769;
    public static int debug_panel_provided = 2132086770;
    public static int debug_panel_sdk_integration = 2132086771;
    public static int debug_panel_sdk_integration_status = 2132086772;
    public static int debug_panel_sdk_undefined = 2132086773;
    public static int debug_panel_system = 2132086774;
    public static int debug_panel_tcf_consent = 2132086775;
    public static int debug_panel_user_privacy = 2132086776;
    public static int debug_panel_yes = 2132086777;
    /**
     * The muted and unmuted ids, 2132087986 and 2132087990, are four apart, unlike the adjacent
     * debug_panel_ ids.
     */
    public static int monetization_ads_internal_instream_muted = 2132087986;
    public static int monetization_ads_internal_instream_unmuted = 2132087990;
}
