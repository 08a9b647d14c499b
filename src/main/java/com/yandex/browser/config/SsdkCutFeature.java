/*
 * Models many config features with one class, where an integer id picks the variant. The id-taking
 * constructor passes that id to the static nameFor, which picks the feature key for the
 * superclass. It then passes it to initParams, which registers that variant's params with their
 * defaults. The other constructors set a fixed or given id and register exp_param at most. Getters
 * read params by key through ConfigCore or inherited helpers, so each returns meaningful data only
 * for a variant that registered that key. isEnabled adds an extra gate for id 3 only, and several
 * getters depend on isEnabled.
 */
package com.yandex.browser.config;

import java.util.Map;

import kotlin.collections.MapsKt;

public class SsdkCutFeature extends Feature {
   // Selects which feature variant this instance represents.
   public int id;
   // Key of the boolean param that variant 1 registers.
   public final String requestRoleBeforePermissionsParam = "request_role_before_permissions";

   /**
    * Sets id to 7 whatever int is passed and registers exp_param with an empty default, the key
    * getCustomParams parses; initParams is not run, so no variant params are added.
    */
   public SsdkCutFeature(String key, int ignored) {
      super(key);
      this.id = 7;
      ConfigCore.params(this, new Feature$StringParam("exp_param", ""));
   }

   /**
    * Keeps the given id but registers only exp_param, and only when id is 7; for any other id this
    * constructor adds no params, and neither nameFor nor initParams is used.
    */
   public SsdkCutFeature(String key, int id, byte unused) {
      super(key);
      this.id = id;
      if (id == 7) {
         ConfigCore.params(this, new Feature$StringParam("exp_param", ""));
      }
   }

   /**
    * Fixes id at 3 without registering params, which makes isEnabled also require SMART_CAMERA;
    * the boolean argument is not read.
    */
   public SsdkCutFeature(String key, boolean theme) {
      super(key);
      this.id = 3;
   }

   /**
    * nameFor is static because it runs inside the super call, before the superclass constructor
    * finishes; params are registered only after id is set. Example: new SsdkCutFeature(3) gets key
    * "ssdk_cut_settings", the single max_cut param with default 3, and the SMART_CAMERA gate in
    * isEnabled.
    */
   public SsdkCutFeature(int id) {
      super(nameFor(id));
      this.id = id;
      this.initParams(id);
   }

   // Feature key for the given variant id.
   private static String nameFor(int id) {
      // Ids with no case, such as 0, 3, 7 or 30, all fall to the default key "ssdk_cut_settings",
      // so several ids can share one key.
      switch(id) {
      case 1:
         return "skip_set_default_intervening_dialog";
      case 2:
         return "slices_settings";
      case 4:
         return "smart_camera";
      case 5:
         return "speculative_cold_start_detection";
      case 6:
         return "split_install_retry";
      case 8:
         return "ssdk_ads_in_zero_suggest";
      case 9:
         return "ssdk_browser_source";
      case 10:
         return "ssdk_div";
      case 11:
         return "ssdk_fact_theme";
      case 12:
         return "ssdk_flexible_omnibox";
      case 13:
         return "ssdk_fulltext_feature";
      case 14:
         return "ssdk_fulltext_theme";
      case 15:
         return "ssdk_limit_feature";
      case 16:
         return "ssdk_nav_history";
      case 17:
         return "ssdk_nav_theme";
      case 18:
         return "ssdk_new_logs";
      case 19:
         return "new_rich_suggest";
      case 20:
         return "ssdk_ntp_background";
      case 21:
         return "ssdk_omnibox_text_logger";
      case 22:
         return "ssdk_revert_orientation";
      case 23:
         return "ssdk_searchapp_buttons_theme";
      case 24:
         return "ssdk_context_feature";
      case 25:
         return "ssdk_solid_background";
      case 26:
         return "ssdk_standalone_words";
      case 27:
         return "ssdk_suggest_mode";
      case 28:
         return "ssdk_suggest_req_id";
      case 29:
         return "ssdk_theme";
      default:
         return "ssdk_cut_settings";
      }
   }

