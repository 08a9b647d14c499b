/*
 * Builds the browser's whole set of settings in one constructor as PreferenceHolder objects, each
 * pairing a storage key with a strategy that decides where the value is kept and what its default
 * is. Some strategies take a typed default directly, some reach a native pref through the browser
 * or picture-in-picture wrappers passed in as Lazy, and some wrap a RemotePreferenceHolder inside
 * a permission or wrapper strategy that also gets the BrowserLoadingController. Many defaults are
 * computed from feature flags and config params while the constructor runs, and a few read holders
 * built earlier, so the order of assignments matters. The getters either choose between holders or
 * refresh a default before returning one, ensureNativePrefCanAccessed checks the loading
 * controller's library state, and iteration walks PreferenceHolder.sAll rather than this object's
 * fields.
 */
package com.yandex.browser.preferences;

import android.app.Application;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.cache.schedulecleanup.ScheduleCacheClearMethod;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.DefaultDarkThemeState;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NotificationFeaturesHelper;
import com.yandex.browser.config.VoiceAssistants;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.preferences.behavior.overlaywindow.SlowVideoDeterminerEnabledSupplier;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.startup.StartupInfoFetcher$1;
import com.yandex.browser.tabs.moderntranslator.AutoTranslateSettingStrategy;
import com.yandex.browser.videotranslate.VideoTranslationUtils;

import java.util.Collections;
import java.util.Iterator;

import org.chromium.base.ObserverList;

import ru.yandex.mt.text_translator.YandexTextTranslator$$ExternalSyntheticLambda0;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * Iteration runs over the static PreferenceHolder.sAll list, not over the fields declared below,
 * so what callers iterate depends on that shared list.
 */
