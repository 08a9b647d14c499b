/*
 * Builds one of thirty feature configurations, chosen by an integer, inside a single class. The
 * constructor first derives the feature name from the integer through featureName, and only then
 * registers that configuration's parameter defaults and, for some, native feature overrides. Any
 * integer outside 1 to 29 gets the default name and the default parameters. isEnabled adds an
 * extra gate for one configuration. Each boolean accessor combines isEnabled with one parameter,
 * so it only reads a declared parameter on the configuration that registers it.
 */
package com.yandex.browser.config;

public final class VizorFeature extends Feature {
  // Selects which of the merged feature configurations this instance represents.
  public final int classId;

  /**
   * Every case ends in return, so exactly one configuration is applied per instance. featureName
   * must use the same case numbers, or an instance would get one configuration's name with
   * another's parameters. An integer such as 0 or 30 falls into default in both switches.
   */
  public VizorFeature(final int classId) {
    // featureName has to be static because it runs inside the super call, before classId is
    // assigned.
    super(featureName(classId));
    this.classId = classId;
    switch (classId) {
      case 1:
        // Registers no parameters, only a native override whose name matches the feature name.
        this.setNativeFeatureOverride("TranslateScriptCrossTabCache");
        return;
      case 2:
        // Of the four parameters, only bundle_path has a non-empty default, and cross_tab_cache
        // starts off.
        ConfigCore.params(this, new Feature$StringParam("bundle", ""), new Feature$StringParam("security_origin", ""), new Feature$StringParam("bundle_path", "v12.0-all/dist/scripts/addons/tr_page_m_bundle.js"), new Feature$BooleanParam("cross_tab_cache", false));
        this.setNativeFeatureOverride("TranslateScriptLoader");
        return;
      case 3:
        this.setNativeFeatureOverride("TrustCardsAutofill");
        // The override is registered before the parameters here, while case 2 registers them the
        // other way round.
        ConfigCore.params(this, new Feature$IntParam("url_chain_limit", 10), new Feature$BooleanParam("save_card", true), new Feature$StringParam("unmask_path", ""), new Feature$IntParam("incomplete_retries_limit", 20), new Feature$IntParam("incomplete_retry_delay", 1));
        return;
      case 4:
        // Registers parameters only, with no native override; both default to true.
        ConfigCore.params(this, new Feature$BooleanParam("use_chromium_for_morda", true), new Feature$BooleanParam("use_chromium_for_zen", true));
        return;
      case 5:
        // Sixteen booleans. shouldIgnoreSpecialBrowserSection reads
        // ignore_special_browser_sections, whose default here is true.
        this.setParams(new Feature$BooleanParam("extend_page_load_to_ttft", true), new Feature$BooleanParam("critical_till_full_load", true), new Feature$BooleanParam("critical_tab_drawn", true), new Feature$BooleanParam("all_stop_poll", false), new Feature$BooleanParam("all_best_effort_stop_poll", false), new Feature$BooleanParam("tab_drawn_stop_poll", false), new Feature$BooleanParam("tab_drawn_best_effort_stop_poll", false), new Feature$BooleanParam("page_load_stop_poll", false), new Feature$BooleanParam("page_load_best_effort_stop_poll", false), new Feature$BooleanParam("serp_load_stop_poll", false), new Feature$BooleanParam("serp_load_best_effort_stop_poll", false), new Feature$BooleanParam("ignore_special_browser_sections", true), new Feature$BooleanParam("fix_async_idle_tasks", true), new Feature$BooleanParam("ignore_deadline", true), new Feature$BooleanParam("keyboard_section", true), new Feature$BooleanParam("suggest_section", true));
        return;
      case 6:
        ConfigCore.params(this, new Feature$StringParam("site_url", "http://unisolated.invalid/"), new Feature$StringParam("config_name", "turbo2_config.no_vas"));
        this.setNativeFeatureOverride("Turbo2ConfigResources");
        return;
      case 7:
        this.setParams(new Feature$BooleanParam("require_preloading", true));
        this.setNativeFeatureOverride("TurboAppAds");
        return;
      case 8:
        ConfigCore.params(this, new Feature$BooleanParam("predefined_layout_redesign", true), new Feature$BooleanParam("widget_redesign", true));
        return;
      case 9:
        // These defaults feed isBigOmnibox (false), isGrayBottomControls and isYellowOmniboxOnSerp
        // (true). With the defaults and the feature enabled, isBigOmnibox is false, so
        // isGrayBottomControls stays false even if gray_bottom_controls alone is switched on.
        this.setParams(new Feature$BooleanParam("close_button", true), new Feature$BooleanParam("yellow_serp_omni", true), new Feature$StringParam("custom_header", ""), new Feature$BooleanParam("appsearch_header", true), new Feature$BooleanParam("big_omnibox", false), new Feature$BooleanParam("gray_bottom_controls", false), new Feature$BooleanParam("serp_yellow_omnibox", true));
        this.setNativeFeatureOverride("TweakSearchappBrowserControls");
        return;
      case 10:
        this.setParams(new Feature$BooleanParam("only_current_activity", false));
        return;
      case 11:
        // Worked units: cache_lifetime_ms 900000 is 15 minutes and cold_run_delay_ms 3000 is 3
        // seconds. prerender_pages and stub_pages default to the same comma-separated list.
        ConfigCore.params(this, new Feature$StringParam("vertical_url", "https://yandex.ru/reef/zero"), new Feature$StringParam("prerender_pages", "finance,medicine,realty,products,services"), new Feature$StringParam("stub_pages", "finance,medicine,realty,products,services"), new Feature$StringParam("location_func_name", "yaActivatePrerender"), new Feature$BooleanParam("static_bottom_bar", true), new Feature$BooleanParam("js_navigation", false), new Feature$IntParam("cache_lifetime_ms", 900000), new Feature$IntParam("cold_run_delay_ms", 3000), new Feature$IntParam("prerendering_relevance_days", 4), new Feature$BooleanParam("prerender_before_first_use", true), new Feature$BooleanParam("animation_only", false), new Feature$BooleanParam("debug_mode", false), new Feature$BooleanParam("log_to_metrica", true));
        this.setNativeFeatureOverride("VerticalsPrerender");
        return;
      case 12:
        this.setParams(new Feature$StringParam("video_summarization_server_model", ""));
        this.setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("VideoSummarizationCustomServerModels", false));
        return;
      case 13:
        // The duration bounds allow videos from 120 seconds (2 minutes) up to 14400 seconds (4
        // hours). inject_domains is a single string param, not a list param.
        ConfigCore.params(this, new Feature$BooleanParam("promo_popup_enabled", true), new Feature$IntParam("restricted_height_animation_duration", 100), new Feature$BooleanParam("show_js_api_in_main_world", false), new Feature$DoubleParam("restricted_height_minimum_coefficient", 0.4), new Feature$IntParam("show_text_on_button_times", 10), new Feature$IntParam("minimum_video_duration_seconds", 120), new Feature$IntParam("maximum_video_duration_seconds", 14400), new Feature$BooleanParam("should_get_subtitles", true), new Feature$BooleanParam("fetch_cache_for_native_button", true), new Feature$BooleanParam("ignore_cache", false), new Feature$BooleanParam("can_summarize_check_enabled", true), new Feature$BooleanParam("media_element_api", true), new Feature$IntParam("default_polling_delay_ms", 500), new Feature$IntParam("asr_processing_timeout_seconds", 30), new Feature$BooleanParam("inject_into_iframes", true), new Feature$IntParam("inject_delay_ms", 1000), new Feature$StringParam("inject_domains", "['rutube','dzen','youtube','vk']"), new Feature$BooleanParam("async_orientation_change", true));
        // The two NativeFeatureOverrideWithBooleanParam entries name media_element_api and
        // show_js_api_in_main_world, which are declared on the line above. Renaming either
        // parameter there means renaming it here too.
        this.setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("VideoSummarization", false), new Feature$NativeFeatureOverrideWithBooleanParam("MediaElementVideoSummarizationAPI", "media_element_api"), new Feature$NativeFeatureOverrideWithBooleanParam("VideoSummarizationAPIInMainWorld", "show_js_api_in_main_world"));
        return;
      case 14:
        this.setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("VideoSummarizationOn300YaRu", false));
        return;
      case 15:
        this.setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("VideoSummarizationOnYandexServices", false));
        return;
      case 16:
        // This configuration is also gated in isEnabled on Features.VIDEO_TRANSLATION.
        ConfigCore.params(this, new Feature$StringParam("bro_onboarding_url", "https://yandex.ru/promo/searchapp/onboarding/translate_alice_bro"), new Feature$StringParam("pp_onboarding_url", "yellowskin://?fullscreenHiddenBnt=true&fullscreenMode=fullscreen&url=https%3A%2F%2Fyandex.ru%2Fpromo%2Fsearchapp%2Fonboarding%2Ftranslate_alice"));
        return;
      case 17:
        // promo_delay_min 1440 is 24 hours, and the cooldown and TTL params are in seconds.
        ConfigCore.params(this, new Feature$DoubleParam("original_volume_multiplier", 0.2), new Feature$DoubleParam("translation_time_max_inaccuracy", 0.5), new Feature$IntParam("translations_cache_size", 35), new Feature$IntParam("fetch_cooldown_sec", 5), new Feature$IntParam("error_data_ttl_sec", 5), new Feature$IntParam("tab_switch_fetch_cooldown_sec", 60), new Feature$BooleanParam("auto_start_translation_after_queue", false), new Feature$BooleanParam("fetch_translation_on_push_delivery", true), new Feature$BooleanParam("extract_meta_from_push", false), new Feature$BooleanParam("retry_on_playback_error", true), new Feature$BooleanParam("fetch_visible_tab_by_timer", true), new Feature$IntParam("minimum_fetch_timer_delay_sec", 30), new Feature$BooleanParam("supports_download_links", true), new Feature$IntParam("show_times", 1), new Feature$IntParam("promo_delay_min", 1440), new Feature$BooleanParam("show_bubble", true));
        // video_translation_promo_bubble is tied by name to the show_bubble param declared just
        // above.
        this.setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("video_translation", false), new Feature$NativeFeatureOverrideWithBooleanParam("video_translation_promo_bubble", "show_bubble"));
        return;
      case 18:
        ConfigCore.params(this, new Feature$BooleanParam("settings", false), new Feature$BooleanParam("promo_popup", true));
        return;
      case 19:
        ConfigCore.params(this, new Feature$BooleanParam("show_promo_popup", true), new Feature$StringParam("cloning_source_langs", "en"));
        this.setNativeFeatureOverride("VideoTranslationVoiceCloning");
        return;
      case 20:
        // Each StringEnumParam default is one of its listed values: "video" for type and "B" for
        // flavour.
        this.setParams(new Feature$StringEnumParam("type", "video", new String[] { "stories", "video" }), new Feature$BooleanParam("license", false), new Feature$BooleanParam("progress_on_video", false), new Feature$BooleanParam("close_button", false), new Feature$StringEnumParam("flavour", "B", new String[] { "B", "C" }));
        return;
      case 21:
        ConfigCore.params(this, new Feature$StringParam("preview_color", ""), new Feature$BooleanParam("use_video_first_frame_as_preview", false));
        return;
      case 22:
        this.setNativeFeatureOverride("VipNetTask");
        // This is the only configuration here that changes its default enabled state.
        this.mIsEnabledByDefaultSupplier = DefaultStates.ENABLED;
        this.setParams(new Feature$StringParam("url", ""), new Feature$IntParam("limit", 10), new Feature$IntParam("priority", 0));
        return;
      case 23:
        ConfigCore.params(this, new Feature$StringParam("additional_voice_search_locales", ""), new Feature$StringParam("force_voice_search_locale", ""), new Feature$StringParam("force_voice_search_topic", ""));
        return;
      case 24:
        this.setNativeFeatureOverride("WarnAboutSdCache");
        this.setParams(new Feature$BooleanParam("collect_stats", true), new Feature$IntParam("decision_samples_count", 5000), new Feature$DoubleParam("decision_threshold", 2300.0), new Feature$BooleanParam("user_absolutes", true), new Feature$BooleanParam("allow_disable", true), new Feature$BooleanParam("compare_relative", false), new Feature$BooleanParam("test_sd_card", true), new Feature$IntParam("test_file_size", 200), new Feature$IntParam("test_cycles", 5), new Feature$IntParam("write_speed_limit", 10), new Feature$IntParam("read_speed_limit", 25), new Feature$BooleanParam("use_o_direct", true));
        return;
      case 25:
        // next_load_after_fail_sec 86400 is one day, while next_load_after_max_fail_count_days is
        // counted in days. Keep these units apart when changing defaults.
        ConfigCore.params(this, new Feature$StringParam("ad_unit_id", "YOUR_AD_UNIT_ID"), new Feature$IntParam("ad_wait_ms", 3000), new Feature$IntParam("next_load_after_fail_sec", 86400), new Feature$BooleanParam("can_skip_app_welcome", true), new Feature$IntParam("auto_close_timeout_ms", 10000), new Feature$BooleanParam("switch_off_enabled", true), new Feature$BooleanParam("enabled_with_talk_back", false), new Feature$BooleanParam("check_signal_level", true), new Feature$IntParam("max_timeout_fails_count", 5), new Feature$IntParam("next_load_after_max_fail_count_days", 14));
        return;
      case 26:
        this.setParams(new Feature$BooleanParam("license", true));
        return;
      case 27:
        // migrateFromNativePopups reads migrate_from_native_popups (default false), and
        // takeDataFromMorda reads data_from_morda (default true).
        this.setParams(new Feature$StringParam("url", ""), new Feature$BooleanParam("url_from_server_config", false), new Feature$BooleanParam("intercept_sessionness", true), new Feature$BooleanParam("data_from_morda", true), new Feature$IntParam("priority", 0), new Feature$IntParam("saved_urls_limit", 20), new Feature$IntParam("saved_card_ids_limit", 20), new Feature$BooleanParam("control_shows_count_from_server", false), new Feature$BooleanParam("migrate_from_native_popups", false), new Feature$BooleanParam("send_welcome_info_to_morda", true));
        return;
      case 28:
        // Only the name from featureName applies; no parameters or overrides are registered.
        return;
      case 29:
        this.setParams(new Feature$BooleanParam("preference_default_value", true));
        return;
      default:
        // Reached for any classId other than 1 to 29, matching featureName's default name.
        this.setParams(new Feature$StringParam("vizor_rt_url", "https://yandex.ru/rythm/api/user/actions?morda_platform=search_app&appPlatform=android"), new Feature$BooleanParam("video_progress_extension", true));
        return;
    }
  }
  
  /**
   * Maps the constructor's integer to the feature name, and case numbers must stay aligned with
   * the constructor's switch. The default branch is listed first, but Java still picks cases by
   * value, so for example 7 returns its own name and 42 returns the default name.
   */
  private static String featureName(final int n) {
    switch (n) {
      default: {
        return "vizor";
      }
      case 1: {
        return "TranslateScriptCrossTabCache";
      }
      case 2: {
        return "translate_script_loader";
      }
      case 3: {
        return "trust_cards_autofill";
      }
      case 4: {
        return "trusted_certificates";
      }
      case 5: {
        return "tune_idle_scheduler";
      }
      case 6: {
        return "turbo2_config_resources";
      }
      case 7: {
        return "turbo_app_ads";
      }
      case 8: {
        return "turkish_redesign";
      }
      case 9: {
        return "tweak_searchapp_controls";
      }
      case 10: {
        return "uri_handler_manager_v2";
      }
      case 11: {
        return "verticals_prerender_v2";
      }
      case 12: {
        return "VideoSummarizationCustomServerModels";
      }
      case 13: {
        return "video_summarization";
      }
      case 14: {
        return "video_summarization_on_300_ya_ru";
      }
      case 15: {
        return "video_summarization_on_yandex_services";
      }
      case 16: {
        return "video_translation_alice_shortcut";
      }
      case 17: {
        return "video_translation";
      }
      case 18: {
        return "video_translation_international";
      }
      case 19: {
        return "video_translation_voice_cloning";
      }
      case 20: {
        return "video_tutorial";
      }
      case 21: {
        return "video_tutorial_preview";
      }
      case 22: {
        return "vip_net_task";
      }
      case 23: {
        return "voice_search";
      }
      case 24: {
        return "warn_about_sd_cache";
      }
      case 25: {
        return "welcome_ad_screen";
      }
      case 26: {
        return "welcome_onboarding";
      }
      case 27: {
        return "welcome_tab";
      }
      case 28: {
        return "whocalls_alice_design";
      }
      case 29: {
        return "whocalls_call_blocking_notification";
      }
    }
  }
  
  /**
   * Reads big_omnibox, which only configuration 9 declares; its default there is false.
   */
  public boolean isBigOmnibox() {
    return this.isEnabled() && this.getBooleanParam("big_omnibox");
  }
  
  @Override
  public boolean isEnabled() {
    // Only classId 16 leaves the switch through break. Every other value returns the plain
    // inherited result.
    switch (this.classId) {
      default: {
        return super.isEnabled();
      }
      case 16: {
        break;
      }
    }
    // For 16, both this feature and Features.VIDEO_TRANSLATION must be enabled. If either is off,
    // this returns false.
    return super.isEnabled() && Features.VIDEO_TRANSLATION.isEnabled();
  }
  
  public boolean isGrayBottomControls() {
    // isBigOmnibox already includes isEnabled, so gray bottom controls are reported only when the
    // big omnibox is also on.
    return this.isEnabled() && this.isBigOmnibox() && this.getBooleanParam("gray_bottom_controls");
  }
  
  public boolean isWidgetRedesignEnabled() {
    // Reads widget_redesign through ConfigCore.getParam_gJ3kvFI with false as the fallback, while
    // configuration 8 declares it with default true.
    return this.isEnabled() && ConfigCore.getParam_gJ3kvFI(this, "widget_redesign", false);
  }
  
  public boolean isYellowOmniboxOnSerp() {
    // serp_yellow_omnibox is declared only by configuration 9, with default true.
    return this.isEnabled() && this.getBooleanParam("serp_yellow_omnibox");
  }
  
  public boolean migrateFromNativePopups() {
    return this.isEnabled() && this.getBooleanParam("migrate_from_native_popups");
  }
  
  public boolean shouldIgnoreSpecialBrowserSection() {
    // Declared only by configuration 5; a disabled feature always yields false regardless of the
    // parameter.
    return this.isEnabled() && this.getBooleanParam("ignore_special_browser_sections");
  }
  
  public boolean takeDataFromMorda() {
    return this.isEnabled() && this.getBooleanParam("data_from_morda");
  }
}