   // Registers the params of the given variant id.
   private void initParams(int id) {
      // Ids 5 and 21 register nothing, and every id without a case, including 3 and 7, gets only
      // max_cut. Case ids mirror those in nameFor, so a new variant needs a case in both switches.
      switch(id) {
      case 1:
         // Registers the same string that requestRoleBeforePermissionsParam holds, so renaming
         // either one means renaming both.
         this.setParams(new Feature$BooleanParam("request_role_before_permissions", false));
         return;
      case 2:
         ConfigCore.params(this, new Feature$StringParam("card_id", "slice_suggest"));
         return;
      case 4:
         this.setParams(new Feature$StringParam("detectorUrl", ""), new Feature$IntParam("detectorJpegQuality", -1), new Feature$IntParam("detectorMaxImageSideSize", -1), new Feature$StringParam("uploadImageUrl", ""), new Feature$IntParam("uploadImageJpegQuality", -1), new Feature$IntParam("uploadMaxImageSideSize", -1), new Feature$StringParam("webUrl", ""), new Feature$BooleanParam("webWarmupEnabled", true), new Feature$StringParam("webWarmupUrl", ""), new Feature$IntParam("webWarmupDelayMs", -1), new Feature$BooleanParam("showDebugInfo", false), new Feature$BooleanParam("logAnchors", false), new Feature$IntParam("fastNetworkTimeoutMs", -1), new Feature$IntParam("foregroundNetworkTimeoutMs", -1), new Feature$BooleanParam("enableDotsAnimation", true));
         return;
      case 5:
         return;
      case 6:
         ConfigCore.params(this, new Feature$StringParam("retry_delays_millis", "2000,30000,60000"));
         return;
      case 8:
         this.setParams(new Feature$StringParam("ad_unit_id", "YOUR_AD_UNIT_ID"), new Feature$IntParam("no_fill_retry_delay_sec", 120), new Feature$BooleanParam("feedback_button_enabled", false), new Feature$BooleanParam("ads_switch_off_enabled", true), new Feature$BooleanParam("parse_info_before_show", false), new Feature$BooleanParam("show_only_adtune_warning", true), new Feature$BooleanParam("single_ad_per_session", false), new Feature$IntParam("ad_show_interval_in_minutes", 0), new Feature$IntParam("min_icon_size_dp", 16), new Feature$BooleanParam("warm_up_ad_on_start", true), new Feature$BooleanParam("separate_initialization_param", false), new Feature$BooleanParam("load_if_suggest_never_shown_param", false), new Feature$BooleanParam("provide_i_cookie", true), new Feature$BooleanParam("early_preload", false), new Feature$IntParam("early_preload_delay_ms", 0), new Feature$StringParam("caching_ads_url", "https://ads.example/ads/v1/ready_response"), new Feature$BooleanParam("use_caching", false));
         return;
      case 9:
         // The enum's full values() array is passed alongside the default constant, so every
         // constant of the enum, including ones added later, is handed to ConfigCore.
         ConfigCore.params(this, new Feature$BooleanParam("error_on_non_ready_browser_core", true), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("searchapp_source_use_type", SsdkBrowserSourceFeature$SearchappSourceUseType.NONE, SsdkBrowserSourceFeature$SearchappSourceUseType.values()));
         return;
      case 10:
         this.setParams(new Feature$BooleanParam("ssdkDivSaveHistorySuggestOn", true), new Feature$IntParam("ssdkEnrichmentSuggestMode", 2));
         return;
      case 11:
         this.setParams(new Feature$IntParam("title_max_lines_count", 1), new Feature$BooleanParam("use_custom_fact_params", true), new Feature$BooleanParam("use_group_decorator", false));
         return;
      case 12:
         ConfigCore.params(this, new Feature$BooleanParam("custom_features", false), new Feature$BooleanParam("flexible_layout", false));
         return;
      case 13:
         this.setParams(new Feature$IntParam("show_server_history_max_count", 0), new Feature$BooleanParam("show_server_history_icons", true));
         return;
      case 14:
         this.setParams(ConfigCore.stringEnumParamFromEnum_W_Hlc8w("highlight_type", HighlightType.NONE, HighlightType.values()), new Feature$BooleanParam("fulltext_2024_style", false), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("insertable_suggests_type", InsertableSuggestsType.ALL_SUBMIT, InsertableSuggestsType.values()));
         return;
      case 15:
         this.setParams(new Feature$IntParam("default_suggest_limit", 999), new Feature$IntParam("local_history_limit", 999), new Feature$IntParam("pers_history_limit", 999), new Feature$IntParam("nav_history_limit", 999), new Feature$IntParam("nav_default_limit", 999), new Feature$IntParam("bookmark_limit", 999), new Feature$IntParam("wizard_limit", 999), new Feature$IntParam("fact_limit", 999));
         return;
      case 16:
         // Unlike the enum-backed params, history_navs_position and history_navs_deduplication
         // list their allowed strings inline, and each default is one of them.
         // max_history_items_count is the value getNavsHistoryItemsCount returns.
         this.setParams(new Feature$BooleanParam("navs_are_deletable", true), new Feature$BooleanParam("ads_are_shown_near_history", false), new Feature$IntParam("max_history_items_count", 0), new Feature$StringEnumParam("history_navs_position", "AFTER_WORDS_OR_BEFORE_ALL", new String[]{"BEFORE_ALL", "AFTER_WORDS_OR_BEFORE_ALL", "AFTER_ALL"}), new Feature$StringEnumParam("history_navs_deduplication", "BY_HOST_ONLY", new String[]{"NONE", "BY_HOST_ONLY", "BY_HOST_AND_PATH"}), new Feature$StringParam("history_navs_mobile_prefixes", "m. "));
         return;
      case 17:
         this.setParams(new Feature$BooleanParam("favicons_enabled", true), new Feature$BooleanParam("history_favicons_enabled", true), new Feature$BooleanParam("omni_url_favicons_enabled", true), new Feature$BooleanParam("prefetch_favicons_enabled", false), new Feature$IntParam("favicons_forced_size", 120), new Feature$StringParam("favicons_params", "sizethr=24"), new Feature$IntParam("image_size_dp", 40), new Feature$IntParam("title_rows", 2), new Feature$BooleanParam("url_facelift", false), new Feature$BooleanParam("suggest_ellipsized", false));
         return;
      case 18:
         ConfigCore.params(this, new Feature$BooleanParam("check_search_navs", true));
         return;
      case 19:
         this.setParams(new Feature$BooleanParam("new_rich_suggest_enabled", true), new Feature$BooleanParam("new_rich_verified_marks", true), new Feature$IntParam("new_rich_count", 1), new Feature$BooleanParam("boost_rich_nav", false), new Feature$BooleanParam("a_suggest_enabled", true), new Feature$StringParam("additional_a_params", ""), new Feature$BooleanParam("image_a", true), new Feature$BooleanParam("a_on_top", true), new Feature$IntParam("a_show_counter_delay_ms", 5000), new Feature$BooleanParam("rich_raw_enabled", true), new Feature$BooleanParam("rich_translate", true), new Feature$IntParam("rich_stocks_level", 1));
         // Each override ties a native feature name to a boolean param key registered just above,
         // so renaming one of those five keys means changing it in both calls.
         this.setNativeFeatureOverrides(new Feature$NativeFeatureOverrideWithBooleanParam("SmartboxNewRichSuggestFeature", "new_rich_suggest_enabled"), new Feature$NativeFeatureOverrideWithBooleanParam("SmartboxNewRichVerifiedMarksFeature", "new_rich_verified_marks"), new Feature$NativeFeatureOverrideWithBooleanParam("SmartboxASuggest", "a_suggest_enabled"), new Feature$NativeFeatureOverrideWithBooleanParam("SuggestBoostRichNav", "boost_rich_nav"), new Feature$NativeFeatureOverrideWithBooleanParam("SuggestExperimentParamFeature", "rich_raw_enabled"));
         return;
      case 20:
         ConfigCore.params(this, ConfigCore.stringEnumParamFromEnum_W_Hlc8w("background_type", SsdkNtpBackgroundFeature$BackgroundType.COVER, SsdkNtpBackgroundFeature$BackgroundType.values()));
         return;
      case 21:
         return;
      case 22:
         // These revert_type strings are the ones isOmniboxReverted and isSuggestReverted compare
         // against. With the default "omnibox_reverted", an enabled feature reports the omnibox
         // reverted but not the suggest.
         this.setParams(new Feature$StringEnumParam("revert_type", "omnibox_reverted", new String[]{"suggest_reverted", "omnibox_reverted", "suggest_and_omnibox_reverted"}), new Feature$BooleanParam("is_omnibox_not_animated", true), new Feature$BooleanParam("is_keyboard_shown_on_scroll", false), new Feature$BooleanParam("is_suggest_hidden_by_back", false));
         return;
      case 23:
         this.setParams(ConfigCore.stringEnumParamFromEnum_W_Hlc8w("theme", SsdkSearchAppButtonsTheme$Theme.GRAY, SsdkSearchAppButtonsTheme$Theme.values()), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("font", SsdkSearchAppButtonsTheme$Font.REGULAR, SsdkSearchAppButtonsTheme$Font.values()));
         return;
      case 24:
         ConfigCore.params(this, ConfigCore.stringEnumParamFromEnum_W_Hlc8w("use_on_nav", SsdkSearchContextFeature$NavContext.TITLE, SsdkSearchContextFeature$NavContext.values()), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("use_on_serp", SsdkSearchContextFeature$NavContext.TITLE, SsdkSearchContextFeature$NavContext.values()), new Feature$IntParam("title_words_count", 3), new Feature$IntParam("title_min_words_count", 2), new Feature$IntParam("ttl_min_nav", 15), new Feature$IntParam("ttl_min_serp", 0), new Feature$StringParam("title_split_regex", "\\W+"), new Feature$StringParam("debug_force_context", ""));
         return;
      case 25:
         ConfigCore.params(this, new Feature$BooleanParam("close_suggest_on_click", false), new Feature$BooleanParam("has_common_with_suggest_background_color", true));
         return;
      case 26:
         ConfigCore.params(this, ConfigCore.stringEnumParamFromEnum_W_Hlc8w("standalone_word_suggest_variant", SsdkStandaloneWordSuggestFeature$WordVariant.DISABLED, SsdkStandaloneWordSuggestFeature$WordVariant.values()), new Feature$BooleanParam("suggests_above_standalone_words", false), new Feature$BooleanParam("hide_on_keyboard_hide", true), new Feature$BooleanParam("show_corners", true), new Feature$BooleanParam("show_divider", false));
         return;
      case 27:
         ConfigCore.params(this, new Feature$BooleanParam("create_local_alice_data", false));
         // This override names only a native feature, with no param key, unlike the per-param
         // overrides of variant 19.
         this.setNativeFeatureOverride("NtpSmartboxAliceMode");
         return;
      case 28:
         ConfigCore.params(this, new Feature$BooleanParam("in_cookies", true), new Feature$BooleanParam("in_params", false), new Feature$BooleanParam("in_params_reqid2", false), new Feature$BooleanParam("use_url_resolver", false), new Feature$IntParam("cookie_age", 3));
         return;
      case 29:
         this.setParams(ConfigCore.stringEnumParamFromEnum_W_Hlc8w("insert_arrows", SsdkThemeFeature$InsertArrows.NONE, SsdkThemeFeature$InsertArrows.values()), new Feature$BooleanParam("animate_removal", false), new Feature$BooleanParam("force_incognito_in_dark", false), new Feature$BooleanParam("facelift_2025", false), new Feature$BooleanParam("facelift_2025_step_4", false), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("facelift_2025_placeholder", SsdkThemeFeature$Facelift2025Placeholder.DEFAULT, SsdkThemeFeature$Facelift2025Placeholder.values()), new Feature$BooleanParam("smart_camera_button_enabled", false), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("action_button_show_strategy", SsdkThemeFeature$OmniboxActionButtonShowStrategy.ALWAYS_SHOW, SsdkThemeFeature$OmniboxActionButtonShowStrategy.values()), new Feature$BooleanParam("action_button_ignores_null_default_suggest", false), new Feature$BooleanParam("omnibox_facelift", false), new Feature$BooleanParam("mic_and_camera_instead_search_button", false), new Feature$BooleanParam("highlighted_text_facelift_2025", false), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("search_button_color", SsdkThemeFeature$SearchButtonColor.YELLOW, SsdkThemeFeature$SearchButtonColor.values()));
         return;
      default:
         // Shared fallback for every id without a case; max_cut defaults to 3.
         this.setParams(new Feature$IntParam("max_cut", 3));
         return;
      }

   }