public final class PreferencesManager
implements Iterable {
    public final PreferenceHolder downloadDefaultDirectory;
    /**
     * The outer integer wrapper layer; the native holder it wraps exists only as a local in the
     * constructor and is reached through this field's strategy.
     */
    public final PreferenceHolder contentFiltrationLevel;
    public final PreferenceHolder textWrap;
    public final PreferenceHolder allowVibration;
    public final PreferenceHolder historyOfSearchesInSuggest;
    public final PreferenceHolder clearSuggestHistory;
    public final PreferenceHolder slowVideoNotificationEnabled;
    public final PreferenceHolder screenshotShareEnabled;
    public final PreferenceHolder hideBatteryStatus;
    public final PreferenceHolder portalPushesTopicsCache;
    public final PreferenceHolder aliceHistoryInSuggest;
    public final PreferenceHolder ntpCenterOmniboxCenterOmniboxEnabled;
    public final PreferenceHolder portalPushesTopicsCacheUpdated;
    public final PreferenceHolder portalPushesThemeTag;
    public final PreferenceHolder ecomPromocodes;
    public final PreferenceHolder closedZenExtensionTopics;
    /**
     * Code that reads this field directly skips the default refresh that
     * getForceDarkModeOnSitesEnabled performs before returning it.
     */
    public final PreferenceHolder forceDarkModeOnSitesEnabled;
    public final PreferenceHolder desktopModeByDefault;
    /**
     * Read inside the constructor to choose the close_unused_tabs default, so it has to be
     * assigned before closeUnusedTabs is built.
     */
    public final PreferenceHolder closeTabsOnExit;
    /**
     * Shares the image_captioning_enabled key with the RemotePreferenceHolder two layers down in
     * its strategy chain.
     */
    public final PreferenceHolder imageCaptioningContextMenuEnabled;
    public final PreferenceHolder mAutoGroupTabs;
    /**
     * Built directly on NativeBooleanStrategyWithListeners, with no RemotePreferenceHolder or
     * loading-controller layer in between.
     */
    public final PreferenceHolder offerPageTranslation;
    public final PreferenceHolder apkAutoUpdate;
    public final PreferenceHolder easyReadEnabled;
    public final PreferenceHolder ntpCenterOmniboxSquareTabloEnabled;
    public final PreferenceHolder autoIncognitoAlwaysEnabled;
    public final PreferenceHolder powerSavingShowWidgetInMenu;
    public final PreferenceHolder cheaper;
    public final PreferenceHolder enableAutofillProfile;
    /**
     * Its stored value is cast to Integer by getActiveVoiceAssistant, so whatever the strategy
     * stores must be an Integer.
     */
    public final PreferenceHolder activeVoiceAssistant;
    public final PreferenceHolder ecomCashback;
    public final PreferenceHolder portalPushesTopicsAlreadySynced;
    /**
     * Its default is the name of a ScheduleCacheClearMethod constant picked by position from a
     * config index in the constructor.
     */
    public final PreferenceHolder scheduleCacheClearMethod;
    public final PreferenceHolder priceComparison;
    public final PreferenceHolder syncDialogDismissCount;
    public final PreferenceHolder showTrends;
    /**
     * getDashboardInNotifications returns this holder instead of mDashboardInNotificationsDefault
     * when the NOTIFICATIONS feature forces dashboard_notification to the disabled-with-setting
     * value.
     */
    public final PreferenceHolder mDashboardInNotificationsDisabledByDefault;
    public final PreferenceHolder isDefaultTabsOrder;
    public final PreferenceHolder webPageInsideActivation;
    public final PreferenceHolder welcomeAdEnabled;
    public final PreferenceHolder pipNonFullscreenEnabled;
    public final PreferenceHolder sessionness;
    public final PreferenceHolder videoSummarizationEnabled;
    public final PreferenceHolder pipCanUseOldPip;
    public final PreferenceHolder imageCaptioningTalkbackEnabled;
    public final PreferenceHolder easyReadAutoTranslationEnabled;
    public final PreferenceHolder yandexSearchness;
    public final PreferenceHolder neuroInstrumentsNtpPanelEnabled;
    public final PreferenceHolder showFeeds;
    public final PreferenceHolder contextSearchEnabled;
    public final PreferenceHolder mShowScrollFab;
    public final PreferenceHolder voiceSearchLanguage;
    public final PreferenceHolder videoNeuroQuestionEnabled;
    public final PreferenceHolder autoIncognitoShowBubbles;
    public final PreferenceHolder powerSavingThreshold;
    public final PreferenceHolder usbWebDebug;
    /**
     * Backed by pipPreferenceWrapper rather than browserPreferenceWrapper, like
     * pipNonFullscreenEnabled.
     */
    public final PreferenceHolder pipEnabled;
    public final PreferenceHolder backgroundDimmingInDarkModeEnabled;
    public final PreferenceHolder inAppUpdate;
    public final PreferenceHolder enableCreditCardsAutofill;
    public final PreferenceHolder videoSubtitlesEnabled;
    /**
     * Keyed by history.saving_disabled through AndroidNativeWrapperInverseBooleanStrategy, so the
     * field name and the key read in opposite senses.
     */
    public final PreferenceHolder saveHistory;
    public final PreferenceHolder videoTranslateEnabled;
    public final PreferenceHolder swipeTabSwitch;
    public final PreferenceHolder spotterUseAlicePhrase;
    public final PreferenceHolder sendStatistics;
    public final PreferenceHolder aliceCloudInteractionOnLockscreenEnabled;
    public final PreferenceHolder reviewsLowRating;
    public final PreferenceHolder portalPushesInNotifications;
    public final PreferenceHolder omnibarSwipeTabSwitch;
    public final PreferenceHolder externalAppNav;
    public final PreferenceHolder flipGestureAction;
    public final PreferenceHolder showSubtitlesOnNonTranslatableVideo;
    public final PreferenceHolder clearBrowserHistory;
    public final PreferenceHolder downloadConfirm;
    public final PreferenceHolder aliceInBroSuggestOmniboxAutoPriority;
    public final PreferenceHolder shouldSortInAccessOrder;
    public final PreferenceHolder searchContentFilterLevel;
    public final PreferenceHolder tabGroupNewCloudyByDefault;
    public final PreferenceHolder mDashboardInNotificationsDefault;
    /**
     * Holds an int whose default comes from the DARK_THEME default_state ordinal: ordinal 0 gives
     * 1, ordinal 1 gives 0 and ordinal 2 gives 2.
     */
    public final PreferenceHolder mDarkThemeState;
    public final PreferenceHolder mSearchInNotifications;
    /**
     * Passed to the strategies that wrap a RemotePreferenceHolder or a native holder, and read by
     * ensureNativePrefCanAccessed, which compares its mLibraryState with 2.
     */
    public final BrowserLoadingController mBrowserLoadingController;
    public final PreferenceHolder mWordTranslationEnabled;
    public final PreferenceHolder showKeyboardOnNewTab;
    public final PreferenceHolder clearSiteData;
    public final PreferenceHolder clearCache;
    public final PreferenceHolder clearInfobars;
    public final PreferenceHolder clearDownloads;
    public final PreferenceHolder clearTabs;
    public final PreferenceHolder portalPushesGroupsCache;
    /**
     * Read during construction as one input to the neuro_instruments_ntp_panel_enabled default, so
     * it must exist before that holder is built.
     */
    public final PreferenceHolder feedEnabledInSettings;
    public final PreferenceHolder savePasswords;
    public final PreferenceHolder enableAutofillCorpPromoCard;
    public final PreferenceHolder storeCacheOnSd;
    public final PreferenceHolder doNotTrack;
    /**
     * Its strategy is an HttpFormData object carrying an ObserverList and this manager instead of
     * form content.
     */
    public final PreferenceHolder cacheRecentPages;
    public final PreferenceHolder aliceVoiceActivation;
    public final PreferenceHolder fabEnabled;
    public final PreferenceHolder recoverTabsEnabled;
    public final PreferenceHolder slicesInSuggest;
    public final PreferenceHolder websiteChatUnreadNotifications;
    /**
     * The only holder here built on AutoTranslateSettingStrategy, which receives this manager.
     */
    public final PreferenceHolder enableAutotranslation;
    public final PreferenceHolder enableImagesAutotranslation;
    public final PreferenceHolder aliceReaderEnabled;
    public final PreferenceHolder aliceAiChatEnabled;
    public final PreferenceHolder aliceSystemSearchEnabled;
    /**
     * Its string default is derived from closeTabsOnExit and a CLOSE_UNUSED_TABS param at
     * construction.
     */
    public final PreferenceHolder closeUnusedTabs;
    public final PreferenceHolder showFullHistory;
    public final PreferenceHolder isGridTabManager;
    public final PreferenceHolder backgroundVideoPlaybackEnabled;
    public final PreferenceHolder adsInZeroSuggest;
    public final PreferenceHolder split;

    /**
     * Several strategies receive this while the constructor is still running, so any of them that
     * reads a field assigned further down during construction would see null. Config and feature
     * reads happen here once, so most defaults reflect the config state at construction;
     * forceDarkModeOnSitesEnabled is the exception, because its getter refreshes its default.
     */
    public PreferencesManager(Application application, BrowserLoadingController browserLoadingController, Lazy browserPreferenceWrapper, Lazy pipPreferenceWrapper) {
        this.mBrowserLoadingController = browserLoadingController;
        // Persist the default value once if nothing is stored yet
        PreferencesManager$AndroidIntStrategy dashboardDefaultStrategy = new PreferencesManager$AndroidIntStrategy(true, 1);
        // Only a device lacking the key gets true written, so a value already stored is not
        // overwritten each time the manager is built.
        if (!CommonPreferences.contains("dashboard_in_notifications")) {
            dashboardDefaultStrategy.store("dashboard_in_notifications", true);
        }
        this.mDashboardInNotificationsDefault = new PreferenceHolder(dashboardDefaultStrategy, "dashboard_in_notifications");
        // The same once-only seeding under its own key and with false, so the two dashboard
        // holders keep separate stored values.
        PreferencesManager$AndroidIntStrategy dashboardDisabledStrategy = new PreferencesManager$AndroidIntStrategy(false, 1);
        if (!CommonPreferences.contains("dashboard_in_notifications_disabled_by_default")) {
            dashboardDisabledStrategy.store("dashboard_in_notifications_disabled_by_default", false);
        }
        this.mDashboardInNotificationsDisabledByDefault = new PreferenceHolder(dashboardDisabledStrategy, "dashboard_in_notifications_disabled_by_default");
        // Built with an empty string default and type code 4, like start_app_custom_start_page
        // further down.
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy("", 4), "sync");
        String forcedVoiceSearchLocale = ConfigCore.getParam_ErsxzFM(Features.VOICE_SEARCH_LANGUAGE, "force_voice_search_locale", "");
        // An empty forced locale becomes a null default, so only a non-empty
        // force_voice_search_locale param replaces it; for example, the param en-US makes en-US
        // the default.
        this.voiceSearchLanguage = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(forcedVoiceSearchLocale.length() == 0 ? null : forcedVoiceSearchLocale, 4), "voice_search_language");
        // The two background_* holders start from the long -1L, while the sync dialog counter
        // below starts from 0L.
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(-1L, 2), "background_modified");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(-1L, 2), "background_preview_modified");
        this.clearBrowserHistory = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "clear_browsing_history");
        this.clearSiteData = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "clear_site_data");
        this.clearCache = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "clear_cache");
        this.clearInfobars = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "clear_infobars");
        this.clearDownloads = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "clear_downloads");
        this.clearTabs = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "clear_tabs");
        this.clearSuggestHistory = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "clear_suggest_history");
        this.portalPushesInNotifications = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "portal_pushes_in_notifications");
        this.portalPushesThemeTag = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy("", 4), "portal_pushes_theme_tag");
        // The two portal pushes cache holders start from a null default, while the theme tag above
        // starts from an empty string.
        this.portalPushesTopicsCache = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(null, 4), "portal_pushes_topics_cache");
        this.portalPushesGroupsCache = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(null, 4), "portal_pushes_groups_cache");
        this.portalPushesTopicsCacheUpdated = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "portal_pushes_topics_cache_updated");
        this.portalPushesTopicsAlreadySynced = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "portal_pushes_topics_already_synced");
        // The inner RemotePreferenceHolder is built on NativeBooleanStrategyWithListeners over
        // browserPreferenceWrapper, and downloadConfirm wraps it in a PermissionBooleanStrategy
        // with the loading controller and true; both layers use the same key.
        RemotePreferenceHolder remotePreferenceHolder = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "download.prompt_for_download_android", 1);
        this.downloadDefaultDirectory = new PreferenceHolder(new PreferencesManager$NativeStringStrategy(this, browserPreferenceWrapper), "download.default_directory");
        this.downloadConfirm = new PreferenceHolder(new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder, browserLoadingController, true), "download.prompt_for_download_android");
        this.closeTabsOnExit = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "close_tabs_on_exit");
        this.tabGroupNewCloudyByDefault = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "tab_group_new_cloudy_by_default");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "tab_group_bottom_sheet_promo_shown");
        this.showKeyboardOnNewTab = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "show_keyboard_for_new_tab");
        // Swipe switching defaults to on exactly when the DISABLE_SWIPE_TAB_SWITCH feature reports
        // itself disabled.
        Boolean swipeTabSwitchDefault = Features.DISABLE_SWIPE_TAB_SWITCH.isDisabled();
        this.swipeTabSwitch = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(swipeTabSwitchDefault, 1), "tab_switcher_enable_swipe");
        this.omnibarSwipeTabSwitch = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "tab_switcher_enable_omnibar_swipe");
        // The default is true only if INTERTECHSERVICES_BRAND is disabled and
        // Config.isYandexAuto() is false; if either condition flips, the default becomes false.
        Boolean feedEnabledDefault = Features.INTERTECHSERVICES_BRAND.isDisabled() && !Config.isYandexAuto();
        this.feedEnabledInSettings = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(feedEnabledDefault, 1), "bro_zen_settings_is_enabled");
        // Both closed-extension holders default to Collections.EMPTY_SET, the shared immutable
        // empty set, so the default itself can't be changed in place.
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(Collections.EMPTY_SET, 3), "bro_zen_closed_extensions");
        this.closedZenExtensionTopics = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(Collections.EMPTY_SET, 3), "bro_zen_closed_extensions_topics");
        this.sessionness = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "sessionness");
        this.usbWebDebug = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "usb_web_debugging");
        this.sendStatistics = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "bro_settings_is_send_statistics_enabled");
        // Plain NativeBooleanStrategy holders like this take only this manager and
        // browserPreferenceWrapper, with no RemotePreferenceHolder or loading controller in
        // between.
        this.savePasswords = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategy(this, browserPreferenceWrapper), "credentials_enable_service");
        this.enableAutofillProfile = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategy(this, browserPreferenceWrapper), "autofill.profile_enabled");
        this.enableAutofillCorpPromoCard = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategy(this, browserPreferenceWrapper), "autofill.corp_promo_card_enabled");
        RemotePreferenceHolder remotePreferenceHolder2 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "history.saving_disabled", 1);
        // The wrapper strategy gets the remote holder, the loading controller and false, and both
        // layers share the history.saving_disabled key even though the field is saveHistory.
        this.saveHistory = new PreferenceHolder(new PreferencesManager$AndroidNativeWrapperInverseBooleanStrategy(remotePreferenceHolder2, browserLoadingController, false), "history.saving_disabled");
        // Tied to the same Config.isYandexAuto() check that turns the feed default off, so the two
        // defaults move in opposite directions.
        Boolean storeCacheOnSdDefault = Config.isYandexAuto();
        this.storeCacheOnSd = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(storeCacheOnSdDefault, 1), "save_cache_to_sd");
        this.textWrap = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategy(this, browserPreferenceWrapper), "ya.settings.text_wrap");
        this.yandexSearchness = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategy(this, browserPreferenceWrapper), "ya.searchness.enabled");
        this.allowVibration = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategy(this, browserPreferenceWrapper), "ya.vibration.enabled");
        this.doNotTrack = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategy(this, browserPreferenceWrapper), "enable_do_not_track");
        // The only holder built on NativeBooleanInverseStrategy; the field name and the key read
        // in opposite senses, so check that strategy before changing either side.
        this.hideBatteryStatus = new PreferenceHolder(new PreferencesManager$NativeBooleanInverseStrategy(this, browserPreferenceWrapper), "ya.battery_status.enabled");
        this.mSearchInNotifications = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "enable_search_notification");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "terms_explicitly_accepted_v2");
        // Strategy for the offline setting: an observer list plus this manager
        HttpFormData offlineSettingStrategy = new HttpFormData();
        // Both fields are filled before the object reaches PreferenceHolder, and mContentType
        // receives this manager while the constructor is still running.
        offlineSettingStrategy.mContent = new ObserverList();
        offlineSettingStrategy.mContentType = this;
        this.cacheRecentPages = new PreferenceHolder(offlineSettingStrategy, "ya.offline_setting");
        // Built from the Application alone, with no RemotePreferenceHolder or loading controller,
        // unlike the other PermissionBooleanStrategy uses in this constructor.
        this.aliceVoiceActivation = new PreferenceHolder(new PreferencesManager$PermissionBooleanStrategy(application), "alice_voice_activation_enable");
        this.spotterUseAlicePhrase = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "spotter_use_alice_phrase");
        this.syncDialogDismissCount = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(0L, 2), "sync_dialog_dismiss_count");
        this.webPageInsideActivation = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "ya.web_page_inside");
        this.powerSavingThreshold = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(0, 0), "power_saving_mode_v4");
        this.powerSavingShowWidgetInMenu = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "power_saving_show_widget_in_menu");
        // The two picture-in-picture chains go through pipPreferenceWrapper instead of
        // browserPreferenceWrapper, and both pass true as the permission layer's third argument.
        RemotePreferenceHolder remotePreferenceHolder3 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, pipPreferenceWrapper), "pip_enabled", 1);
        PreferencesManager$PermissionBooleanStrategy permissionBooleanStrategy = new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder3, browserLoadingController, true);
        this.pipEnabled = new PreferenceHolder(permissionBooleanStrategy, "pip_enabled");
        RemotePreferenceHolder remotePreferenceHolder4 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, pipPreferenceWrapper), "pip_for_non_fullscreen_enabled", 1);
        PreferencesManager$PermissionBooleanStrategy permissionBooleanStrategy2 = new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder4, browserLoadingController, true);
        this.pipNonFullscreenEnabled = new PreferenceHolder(permissionBooleanStrategy2, "pip_for_non_fullscreen_enabled");
        this.pipCanUseOldPip = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "can_enable_old_pip");
        this.fabEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "fab_enabled");
        this.recoverTabsEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "recover_tabs_enabled");
        RemotePreferenceHolder remotePreferenceHolder5 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "video_translation.show_video_translation_button_android", 1);
        // The three subtitle and translation chains each call getVideoTranslationPreferenceDefault
        // separately, so that default is read three times during construction.
        Boolean bl = VideoTranslationUtils.getVideoTranslationPreferenceDefault();
        PreferencesManager$PermissionBooleanStrategy permissionBooleanStrategy3 = new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder5, browserLoadingController, bl);
        this.videoTranslateEnabled = new PreferenceHolder(permissionBooleanStrategy3, "video_translation.show_video_translation_button_android");
        RemotePreferenceHolder remotePreferenceHolder6 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "video_subtitles.show_video_subtitles_button_android", 1);
        Boolean bl2 = VideoTranslationUtils.getVideoTranslationPreferenceDefault();
        PreferencesManager$PermissionBooleanStrategy permissionBooleanStrategy4 = new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder6, browserLoadingController, bl2);
        this.videoSubtitlesEnabled = new PreferenceHolder(permissionBooleanStrategy4, "video_subtitles.show_video_subtitles_button_android");
        RemotePreferenceHolder remotePreferenceHolder7 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "summarization.enable_video_summarization", 1);
        PreferencesManager$PermissionBooleanStrategy permissionBooleanStrategy5 = new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder7, browserLoadingController, true);
        this.videoSummarizationEnabled = new PreferenceHolder(permissionBooleanStrategy5, "summarization.enable_video_summarization");
        RemotePreferenceHolder remotePreferenceHolder8 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "neuro_question.video_button_enabled", 1);
        PreferencesManager$PermissionBooleanStrategy permissionBooleanStrategy6 = new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder8, browserLoadingController, true);
        this.videoNeuroQuestionEnabled = new PreferenceHolder(permissionBooleanStrategy6, "neuro_question.video_button_enabled");
        RemotePreferenceHolder remotePreferenceHolder9 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "video_subtitles.show_subtitles_on_non_translatable_video_android", 1);
        Boolean bl3 = VideoTranslationUtils.getVideoTranslationPreferenceDefault();
        PreferencesManager$PermissionBooleanStrategy permissionBooleanStrategy7 = new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder9, browserLoadingController, bl3);
        this.showSubtitlesOnNonTranslatableVideo = new PreferenceHolder(permissionBooleanStrategy7, "video_subtitles.show_subtitles_on_non_translatable_video_android");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(0, 0), "searchlib_widget_app_launches");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "show_alice_onboarding_popup");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "tutorial_shown");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(0, 0), "setdefault_popup_close_count");
        // Seeded with ConfigCore.getDefaultAssistant(), and getActiveVoiceAssistant later reads
        // the stored value back as an Integer.
        this.activeVoiceAssistant = new PreferenceHolder(new PreferencesManager$DarkThemeStatePreferenceStrategy(ConfigCore.getDefaultAssistant(), 1), "active_voice_assistant");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "search2bro_top_omnibox");
        // Reads the nav_in_suggest param of HISTORY_OF_SEARCHES, falling back to false when it is
        // absent.
        Boolean historyOfSearchesDefault = ConfigCore.getParam_gJ3kvFI(Features.HISTORY_OF_SEARCHES, "nav_in_suggest", false);
        this.historyOfSearchesInSuggest = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(historyOfSearchesDefault, 1), "history_of_searches_in_suggest");
        this.slicesInSuggest = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "slices_in_suggest");
        this.websiteChatUnreadNotifications = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "website_chat_unread_notification");
        this.offerPageTranslation = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "translate.enabled");
        // AutoTranslateSettingStrategy receives this manager before construction finishes, so any
        // holder fields it touches at this point that are assigned below are still null.
        this.enableAutotranslation = new PreferenceHolder(new AutoTranslateSettingStrategy(this), "translate_always_auto_translate");
        this.enableImagesAutotranslation = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "images auto translate enabled");
        this.enableCreditCardsAutofill = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategy(this, browserPreferenceWrapper), "autofill.credit_card_enabled");
        this.mShowScrollFab = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "show_scroll_to_top_fab");
        this.mAutoGroupTabs = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "auto_group_tabs");
        this.desktopModeByDefault = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "android.desktop_mode_by_default");
        RemotePreferenceHolder remotePreferenceHolder10 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "easy_read.enabled_by_user", 1);
        BrowserLoadingController loadingController = this.mBrowserLoadingController;
        Feature easyReadTranslationFeature = Features.EASY_READ_TRANSLATION;
        // Because of short-circuit evaluation, the enabled-by-default supplier is asked only when
        // mFeatureParamsProvider is non-null; otherwise the default is false.
        Boolean bl4 = easyReadTranslationFeature.mFeatureParamsProvider != null && easyReadTranslationFeature.mIsEnabledByDefaultSupplier.get();
        PreferencesManager$PermissionBooleanStrategy permissionBooleanStrategy8 = new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder10, loadingController, bl4);
        this.easyReadEnabled = new PreferenceHolder(permissionBooleanStrategy8, "easy_read.enabled_by_user");
        this.easyReadAutoTranslationEnabled = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "easy_read.always_auto_translate");
        this.mWordTranslationEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "word translation enabled");
        this.aliceReaderEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "alice_reader_enabled");
        this.aliceAiChatEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "alice_ai_chat_enabled");
        this.externalAppNav = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "external_app_nav_enabled");
        this.aliceSystemSearchEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "alice_system_search_enabled");
        this.aliceCloudInteractionOnLockscreenEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "alice_cloud_interaction_on_lockscreen_enabled");
        this.inAppUpdate = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "in_app_update_enabled");
        // An int default of 1, the only non-zero int default passed to AndroidIntStrategy in this
        // constructor.
        this.searchContentFilterLevel = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(1, 0), "search_content_filter_level");
        String closeUnusedTabsDefault;
        // Depends on closeTabsOnExit already existing. For example, a stored true gives ON_EXIT;
        // false with replace_never_with_year on gives YEAR_AGO; false with it off gives NEVER.
        if ((Boolean) this.closeTabsOnExit.retrieve()) {
            closeUnusedTabsDefault = "ON_EXIT";
        } else {
            closeUnusedTabsDefault = ConfigCore.getParam_gJ3kvFI(Features.CLOSE_UNUSED_TABS, "replace_never_with_year", false) ? "YEAR_AGO" : "NEVER";
        }
        this.closeUnusedTabs = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(closeUnusedTabsDefault, 4), "close_unused_tabs");
        // The config index picks a ScheduleCacheClearMethod constant by position, and its name
        // becomes the string default; the fallback 0 picks the first constant, and an index
        // outside values() throws ArrayIndexOutOfBoundsException and aborts construction.
        int cleanupMethodIndex = ConfigCore.getParam_kN8jCws(Features.SCHEDULE_CACHE_CLEAR, "default_cleanup_method", 0);
        String cleanupMethodDefault = ScheduleCacheClearMethod.values()[cleanupMethodIndex].name();
        this.scheduleCacheClearMethod = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(cleanupMethodDefault, 4), "schedule_cache_clear");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy("", 4), "start_app_custom_start_page");
        // The flip gesture default is tab_screenshot when SCREENSHOTS is enabled and
        // new_incognito_tab otherwise.
        this.flipGestureAction = new PreferenceHolder(new PreferencesManager$FlipGesturePreferenceStrategy(Features.SCREENSHOTS.isEnabled() ? "tab_screenshot" : "new_incognito_tab", 4), "motion_gesture_action_flip");
        Config.isBrowser();
        // The DARK_THEME default_state param is parsed into DefaultDarkThemeState with DISABLED as
        // the fallback, and only its ordinal is kept for the mapping below.
        int defaultDarkThemeOrdinal = ConfigCore.getEnumFromStringEnumParam_eHnfSfg(Features.DARK_THEME, "default_state", DefaultDarkThemeState.DISABLED, DefaultDarkThemeState.values()).ordinal();
        // Map the configured default state onto the stored dark theme value
        int darkThemeState;
        // Ordinals 0 and 1 swap to 1 and 0 while 2 stays 2; any higher ordinal reaches throw null,
        // which raises NullPointerException if the call before it returns, so no manager is built.
        if (defaultDarkThemeOrdinal != 0) {
            if (defaultDarkThemeOrdinal != 1) {
                if (defaultDarkThemeOrdinal != 2) {
                    bl0$$ExternalSyntheticLambda0.m();
                    throw null;
                }
                darkThemeState = 2;
            } else {
                darkThemeState = 0;
            }
        } else {
            darkThemeState = 1;
        }
        this.mDarkThemeState = new PreferenceHolder(new PreferencesManager$DarkThemeStatePreferenceStrategy(darkThemeState, 0), "dark_theme_state");
        this.apkAutoUpdate = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "apk_auto_update");
        this.forceDarkModeOnSitesEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "force_dark_mode_on_sites_enabled");
        this.backgroundDimmingInDarkModeEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "background_dimming_in_dark_mode_enabled");
        // Kept only as a local; its stored value feeds the neuro panel default just below.
        PreferenceHolder showDashboardPreference = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "show_dashboard_preference");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "show_geoblock_preference");
        // Any of the three inputs being true makes the default true, and if the NEURO_NTP param is
        // true neither retrieve call runs. For example, param false, dashboard preference true and
        // feed false give true.
        Boolean neuroInstrumentsDefault = ConfigCore.getParam_gJ3kvFI(Features.NEURO_NTP, "neuro_instruments_enabled_in_settings_by_default", false) || (Boolean) showDashboardPreference.retrieve() || (Boolean) this.feedEnabledInSettings.retrieve();
        this.neuroInstrumentsNtpPanelEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(neuroInstrumentsDefault, 1), "neuro_instruments_ntp_panel_enabled");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "neuro_instruments_entry_points_available");
        this.showFullHistory = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "show_full_history");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "history_sync_enabled");
        Boolean gridTabManagerDefault = Features.GRID_TAB_MANAGER.isEnabled();
        // Grid layout and tab ordering defaults are taken from GRID_TAB_MANAGER and
        // DEFAULT_TABS_ORDER once, as Boolean values passed into the strategies.
        this.isGridTabManager = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(gridTabManagerDefault, 1), "tab_manager_grid_enabled");
        Boolean defaultTabsOrderDefault = Features.DEFAULT_TABS_ORDER.isEnabled();
        this.isDefaultTabsOrder = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(defaultTabsOrderDefault, 1), "default_tabs_order_enabled");
        this.shouldSortInAccessOrder = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(false, 1), "should_sort_tabs_in_access_order");
        this.showTrends = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "show_trends_preference");
        this.showFeeds = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "show_feeds_preference");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "neuroeditor_enabled");
        // Both auto-incognito holders build their RemotePreferenceHolder inline and pass false as
        // the permission layer's third argument.
        this.autoIncognitoAlwaysEnabled = new PreferenceHolder(new PreferencesManager$PermissionBooleanStrategy(new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "porn_incognito.always_open_in_incognito", 1), this.mBrowserLoadingController, false), "porn_incognito.always_open_in_incognito");
        this.autoIncognitoShowBubbles = new PreferenceHolder(new PreferencesManager$PermissionBooleanStrategy(new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "porn_incognito.show_bubbles", 1), this.mBrowserLoadingController, false), "porn_incognito.show_bubbles");
        // The inner holder uses NativeBooleanStrategy with two extra lambda arguments and lives
        // only as a local; contentFiltrationLevel wraps it in AndroidNativeWrapperIntegerStrategy,
        // and both use the content_filtration_level key.
        PreferenceHolder nativeContentFiltrationLevel = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategy(this, browserPreferenceWrapper, new RTMLibRTReporter$$ExternalSyntheticLambda0(1), new RTMLibRTReporter$$ExternalSyntheticLambda0(2)), "content_filtration_level");
        this.contentFiltrationLevel = new PreferenceHolder(new PreferencesManager$AndroidNativeWrapperIntegerStrategy(nativeContentFiltrationLevel, this.mBrowserLoadingController), "content_filtration_level");
        // The param name passed for BACKGROUND_VIDEO_PLAYBACK is the feature's startTimeoutParam
        // field, read as a boolean with false as the fallback.
        Boolean backgroundVideoPlaybackDefault = ConfigCore.getParam_gJ3kvFI(Features.BACKGROUND_VIDEO_PLAYBACK, Features.BACKGROUND_VIDEO_PLAYBACK.startTimeoutParam, false);
        this.backgroundVideoPlaybackEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(backgroundVideoPlaybackDefault, 1), "background_video_playback_enabled");
        this.adsInZeroSuggest = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "ads_in_zero_suggest_enabled");
        // The five ecom holders give NativeStringStrategy a pair of lambda instances in place of
        // browserPreferenceWrapper, each pair built with its own index arguments, 1 to 5 and 12 to
        // 16.
        this.split = new PreferenceHolder(new PreferencesManager$NativeStringStrategy(this, new YandexTextTranslator$$ExternalSyntheticLambda0(1), new Recorder$$ExternalSyntheticLambda2(12)), "yandex.ecom.split_enabled");
        this.ecomCashback = new PreferenceHolder(new PreferencesManager$NativeStringStrategy(this, new YandexTextTranslator$$ExternalSyntheticLambda0(2), new Recorder$$ExternalSyntheticLambda2(13)), "yandex.ecom.cashback_enabled");
        this.ecomPromocodes = new PreferenceHolder(new PreferencesManager$NativeStringStrategy(this, new YandexTextTranslator$$ExternalSyntheticLambda0(3), new Recorder$$ExternalSyntheticLambda2(14)), "yandex.ecom.promocodes_enabled");
        this.priceComparison = new PreferenceHolder(new PreferencesManager$NativeStringStrategy(this, new YandexTextTranslator$$ExternalSyntheticLambda0(4), new Recorder$$ExternalSyntheticLambda2(15)), "yandex.ecom.comparison_enabled");
        this.cheaper = new PreferenceHolder(new PreferencesManager$NativeStringStrategy(this, new YandexTextTranslator$$ExternalSyntheticLambda0(5), new Recorder$$ExternalSyntheticLambda2(16)), "yandex.ecom.cheaper_enabled");
        this.reviewsLowRating = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "reviews_low_rating");
        this.welcomeAdEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "welcome_ad_enabled");
        this.screenshotShareEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "screenshot_share_enabled");
        this.contextSearchEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "context_search_enabled");
        Recorder$$ExternalSyntheticLambda2 slowVideoConverter = new Recorder$$ExternalSyntheticLambda2(18);
        // Uses the singleton SlowVideoDeterminerEnabledSupplier.INSTANCE as its source instead of
        // a Lazy wrapper, together with a converter lambda.
        this.slowVideoNotificationEnabled = new PreferenceHolder(new PreferencesManager$NativeBooleanStrategy(this, SlowVideoDeterminerEnabledSupplier.INSTANCE, slowVideoConverter), "enable_slow_video_notification");
        // Both NTP_CENTER_OMNIBOX defaults come from separate params of the same feature, and each
        // falls back to false.
        Boolean centerOmniboxDefault = ConfigCore.getParam_gJ3kvFI(Features.NTP_CENTER_OMNIBOX, "default_setting_center_omni", false);
        this.ntpCenterOmniboxCenterOmniboxEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(centerOmniboxDefault, 1), "ntp_center_omnibox_center_omnibox_enabled");
        Boolean squareTabloDefault = ConfigCore.getParam_gJ3kvFI(Features.NTP_CENTER_OMNIBOX, "default_setting_square_tablo", false);
        this.ntpCenterOmniboxSquareTabloEnabled = new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(squareTabloDefault, 1), "ntp_center_omnibox_square_tablo_enabled");
        new PreferenceHolder(new PreferencesManager$AndroidIntStrategy(true, 1), "neuro_question_sheet_tray_icon_enabled");
        new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "neuro_question.serp_transition_enabled", 1);
        RemotePreferenceHolder imageCaptioningRemoteHolder = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "image_captioning_enabled", 1);
        PreferencesManager$PermissionBooleanStrategy imageCaptioningStrategy = new PreferencesManager$PermissionBooleanStrategy(imageCaptioningRemoteHolder, this.mBrowserLoadingController, false);
        Boolean contextDescriptionDefault = ConfigCore.getParam_gJ3kvFI(Features.IMAGE_CAPTIONING, "context_description_preference_enabled_by_default", false);
        // The image captioning chain is wrapped twice: a permission strategy with false, then
        // StartupInfoFetcher$1 built with 7, that strategy and the IMAGE_CAPTIONING default param.
        this.imageCaptioningContextMenuEnabled = new PreferenceHolder(new StartupInfoFetcher$1(7, imageCaptioningStrategy, contextDescriptionDefault), "image_captioning_enabled");
        this.imageCaptioningTalkbackEnabled = new PreferenceHolder(new PreferencesManager$PermissionBooleanStrategy(new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "settings.a11y.enable_accessibility_image_labels_android", 1), this.mBrowserLoadingController, false), "settings.a11y.enable_accessibility_image_labels_android");
        // The two omnibox.alice_in_suggest chains differ only in key and in the third argument,
        // false for auto priority and true for history chats.
        RemotePreferenceHolder remotePreferenceHolder11 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "omnibox.alice_in_suggest.auto_priority_enabled", 1);
        PreferencesManager$PermissionBooleanStrategy permissionBooleanStrategy9 = new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder11, this.mBrowserLoadingController, false);
        this.aliceInBroSuggestOmniboxAutoPriority = new PreferenceHolder(permissionBooleanStrategy9, "omnibox.alice_in_suggest.auto_priority_enabled");
        RemotePreferenceHolder remotePreferenceHolder12 = new RemotePreferenceHolder(new PreferencesManager$NativeBooleanStrategyWithListeners(this, browserPreferenceWrapper), "omnibox.alice_in_suggest.show_history_chats", 1);
        PreferencesManager$PermissionBooleanStrategy permissionBooleanStrategy10 = new PreferencesManager$PermissionBooleanStrategy(remotePreferenceHolder12, this.mBrowserLoadingController, true);
        this.aliceHistoryInSuggest = new PreferenceHolder(permissionBooleanStrategy10, "omnibox.alice_in_suggest.show_history_chats");
    }

    /**
     * Passes the stored value, cast to Integer, to VoiceAssistants.givenOrDefaultAssistant and
     * returns its int result; a stored value of another type fails the cast with
     * ClassCastException.
     */
    public final int getActiveVoiceAssistant() {
        return VoiceAssistants.givenOrDefaultAssistant((Integer)this.activeVoiceAssistant.retrieve());
    }

    /**
     * Chooses between two holders with different keys, so changing the NOTIFICATIONS param changes
     * which stored value callers read, not the value itself.
     */
    public final PreferenceHolder getDashboardInNotifications(NotificationFeaturesHelper helper) {
        if (NotificationFeaturesHelper.isForcedWithParam(Features.NOTIFICATIONS, "dashboard_notification", "disabled with setting")) {
            return this.mDashboardInNotificationsDisabledByDefault;
        }
        return this.mDashboardInNotificationsDefault;
    }

    public final PreferenceHolder getForceDarkModeOnSitesEnabled() {
        // Re-read on every call, so a config change between calls changes the default handed to
        // storeDefault; when the param is absent, the fallback false is used.
        Boolean bl = ConfigCore.getParam_gJ3kvFI(Features.FORCE_DARK_MODE_ON_SITES, "default_setting", false);
        // Apply the feature's default setting before handing out the holder
        this.forceDarkModeOnSitesEnabled.mSettingStrategy.storeDefault(bl, this.forceDarkModeOnSitesEnabled.key);
        return this.forceDarkModeOnSitesEnabled;
    }

    /**
     * Throws IllegalStateException unless mLibraryState is 2. For example, with state 1 and the
     * name translate.enabled, the message reads Browser process isn't running, can't get pref
     * translate.enabled; with a null name the suffix is dropped.
     */
    public final void ensureNativePrefCanAccessed(String string) {
        if (this.mBrowserLoadingController.mLibraryState != 2) {
            throw new IllegalStateException("Browser process isn't running".concat(string == null ? "" : ", can't get pref ".concat(string)));
        }
    }

    @Override
    public final Iterator iterator() {
        // Collections.unmodifiableList wraps the list rather than copying it, so iteration sees
        // sAll as it is at that moment, and calling remove on the iterator throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(PreferenceHolder.sAll).iterator();
    }
}