   /**
    * Parses the exp_param string only while the feature is enabled and returns an empty map when
    * it is disabled. In this class, exp_param is registered only by the first two constructors
    * with id 7 and by SsdkSuggestParamsFeature.
    */
   public Map getCustomParams() {
      if (this.isEnabled()) {
         return ConfigCore.parseParamsToAdd(ConfigCore.getParam_ErsxzFM(this, "exp_param", ""));
      }
      return MapsKt.emptyMap();
   }

   /**
    * Passes REGULAR as the fallback and the enum's values for lookup. It does not check isEnabled,
    * and only variant 23 registers font.
    */
   public SsdkSearchAppButtonsTheme$Font getFont() {
      return (SsdkSearchAppButtonsTheme$Font)ConfigCore.getEnumFromStringEnumParam_eHnfSfg(this, "font", SsdkSearchAppButtonsTheme$Font.REGULAR, SsdkSearchAppButtonsTheme$Font.values());
   }

   /**
    * Returns max_history_items_count only when this feature is enabled and both
    * SSDK_SUGGEST_BACK_EXPERIMENT and INSTANT_SERP are disabled, and returns 0 otherwise. Example:
    * enabled, both off and the param at 5 gives 5, while turning INSTANT_SERP on gives 0.
    */
   public int getNavsHistoryItemsCount() {
      return this.isEnabled() && Features.SSDK_SUGGEST_BACK_EXPERIMENT.isDisabled() && Features.INSTANT_SERP.isDisabled()?this.getIntParam("max_history_items_count"):0;
   }

   /**
    * Reads check_search_navs, which variant 18 registers with default true, passing false as the
    * fallback; isEnabled is not consulted.
    */
   public boolean isCheckSearchNavs() {
      return ConfigCore.getParam_gJ3kvFI(this, "check_search_navs", false);
   }

   /**
    * For id 3 the SMART_CAMERA feature must be on too, and the && short-circuits, so the base
    * check runs only when it is on. Every other id uses the base result alone.
    */
   @Override
   public boolean isEnabled() {
      switch(this.id) {
      case 3:
         return Features.SMART_CAMERA.isEnabled() && super.isEnabled();
      default:
         return super.isEnabled();
      }
   }

   /**
    * Only variant 14 registers fulltext_2024_style; false is the fallback, and isEnabled is not
    * checked.
    */
   public boolean isFulltext2024style() {
      return ConfigCore.getParam_gJ3kvFI(this, "fulltext_2024_style", false);
   }

   /**
    * True only when enabled and revert_type matches, ignoring case, one of the two values that
    * revert the omnibox. Example: "SUGGEST_AND_OMNIBOX_REVERTED" makes this and isSuggestReverted
    * both true, while "suggest_reverted" makes only isSuggestReverted true.
    */
   public boolean isOmniboxReverted() {
      return this.isEnabled() && ("suggest_and_omnibox_reverted".equalsIgnoreCase(this.getStringEnumParam("revert_type")) || "omnibox_reverted".equalsIgnoreCase(this.getStringEnumParam("revert_type")));
   }

   /**
    * Mirrors isOmniboxReverted with the suggest values; the param is read again for each
    * comparison.
    */
   public boolean isSuggestReverted() {
      return this.isEnabled() && ("suggest_and_omnibox_reverted".equalsIgnoreCase(this.getStringEnumParam("revert_type")) || "suggest_reverted".equalsIgnoreCase(this.getStringEnumParam("revert_type")));
   }
}
