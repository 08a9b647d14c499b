/*
 * Assembles the list of preference categories shown by one main settings fragment, and holds every
 * piece it builds along the way. Feature flags are read either once in init into final fields, or
 * lazily into byte fields where 0 means unread, 1 on and 2 off. These flags decide which items
 * exist, and an absent item is passed on as an empty Optional. Each behaviour or category is
 * created on first request, stored in a nullable field and reused; activity-wide helpers are
 * cached on the settings activity component and app-wide ones come from the application component.
 * cacheListPreferencesCategory drives the whole build through the other cache and optOf methods,
 * then stores the finished list.
 */
package com.yandex.browser

import android.app.Application
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import coil.util._FileSystems
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.yandex.alice.ExtendedAlicePreferencesImpl
import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer
import com.yandex.app.lib.preferences.`MainSettingsListFragment$Controller`
import com.yandex.android.websearch.net.`HttpHeaders$Mutable` as Mutable
import com.yandex.app.lib.preferences.MainSettingsListFragment
import com.yandex.app.lib.preferences.behavior.ListPreferenceBehavior
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior
import com.yandex.app.lib.preferences.behavior.PreferenceController
import com.yandex.app.lib.preferences.behavior.RemoteSwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance
import com.yandex.app.lib.preferences.categories.SearchCategoryAppearance
import com.yandex.app.lib.preferences.init.AccessibilityPreferencesCategory
import com.yandex.app.lib.preferences.init.DeveloperPreferencesCategory
import com.yandex.app.lib.preferences.init.DownloadPreferencesCategory
import com.yandex.app.lib.preferences.init.TranslatorPreferencesCategory
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.ForceSpotterOff
import com.yandex.browser.config.NightMode
import com.yandex.browser.config.SectionsFeature
import com.yandex.browser.config.VizorFeature
import com.yandex.browser.config.di.isTabGroupSyncUiEnabled
import com.yandex.browser.config.di.isDarkThemeSettingsEnabled
import com.yandex.browser.config.di.isWelcomeAdScreenEnabled
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent` as MainProcApplicationStartComponent
import com.yandex.browser.downloader.BooksInDownloadsOnboarding
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.kidsmode.KidsModeFacade
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker
import com.yandex.browser.lib.setdefault.setter.BaseDefaultSetter
import com.yandex.browser.lib.setdefault.setter.DefaultByRoleSetter
import com.yandex.browser.lib.setdefault.setter.DefaultByRoleSetterMainActivity
import com.yandex.browser.lib.setdefault.setter.DefaultByUrlSetter
import com.yandex.browser.lib.setdefault.setter.EnhancedRoleManagerDefaultSetter
import com.yandex.browser.lib.setdefault.setter.EnhancedRoleManagerDefaultSetterDelegate
import com.yandex.browser.lib.setdefault.setter.SettingProcessProgress
import com.yandex.browser.lib.setdefault.state.DefaultStateController
import com.yandex.browser.lib.setdefault.state.RoleDefaultStateChecker
import com.yandex.browser.lib.setdefault.state.UrlDefaultStateChecker
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSettingsController$PipFullscreenDelegate`
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.powersavingmode.PowerSavingModeSettingsInfo
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.RemotePreferenceHolder
import com.yandex.browser.preferences.behavior.`SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate` as SelectableAppearanceDelegate
import com.yandex.browser.preferences.behavior.accessibility.EasyReadPreferenceController
import com.yandex.browser.preferences.behavior.base.LegacySwitchPreferenceControllerBridge
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceAppearance
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceController
import com.yandex.browser.preferences.behavior.common.DefaultBrowserPreferenceController
import com.yandex.browser.preferences.behavior.common.ImportGooglePreferenceController
import com.yandex.browser.preferences.behavior.common.RegionPreferenceAppearance
import com.yandex.browser.preferences.behavior.common.RegionPreferenceController
import com.yandex.browser.preferences.behavior.download.DownloadDefaultDirectoryPreferenceAppearance
import com.yandex.browser.preferences.behavior.gestures.FlipGesturePreferenceController
import com.yandex.browser.preferences.behavior.info.InfoAboutPreferenceAppearance
import com.yandex.browser.preferences.behavior.info.InfoDebugPanelNewAppearance
import com.yandex.browser.preferences.behavior.other.CachePagesPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.CloseUnusedTabsPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.FabTabPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController
import com.yandex.browser.preferences.behavior.other.SendStatisticsPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.SendStatisticsPreferenceController
import com.yandex.browser.preferences.behavior.other.SiteReviewsCountPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.TabGroupNewCloudyPreferenceAppearance
import com.yandex.browser.preferences.behavior.passman.SavePasswordsPreferenceAppearance
import com.yandex.browser.preferences.behavior.passman.SavePasswordsPreferenceController
import com.yandex.browser.preferences.behavior.privacy.PrivacyClearDataPreferenceAppearance
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController
import com.yandex.browser.preferences.behavior.theme.dark.DarkThemePreferenceController
import com.yandex.browser.preferences.behavior.translator.OfferPageTranslationPreferenceController
import com.yandex.browser.preferences.behavior.translator.ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance
import com.yandex.browser.preferences.behavior.translator.VideoTranslatePreferenceAppearance
import com.yandex.browser.preferences.fragments.FontSizeSettingsFragment
import com.yandex.browser.preferences.navigation.PhoneSettingsRouter
import com.yandex.browser.preferences.search.PreferencesTextSearchFacade
import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSwitchPreference
import com.yandex.browser.preferences.views.overlaywindow.PermissionGrantedChecker
import com.yandex.browser.preferences.views.overlaywindow.OpenPermissionsRunnable
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy
import com.yandex.browser.report.realtime.internal.`RTMLibRTReporter$$ExternalSyntheticLambda0`
import com.yandex.browser.reminders.sync.`SyncRemindersSettingStrategy$SettingStrategy`
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.utils.ExternalOptional
import com.yandex.div.core.view2.spannable.`SpannedTextBuilder$$ExternalSyntheticLambda1`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSettingsController$PipPermissionChecker`
import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback
import java.util.ArrayList
import melvirix.parser.exception.ParserState
import ru.rustore.sdk.appupdate.K
import ru.yandex.mt.file_repository.`FileRepositoryImpl$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl
import ru.yandex.searchplugin.modernsettings.SettingsActivity
import ru.yandex.searchplugin.modernsettings.SettingsFragmentLifecycleCallbacksImpl
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AiChatPreferenceController
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceIconAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceIconPreferenceController
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceLanguageAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceLanguageReceiver
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AlicePreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceSilentModeAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceSilentModeController
import ru.yandex.searchplugin.modernsettings.behaviors.alice.CheaperPreferenceController
import ru.yandex.searchplugin.modernsettings.behaviors.alice.DefaultAssistantAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.alice.SpotterActivationAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.alice.SyncRemindersAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.alice.SyncRemindersPreferenceController
import ru.yandex.searchplugin.modernsettings.behaviors.common.CloseUnusedTabsController
import ru.yandex.searchplugin.modernsettings.behaviors.common.ContentFiltrationPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.common.DefaultBrowserPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.common.FullHistoryPreferenceController
import ru.yandex.searchplugin.modernsettings.behaviors.common.LoggedInAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.common.PowerSavingModeAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.common.SaveHistoryPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.common.SearchCommonPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.common.SyncHistoryPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.notifications.NotificationsPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.notifications.WebsiteNotificationsPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.other.FeedbackAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.other.FeedbackController
import ru.yandex.searchplugin.modernsettings.behaviors.other.LoginLogoutPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.other.ProfileLoginLogoutPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.other.SearchOtherPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.personaldata.PersonalDataPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.sites.SitesOpenLinksPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.video.VideoPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.voicesearch.VoiceSearchLanguageAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.voicesearch.VoiceSearchPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.widget.SearchWidgetPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.widget.internal.Widget2x1NewPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.widget.internal.Widget4x4PreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.widget.internal.WidgetsSettingsAppearance
import ru.yandex.searchplugin.modernsettings.di.MainSettingsFragmentModule
import ru.yandex.searchplugin.modernsettings.router.SearchAppSettingsRouter
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsBridgeImpl
import ru.yandex.searchplugin.settings.bridge.SearchHistorySettingsBridgeImpl
import ru.yandex.searchplugin.settings.bridge.Widget4x4SettingBridgeImpl
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl
import ru.yandex.video.first_frame.ThumbHash.Channel
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl
import yads.`vc$$ExternalSyntheticLambda0`
import com.yandex.app.lib.preferences.behavior.`PreferenceController$Default`

/**
 * Per-fragment component for the main settings screen. It holds the feature-flag values read when
 * it is built, and each nullable field holds one lazily built behaviour or category: it is created
 * on first request and then reused for as long as this component lives.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl`(
    @JvmField val mSettingsActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mFragment: MainSettingsListFragment,
) {
    /**
     * This flag and the other final flags below are assigned once in init and never change
     * afterwards, so a flag flipped later in the session reaches only a newly built component.
     * This one is the voice_search_settings_enabled parameter of VOICE_SEARCH_2024, read with
     * false as its last argument. Together with the app not being Yazeka, it decides whether
     * cacheListPreferencesCategory adds the voice search category.
     */
    @JvmField val mFeaturesVOICE_SEARCH_2024_isVoiceSearchSettingsEnabled: Boolean

    /**
     * Either this flag or the easy-read flag below is enough to let
     * optOfAccessibilityPreferencesCategory build its category. With both false that method
     * returns an empty Optional before it touches any cached slot.
     */
    @JvmField val mFeaturesIMAGE_CAPTIONING_isEnabled: Boolean

    @JvmField val mFeaturesEASY_READ_TRANSLATION_isEnabled: Boolean

    /**
     * Chooses the shape of the content filtration item. True gives a multiline item driven through
     * the search app router, false gives a list item. One cached appearance serves both shapes.
     */
    @JvmField val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean

    /**
     * Gates the font size item, whose appearance is given a selectable delegate bound to
     * FontSizeSettingsFragment.
     */
    @JvmField val mFeaturesFONT_SIZE_SETTINGS_isEnabled: Boolean

    @JvmField val mFeaturesTAB_MANAGER_DISPLAY_SETTINGS_FEATURE_isEnabled: Boolean

    /**
     * Gates the scheduled cache clear item. That item reuses the same provider arguments as the
     * close unused tabs item and differs only in the integers passed to its appearance and
     * controller.
     */
    @JvmField val mFeaturesSCHEDULE_CACHE_CLEAR_isEnabled: Boolean

    /**
     * Outer gate for the history-of-searches-in-suggest item. Even when this is true, the lazily
     * cached nav_in_suggest parameter must also come out as 1.
     */
    @JvmField val mFeaturesHISTORY_SEARCH_isEnabled: Boolean

    /**
     * The history_setting_enabled parameter of SEARCHAPP_ALICE_HISTORY_SUGGEST. It alone decides
     * whether the history-in-suggest switch is built.
     */
    @JvmField val mFeaturesSEARCHAPP_ALICE_HISTORY_SUGGEST_isHistorySettingEnabled: Boolean

    @JvmField val mFeaturesSLICES_SETTINGS_isEnabled: Boolean

    @JvmField val mFeaturesWEBSITE_REVIEWS_isEnabled: Boolean

    @JvmField val mFeaturesCLOSE_UNUSED_TABS_isEnabled: Boolean

    /**
     * Taken from a composite condition rather than from one feature. It gates the dark theme item,
     * which navigates through the search app router.
     */
    @JvmField val mCompositeConditionsIsDarkThemeSettingsEnabled: Boolean

    @JvmField val mFeaturesSTART_APP_FEATURE_getShowStartUrlSetting: Boolean

    /**
     * Init assigns the constant true here, so in cacheListPreferencesCategory the scroll FAB item
     * depends only on the app not being Yazeka.
     */
    @JvmField val mCompositeConditionsIsScrollFabEnabled: Boolean

    /**
     * Outer gate for the auto-group-tabs switch. TAB_FOLDERS is read, and cached in its byte
     * field, only when this is true.
     */
    @JvmField val mGridTabManagerFeatureHelperIsGridTabManagerEnabled: Boolean

    /**
     * Outer gate for the welcome ad switch. The switch_off_enabled parameter is read only when
     * this holds.
     */
    @JvmField val mCompositeConditionsIsWelcomeAdScreenEnabled: Boolean

    /**
     * The screenshot share item also needs the application component's SMART_CAMERA flag. Even
     * with both flags on, the SDK-level checks can still leave the item out.
     */
    @JvmField val mFeaturesSMART_CAMERA_SCREENSHOT_isEnabled: Boolean

    @JvmField val mFeaturesCONTEXT_SEARCH_SERP_isEnabled: Boolean

    /**
     * The 2024 voice search switch. When it is on, the Alice category gets an empty Optional for
     * both the voice languages list and the language receiver.
     */
    @JvmField val mFeaturesVOICE_SEARCH_2024_isEnabled: Boolean

    /**
     * The local_reminders parameter of ALICE_REMINDERS_SYNC. When true, the Alice category gets a
     * remote switch backed by SyncRemindersSettingStrategy.
     */
    @JvmField val mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable: Boolean

    @JvmField val mFeaturesWEBSITE_NOTIFICATIONS_START_PP_isEnabled: Boolean

    /**
     * Gates the send statistics switch in the other category. That switch is built with the
     * corporate policies helper cached on the activity component.
     */
    @JvmField val mFeaturesDONT_SEND_STATISTICS_PREFERENCE_isEnabled: Boolean

    /**
     * The ads_switch_off_enabled parameter of SSDK_ADS_IN_ZERO_SUGGEST. When true, the other
     * category gets a switch bound to the adsInZeroSuggest holder.
     */
    @JvmField val mFeaturesSSDK_ADS_IN_ZERO_SUGGEST_isAdsSwitchOffEnabled: Boolean

    /**
     * Gates the word translation switch inside optOfTranslatorPreferencesCategory. Because the
     * flag is final, the value seen there is the one from construction time.
     */
    @JvmField val mFeaturesWORD_TRANSLATION_isEnabled: Boolean

    /**
     * Gates the show-subtitles switch of the translator category. Its appearance is handed the
     * video translation holder rather than its own.
     */
    @JvmField val mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled: Boolean

    /**
     * Gates the neuro question switch of the video category, which is bound to
     * videoNeuroQuestionEnabled.
     */
    @JvmField
    val mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled: Boolean

    /**
     * Gates the slow video notification switch of the video category, which is bound to
     * slowVideoNotificationEnabled.
     */
    @JvmField
    val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean

    /**
     * Sub-flags of IMAGE_CAPTIONING, read independently of its isEnabled value. They matter only
     * after optOfAccessibilityPreferencesCategory has passed its outer gate. For example, with
     * easy read on and image captioning off, a true value here still adds the context menu switch.
     */
    @JvmField val mFeaturesIMAGE_CAPTIONING_isContextDescriptionEnabled: Boolean

    @JvmField val mFeaturesIMAGE_CAPTIONING_isTalkBackSupportEnabled: Boolean

    /**
     * Holder slots that the matching cache method fills on its first call from the application
     * component's preferences manager. A null slot means the holder has not been fetched yet. If
     * the manager hands back null, the method asks the manager again on its next call.
     */
    @JvmField var mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance: PreferenceHolder? =
        null

    @JvmField var mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance: PreferenceHolder? =
        null

  /**
   * Remains null until the first lifecycle request. After that, every controller and appearance
   * built by this component receives this one Lifecycle object.
   */
  @JvmField var mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance: Lifecycle? = null

  /**
   * The easy-read holder goes to three places: the easy-read switch controller, the
   * auto-translation appearance, and the holder Optional given to the accessibility category. All
   * three therefore observe one holder object.
   */
  @JvmField var
      mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance: PreferenceHolder? = null

    /**
     * Evaluates every final flag in declaration order, once per component. Each
     * ConfigCore.getParam call passes false as its last argument. The isEnabled reads query the
     * Features objects at construction time, so later flag changes are not reflected here.
     */
    init {
        mFeaturesVOICE_SEARCH_2024_isVoiceSearchSettingsEnabled =
            ConfigCore.getParam(Features.VOICE_SEARCH_2024, "voice_search_settings_enabled", false)
        mFeaturesIMAGE_CAPTIONING_isEnabled = Features.IMAGE_CAPTIONING.isEnabled
        mFeaturesEASY_READ_TRANSLATION_isEnabled = Features.EASY_READ_TRANSLATION.isEnabled
        mFeaturesAUTO_INCOGNITO_isEnabled = Features.AUTO_INCOGNITO.isEnabled
        mFeaturesFONT_SIZE_SETTINGS_isEnabled = Features.FONT_SIZE_SETTINGS.isEnabled
        mFeaturesTAB_MANAGER_DISPLAY_SETTINGS_FEATURE_isEnabled =
            Features.TAB_MANAGER_DISPLAY_SETTINGS_FEATURE.isEnabled
        mFeaturesSCHEDULE_CACHE_CLEAR_isEnabled = Features.SCHEDULE_CACHE_CLEAR.isEnabled
        mFeaturesHISTORY_SEARCH_isEnabled = Features.HISTORY_SEARCH.isEnabled
        mFeaturesSEARCHAPP_ALICE_HISTORY_SUGGEST_isHistorySettingEnabled =
            ConfigCore.getParam(Features.SEARCHAPP_ALICE_HISTORY_SUGGEST, "history_setting_enabled", false)
        mFeaturesSLICES_SETTINGS_isEnabled = Features.SLICES_SETTINGS.isEnabled
        mFeaturesWEBSITE_REVIEWS_isEnabled = Features.WEBSITE_REVIEWS.isEnabled
        mFeaturesCLOSE_UNUSED_TABS_isEnabled = Features.CLOSE_UNUSED_TABS.isEnabled
        mCompositeConditionsIsDarkThemeSettingsEnabled =
            isDarkThemeSettingsEnabled
        mFeaturesSTART_APP_FEATURE_getShowStartUrlSetting =
            ConfigCore.getParam(Features.START_APP_FEATURE, "show_start_url_setting", false)
        // The scroll FAB is always enabled; the browser check is still evaluated.
        Config.isBrowser()
        mCompositeConditionsIsScrollFabEnabled = true
        mGridTabManagerFeatureHelperIsGridTabManagerEnabled =
            ConfigCore.isGridTabManagerEnabled()
        mCompositeConditionsIsWelcomeAdScreenEnabled =
            isWelcomeAdScreenEnabled
        mFeaturesSMART_CAMERA_SCREENSHOT_isEnabled = Features.SMART_CAMERA_SCREENSHOT.isEnabled
        mFeaturesCONTEXT_SEARCH_SERP_isEnabled = Features.CONTEXT_SEARCH_SERP.isEnabled
        mFeaturesVOICE_SEARCH_2024_isEnabled = Features.VOICE_SEARCH_2024.isEnabled
        mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable =
            ConfigCore.getParam(Features.ALICE_REMINDERS_SYNC, "local_reminders", false)
        mFeaturesWEBSITE_NOTIFICATIONS_START_PP_isEnabled =
            Features.WEBSITE_NOTIFICATIONS_START_PP.isEnabled
        mFeaturesDONT_SEND_STATISTICS_PREFERENCE_isEnabled =
            Features.DONT_SEND_STATISTICS_PREFERENCE.isEnabled
        mFeaturesSSDK_ADS_IN_ZERO_SUGGEST_isAdsSwitchOffEnabled =
            ConfigCore.getParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "ads_switch_off_enabled", false)
        Config.isBrowser()
        mFeaturesWORD_TRANSLATION_isEnabled = Features.WORD_TRANSLATION.isEnabled
        mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled =
            Features.SHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO.isEnabled
        mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled =
            Features.NEURO_QUESTION_IN_VIDEO_PANEL.isEnabled
        mFeaturesSLOW_VIDEO_DETERMINER_isEnabled = Features.SLOW_VIDEO_DETERMINER.isEnabled
        mFeaturesIMAGE_CAPTIONING_isContextDescriptionEnabled =
            Features.IMAGE_CAPTIONING.isContextDescriptionEnabled
        mFeaturesIMAGE_CAPTIONING_isTalkBackSupportEnabled =
            Features.IMAGE_CAPTIONING.isTalkBackSupportEnabled
    }

    /**
     * On the first call, fetches the videoTranslateEnabled holder from the application component's
     * preferences manager; after that it returns the stored holder. The translator category, the
     * video translation controller and the show-subtitles appearance all get the holder through
     * here, so they share one object.
     */
    fun cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean(): PreferenceHolder? {
        if (mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance == null) {
            mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().videoTranslateEnabled
        }
        return mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance
    }

    /**
     * Caches the offerPageTranslation holder in the same way. The autotranslation and image
     * autotranslation appearances and the offer-page switch controller take it from here.
     * optOfTranslatorPreferencesCategory also reads offerPageTranslation directly from the manager
     * for one of its constructor arguments.
     */
    fun cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(): PreferenceHolder? {
        if (mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance == null) {
            mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().offerPageTranslation
        }
        return mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance
    }

    /**
     * The fragment's lifecycle, read once; the same Lifecycle object is returned on later calls.
     */
    fun cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(): Lifecycle =
        mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance
            ?: mFragment.lifecycle.also { mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = it }

    /**
     * Caches the easyReadEnabled holder in the same way. optOfAccessibilityPreferencesCategory
     * calls this up to three times while building one category; only the first call reaches the
     * preferences manager.
     */
    fun cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean(): PreferenceHolder? {
        if (mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance == null) {
            mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().easyReadEnabled
        }
        return mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance
    }

    @JvmField val mDownloadPreferenceBehaviorsModule = CommonInitPreferences()

	// Feature flag caches: 0 = not checked yet, 1 = enabled, 2 = disabled
	@JvmField
	var mFeaturesIMAGE_TRANSLATOR_isEnabled: Byte = 0

	/**
	 * Read at two points inside optOfTranslatorPreferencesCategory. The first point fills it, so
	 * the second finds a nonzero value and skips the Features call. IMAGE_TRANSLATOR is consulted
	 * only when this byte holds 2.
	 */
	@JvmField
	var mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled: Byte = 0

  /**
   * Behaviour slots of the translator category. optOfTranslatorPreferencesCategory builds each one
   * only when its flag allows, and reuses it if the slot is already filled.
   */
  @JvmField var
      mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

	/**
	 * Holds the translator category after its first build. optOfTranslatorPreferencesCategory
	 * returns this object from then on and does not re-check any translator flag.
	 */
	@JvmField
	var mTranslatorPreferencesCategoryInstance: TranslatorPreferencesCategory? =
			null

	/**
	 * Returns the translator category in an Optional, or an empty Optional for the Yazeka app. The
	 * first call builds the category from the initializer, a search category appearance, two
	 * holders, an offer-page switch that is always present, five optional switches chosen by
	 * flags, and the fragment lifecycle; it then stores the result. Later calls return the stored
	 * category, so flag changes after the first call do not alter it.
	 */
	fun optOfTranslatorPreferencesCategory(): Optional<*> {
		return if (!mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
			var translatorPreferencesCategoryInstance = mTranslatorPreferencesCategoryInstance
			if (translatorPreferencesCategoryInstance == null) {
				translatorPreferencesCategoryInstance = TranslatorPreferencesCategory(
				cachePreferenceFragmentInitializer(),
				SearchCategoryAppearance(mSettingsActivityComponent.mActivity, 1),
				mYazekaAppMainApplicationComponent.cachePreferencesManager()
					.offerPageTranslation,
				cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean(),
				run {
					// First read of the omnibox redesign flag. A 0 byte means unread, so the
					// Features call runs once and stores 1 or 2.
					if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == 0.toByte()) {
						mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled =
								(if (Features.TRANSLATE_OMNIBOX_REDESIGN.isEnabled()) 1 else 2).toByte()
					}
					// The autotranslation switch exists only without the redesign. For example,
					// when the flag reads true the byte becomes 1, this yields an empty Optional,
					// and the autotranslation slot stays null.
					if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == 1.toByte()) Optional.empty() else Optional(
					run {
						var translatorAutotranslationPreferenceBehaviorInstance =
								mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance
						if (translatorAutotranslationPreferenceBehaviorInstance == null) {
							// The appearance receives the offer-page translation holder, while the
							// controller receives enableAutotranslation and the translator
							// settings reporter. Both parts are wrapped into one switch that is
							// stored in its slot.
							translatorAutotranslationPreferenceBehaviorInstance =
									SwitchPreferenceBehaviour(
									TabGroupNewCloudyPreferenceAppearance(
									mSettingsActivityComponent.mActivity.getResources(),
									cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(),
									1
									),
									OfferPageTranslationPreferenceController(
									cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
									mYazekaAppMainApplicationComponent.cachePreferencesManager()
									.enableAutotranslation,
									mYazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter(),
									1
									)
									)
							mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance =
									translatorAutotranslationPreferenceBehaviorInstance
						}
						translatorAutotranslationPreferenceBehaviorInstance
					}
					)
				}, SwitchPreferenceBehaviour(
				CachePagesPreferenceAppearance(mSettingsActivityComponent.mActivity.getResources(), 3),
				OfferPageTranslationPreferenceController(
				cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
				cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(),
				mYazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter(),
				0
				)
				), if (!mFeaturesWORD_TRANSLATION_isEnabled) Optional.empty() else Optional(
				run {
					// Runs only when WORD_TRANSLATION was true at construction. The controller
					// receives the fragment lifecycle and the manager's mWordTranslationEnabled
					// holder.
					var wordTranslationPreferenceBehaviorInstance =
							mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance
					if (wordTranslationPreferenceBehaviorInstance == null) {
						wordTranslationPreferenceBehaviorInstance = SwitchPreferenceBehaviour(
								CachePagesPreferenceAppearance(
								mSettingsActivityComponent.mActivity.getResources(),
								4
								),
								CheaperPreferenceController(
								5,
								cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
								mYazekaAppMainApplicationComponent.cachePreferencesManager()
								.mWordTranslationEnabled
								)
								)
						mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance =
								wordTranslationPreferenceBehaviorInstance
					}
					wordTranslationPreferenceBehaviorInstance
				}
				), run {
					// Second read of the same byte. By this point it is 1 or 2, so the Features
					// call is skipped.
					if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == 0.toByte()) {
						mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled =
								(if (Features.TRANSLATE_OMNIBOX_REDESIGN.isEnabled()) 1 else 2).toByte()
					}
					// The images autotranslation switch needs the redesign off and
					// IMAGE_TRANSLATOR on. For example, redesign byte 2 and image byte 1 give a
					// present Optional. Redesign byte 1 returns empty here without reading
					// IMAGE_TRANSLATOR, whose byte then stays 0.
					if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled != 1.toByte()) {
						if (mFeaturesIMAGE_TRANSLATOR_isEnabled == 0.toByte()) {
							mFeaturesIMAGE_TRANSLATOR_isEnabled =
									(if (Features.IMAGE_TRANSLATOR.isEnabled()) 1 else 2).toByte()
						}
						if (mFeaturesIMAGE_TRANSLATOR_isEnabled == 1.toByte()) {
							var translatorImagesAutotranslationPreferenceBehaviorInstance =
									mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance
							if (translatorImagesAutotranslationPreferenceBehaviorInstance == null) {
								// Has the same shape as the autotranslation switch: the appearance
								// sees the offer-page holder, and the controller receives
								// enableImagesAutotranslation. Only the integer arguments differ.
								translatorImagesAutotranslationPreferenceBehaviorInstance =
										SwitchPreferenceBehaviour(
										TabGroupNewCloudyPreferenceAppearance(
										mSettingsActivityComponent.mActivity.getResources(),
										cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(),
										2
										),
										OfferPageTranslationPreferenceController(
										cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
										mYazekaAppMainApplicationComponent.cachePreferencesManager()
										.enableImagesAutotranslation,
										mYazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter(),
										2
										)
										)
								mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance =
										translatorImagesAutotranslationPreferenceBehaviorInstance
							}
							Optional(
									translatorImagesAutotranslationPreferenceBehaviorInstance
							)
						} else {
							Optional.empty()
						}
					} else {
						Optional.empty()
					}
				}, if (!mYazekaAppMainApplicationComponent.mFeaturesVIDEO_TRANSLATION_isEnabled) Optional.empty() else Optional(
				run {
					// Gated by the application component's VIDEO_TRANSLATION flag rather than one
					// held here. The built switch is cached in its own slot.
					var videoTranslationPreferenceBehaviorInstance =
							mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance
					if (videoTranslationPreferenceBehaviorInstance == null) {
						// The controller receives the shared video translation holder and the
						// videoSubtitlesEnabled holder, plus the fragment lifecycle.
						videoTranslationPreferenceBehaviorInstance = SwitchPreferenceBehaviour(
								VideoTranslatePreferenceAppearance(
								mSettingsActivityComponent.mActivity.getResources()
								),
								AutoUpdatePreferenceController(
								cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
								cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean(),
								mYazekaAppMainApplicationComponent.cachePreferencesManager()
								.videoSubtitlesEnabled,
								2
								)
								)
						mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance =
								videoTranslationPreferenceBehaviorInstance
					}
					videoTranslationPreferenceBehaviorInstance
				}
				), if (!mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled) Optional.empty() else Optional(
				run {
					var showSubtitlesPreferenceBehaviorInstance =
							mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance
					if (showSubtitlesPreferenceBehaviorInstance == null) {
						// The appearance receives the shared video translation holder, while the
						// controller receives showSubtitlesOnNonTranslatableVideo.
						showSubtitlesPreferenceBehaviorInstance =
								SwitchPreferenceBehaviour(
								ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance(
								mSettingsActivityComponent.mActivity.getResources(),
								cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean()
								),
								CheaperPreferenceController(
								4,
								cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
								mYazekaAppMainApplicationComponent.cachePreferencesManager()
								.showSubtitlesOnNonTranslatableVideo
								)
								)
						mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance =
								showSubtitlesPreferenceBehaviorInstance
					}
					showSubtitlesPreferenceBehaviorInstance
				}
				), cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
				)
				// Storing the category here makes every later call skip the whole build, including
				// both flag reads above.
				mTranslatorPreferencesCategoryInstance = translatorPreferencesCategoryInstance
			}
			Optional(translatorPreferencesCategoryInstance)
		} else {
			// The Yazeka app never gets a translator category, and nothing is stored in that case.
			Optional.Empty
		}
	}

  @JvmField var mSettingsFragmentLifecycleCallbacksImplInstance:
      SettingsFragmentLifecycleCallbacksImpl? = null

  /**
   * Slots for items built inside cacheListPreferencesCategory and the category builders. Each slot
   * is filled on first use and then returned as is. Since the finished list is also cached, most
   * slots are written at most once per component.
   */
  @JvmField var mJavaxInjectNamedValueCOMMONIMPORTGOOGLEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueCOMMONFONTSIZEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueCOMMONTABMANAGERDISPLAYPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueCONTEXTSEARCHPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField public var mJavaxInjectNamedValueEasyReadAutoTranslationEnabledPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField public var mJavaxInjectNamedValueEasyReadEnabledPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPHISTORYOFSEARCHESINSUGGESTPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPSENDSTATISTICSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPAICHATPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPSILENTMODEPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPHISTORYINSUGGESTPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPSYNCHISTORYPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var
      mJavaxInjectNamedValueSEARCHAPPWEBSITENOTIFICATIONSPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueWELCOMEADPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPALICEREADERENABLEDPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSCREENSHOTSHAREPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var
      mJavaxInjectNamedValueSEARCHAPPALICEFINDCHEAPERPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  /**
   * Holds a RemoteSwitchPreferenceBehaviour rather than a plain switch. Its controller works
   * through a RemotePreferenceHolder that wraps the sync reminders strategy.
   */
  @JvmField var
      mJavaxInjectNamedValueSYNCREMINDERSWITHSERVERPreferenceBehaviorInstance:
      RemoteSwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPCOMMONSCARDSPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPSLICESINSUGGESTPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPWEBSITEREVIEWSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPCLOSEUNUSEDTABSPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueDARKTHEMEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPCLEARDATAPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  /**
   * Holds whichever login/logout behaviour optOfJavaxInjectNamedValueLOGINLOGOUTPreferenceBehavior
   * chose on its first successful build: the profile pair or the plain login/logout pair.
   */
  @JvmField var mJavaxInjectNamedValueLOGINLOGOUTPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPLOGGEDINPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPLOGGEDOUTPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

    /**
     * Filled only by slot 0 of switch$$access, and only when profile login and its preference item
     * are both enabled.
     */
    @JvmField
    var mJavaxInjectNamedValuePROFILELOGINPreferenceBehaviorInstance:
        MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueSTARTURLPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  /**
   * Filled only for apps other than Yazeka, because the scroll FAB condition is constantly true.
   */
  @JvmField var mJavaxInjectNamedValueFABSCROLLPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPSCHEDULECACHECLEARPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPDEBUGPANELPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPDOWNLOADCONFIRMPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPCOUNTRYPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

    @JvmField var mJavaxInjectNamedValueADSINZEROSUGGESTPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPRECOVERTABSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPMANUALSELECTIONLANGUAGEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

    @JvmField
    var mJavaxInjectNamedValueSITESEXTERNALAPPLINKSPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueSITESINTERCEPTLINKSPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueAUTOGROUPTABSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField public var mJavaxInjectNamedValueIMAGECAPTIONINGCONTEXTMENUENABLEDPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField public var mJavaxInjectNamedValueIMAGECAPTIONINGTALKBACKENABLEDPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueAUTOUPDATEPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  /**
   * Shared by two paths when VOICE_SEARCH_2024 is off: the voice languages Optional and the
   * language receiver's lambda. Whichever path runs first builds it.
   */
  @JvmField var mJavaxInjectNamedValueSEARCHAPPVOICELANGUAGESPreferenceBehaviorInstance:
      ListPreferenceBehavior? = null

  /**
   * Tri-state cache for API 34 and up. It is filled only after both screenshot flags pass, and 0
   * means not checked yet.
   */
  @JvmField var
      mCompositeConditionsAtLeastU: Byte = 0

    /**
     * Tri-state cache for API 33 and up. It is read only when the API 34 check came out as 2, so
     * on API 34 and up it stays 0.
     */
    @JvmField var mCompositeConditionsAtLeastT: Byte = 0

  /**
   * Holds the list returned by cacheListPreferencesCategory once it is built. While it is null,
   * the next call rebuilds every category.
   */
  @JvmField var mListPreferencesCategoryInstance: ArrayList<*>? = null

  /**
   * The controller of the Alice voice language list. The voice languages behaviour and the
   * language receiver share this one object.
   */
  @JvmField var mAliceLanguageControllerInstance: BaseUrlsManagerImpl? = null

    /**
     * Built only when VOICE_SEARCH_2024 is off. Its actualReceiver is a lambda that holds the
     * language appearance, the language controller, the initializer and the list behaviour.
     */
    @JvmField var mAliceLanguageReceiverInstance: AliceLanguageReceiver? = null

    /**
     * The appearance of the Alice voice language list, shared in the same way as the controller
     * above.
     */
    @JvmField var mAliceLanguageAppearanceInstance: AliceLanguageAppearance? = null

  // The type of this slot is the settings controller as declared, and that type is what
  // assignments must satisfy.
  @JvmField var mAppSettingsFragmentControllerInstance: `MainSettingsListFragment$Controller`? = null

  /**
   * The sync reminders strategy, built from the application and the activity handler. The
   * reminders appearance and the RemotePreferenceHolder use this same strategy.
   */
  @JvmField var mSyncRemindersSettingStrategyInstance: SyncRemindersSettingStrategy? = null

  @JvmField var mPreferencesTextSearchFacadeInstance: PreferencesTextSearchFacade? = null

  /**
   * The notifications category, built only for apps other than Yazeka and reused on later builds.
   */
  @JvmField var mNotificationsPreferencesCategoryInstance: NotificationsPreferencesCategory? = null

  /**
   * The voice search category, built only when its settings parameter is on and the app is not
   * Yazeka.
   */
  @JvmField var mVoiceSearchPreferencesCategoryInstance: VoiceSearchPreferencesCategory? = null

  /**
   * The profile login/logout controller, created only when profile login is enabled and then
   * reused.
   */
  @JvmField var mProfileLoginLogoutPreferenceControllerInstance: SearchEnginePreferenceController? = null

  /**
   * The search widget category. Its single item is built from switch$$access slots 2 and 3.
   */
  @JvmField var mSearchWidgetPreferencesCategoryInstance: SearchWidgetPreferencesCategory? = null

    /**
     * Filled only while the download manager is enabled. optOfDownloadPreferencesCategory returns
     * this object on later calls.
     */
    @JvmField var mDownloadPreferencesCategoryInstance: DownloadPreferencesCategory? = null

    /**
     * Filled on the first call of optOfVideoPreferencesCategory for an app other than Yazeka.
     */
    @JvmField
    var mVideoPreferencesCategoryInstance: VideoPreferencesCategory? = null

  /**
   * Filled once optOfAccessibilityPreferencesCategory gets past its outer gate. Its Optionals are
   * fixed at that point.
   */
  @JvmField public var mAccessibilityPreferencesCategoryInstance: AccessibilityPreferencesCategory? = null

  /**
   * One content filtration appearance serves both the multiline shape and the list shape.
   * Whichever branch runs first creates it.
   */
  @JvmField var mContentFiltrationPreferenceAppearanceInstance:
      ContentFiltrationPreferenceAppearance? = null

  /**
   * The profile login/logout appearance, built from the profile login UI state provider and the
   * fragment lifecycle.
   */
  @JvmField var mProfileLoginLogoutPreferenceAppearanceInstance:
      ProfileLoginLogoutPreferenceAppearance? = null

  /**
   * Reporter shared by both easy-read controllers. Whichever of them is built first creates it,
   * with argument 0.
   */
  @JvmField var mEasyReadPreferenceReporterInstance: PaymentKitFactory? = null

  /**
   * Filled by cacheSpotterActivationController. The Alice category receives it as the controller
   * of its spotter item.
   */
  @JvmField var mSpotterActivationControllerInstance: SearchEnginePreferenceController? = null

  /**
   * The single PreferenceFragmentInitializer of this component, bound to mFragment.
   */
  @JvmField var mPreferenceFragmentInitializerInstance: PreferenceFragmentInitializer? = null

  /**
   * TAB_FOLDERS is read only when the grid tab manager is enabled; otherwise this byte stays 0.
   */
  @JvmField var mFeaturesTAB_FOLDERS_isEnabled: Byte = 0

    /**
     * Read only when the welcome ad composite condition holds. 1 lets the welcome ad switch
     * through.
     */
    @JvmField var mFeaturesWELCOME_AD_SCREEN_isSwitchOffEnabled: Byte = 0

    /**
     * Read only when the application component's MIST_UPDATER flag is on. 1 lets the auto update
     * switch through.
     */
    @JvmField var mFeaturesMIST_UPDATER_isSchedulingEnabled: Byte = 0

    /**
     * Read only when HISTORY_SEARCH is on. 1 adds the history-of-searches switch.
     */
    @JvmField var mFeaturesHISTORY_OF_SEARCHES_navInSuggest: Byte = 0

  /**
   * Read only for the start app. Any value other than 1 makes the login/logout item absent.
   */
  @JvmField var mFeaturesSTART_APP_FEATURE_getLoginLogoutPreferenceEnabled: Byte = 0

  @JvmField var
      /**
       * Read only when profile login is enabled. 1 removes the clear data item from the common
       * category.
       */
      mFeaturesSEARCHAPP_PROFILE_LOGIN_isClearDataButtonEnabled: Byte = 0

  // 0 = not computed yet, 1 = enabled, 2 = disabled
  @JvmField public var mFeaturesSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled: Byte = 0

    /**
     * Builds the preference categories of the main settings screen on the first call and
     * returns the cached list afterwards.
     */
    fun cacheListPreferencesCategory(): List<*> {
        // Everything below runs only while no list is cached. Items that have no slot of their
        // own, such as the region, save-history and default browser items, are still created only
        // once per component, because the finished list is stored at the end.
        var categories: ArrayList<*>? = mListPreferencesCategoryInstance
        if (categories == null) {
            val lifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val fragmentInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
            val settingsActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl` = mSettingsActivityComponent
            val activityAppComponent: `Yatagan$YazekaAppMainApplicationComponent` = settingsActivityComponent.mYazekaAppMainApplicationComponent
            // Decides between the role-based and URL-based paths, both for the default browser
            // state checker and for the setter further down.
            val atLeastQ: Boolean = settingsActivityComponent.mCompositeConditionsAtLeastQ
            val activity: SettingsActivity = settingsActivityComponent.mActivity
            val commonAppearance = DownloadCategoryAppearance(activity.resources, 7)
            val appComponent: `Yatagan$YazekaAppMainApplicationComponent` = mYazekaAppMainApplicationComponent
            // When this is true and the profile item flag is on, the logged-in and logged-out
            // items are left out here, and slot 0 of switch$$access adds the profile login item to
            // the personal data category instead.
            val isProfileLoginEnabled: Boolean = appComponent.mCompositeConditionsIsProfileLoginEnabled
            val application: Application = appComponent.mApplication
            val applicationStartComponent: MainProcApplicationStartComponent = appComponent.mApplicationStartComponent
            val isYazekaApp: Boolean = appComponent.mConfigIsYazekaApp
            // One empty Optional is passed for every absent item in this build.
            val emptyOptional: Optional<*> = Optional.Empty
            // Because of short-circuit evaluation, the profile item flag is read only when profile
            // login is enabled. For example, profile login true with flag 1 gives empty here,
            // while profile login false gives the cached logged-in item whatever the flag holds.
            val loggedInBehavior: Optional<*> = if (isProfileLoginEnabled && featuresSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled()) {
                emptyOptional
            } else {
                var behavior = mJavaxInjectNamedValueSEARCHAPPLOGGEDINPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = LoggedInAppearance(activity.resources)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val controller = FeedbackController(router, 5)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPLOGGEDINPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            }
            // Uses the same condition as the logged-in item, so the two items are either both
            // present or both absent.
            val loggedOutBehavior: Optional<*> = if (isProfileLoginEnabled && featuresSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled()) {
                emptyOptional
            } else {
                var behavior = mJavaxInjectNamedValueSEARCHAPPLOGGEDOUTPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = RegionPreferenceAppearance(activity.resources, 3)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val controller = FeedbackController(router, 6)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPLOGGEDOUTPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            }
            // The cards item is built for every app except Yazeka. It navigates through the search
            // app router.
            val cardsBehavior: Optional<*> = if (!isYazekaApp) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPCOMMONSCARDSPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = activity.resources
                    appComponent.cacheSearchAppSettingsBridgeImpl()
                    val appearance = RegionPreferenceAppearance(resources, 1)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val controller = FeedbackController(router, 2)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPCOMMONSCARDSPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            var contentFiltrationAppearance = mContentFiltrationPreferenceAppearanceInstance
            val contentFiltrationBehavior: PreferenceBehavior
            // Both branches first fill the shared appearance slot if it is empty. Only the second
            // half of the behaviour differs: a multiline item with a router controller, or a list
            // item whose controller is built from the resources and the search app settings
            // bridge.
            if (mFeaturesAUTO_INCOGNITO_isEnabled) {
                if (contentFiltrationAppearance == null) {
                    val resources = settingsActivityComponent.mActivity.resources
                    val kidsModeFacade = appComponent.optOfKidsModeFacade() as Optional<KidsModeFacade>
                    contentFiltrationAppearance = ContentFiltrationPreferenceAppearance(resources, kidsModeFacade)
                    mContentFiltrationPreferenceAppearanceInstance = contentFiltrationAppearance
                }
                val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                val controller = FeedbackController(router, 4)
                contentFiltrationBehavior = MultilinePreferenceBehavior(contentFiltrationAppearance, controller)
            } else {
                if (contentFiltrationAppearance == null) {
                    val resources = settingsActivityComponent.mActivity.resources
                    val kidsModeFacade = appComponent.optOfKidsModeFacade() as Optional<KidsModeFacade>
                    contentFiltrationAppearance = ContentFiltrationPreferenceAppearance(resources, kidsModeFacade)
                    mContentFiltrationPreferenceAppearanceInstance = contentFiltrationAppearance
                }
                val resources = activity.resources
                val settingsBridge: SearchAppSettingsBridgeImpl = appComponent.cacheSearchAppSettingsBridgeImpl()
                val listController = K(resources, settingsBridge)
                contentFiltrationBehavior = ListPreferenceBehavior(contentFiltrationAppearance, listController)
            }
            // The region item is always present. It is built fresh, without a slot, and uses the
            // search app router.
            val regionAppearance = RegionPreferenceAppearance(activity.resources, 0)
            val regionRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
            val regionController = RegionPreferenceController(regionRouter, 0)
            val regionBehavior = MultilinePreferenceBehavior(regionAppearance, regionController)
            // The country item exists only for apps other than Yazeka and is cached in its own
            // slot.
            val countryBehavior: Optional<*> = if (!isYazekaApp) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPCOUNTRYPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = AliceIconAppearance(activity.resources, 1)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val controller = FeedbackController(router, 1)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPCOUNTRYPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            val fontSizeBehavior: Optional<*> = if (mFeaturesFONT_SIZE_SETTINGS_isEnabled) {
                var behavior = mJavaxInjectNamedValueCOMMONFONTSIZEPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = activity.resources
                    // The delegate factory is stored on the settings activity component. Another
                    // build within the same activity component finds it there instead of creating
                    // a second one over the support fragment manager.
                    var delegateFactory: PushTokenHistograms? = settingsActivityComponent.mSelectableAppearanceDelegateFactoryInstance
                    if (delegateFactory == null) {
                        delegateFactory = PushTokenHistograms(activity.supportFragmentManager, 10)
                        settingsActivityComponent.mSelectableAppearanceDelegateFactoryInstance = delegateFactory
                    }
                    val delegate = SelectableAppearanceDelegate(delegateFactory, FontSizeSettingsFragment::class.java)
                    val appearance = InfoAboutPreferenceAppearance(resources, delegate, 2)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val controller = RegionPreferenceController(router, 1)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueCOMMONFONTSIZEPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The tab manager display item uses the phone settings router, not the search app
            // router used by most items here.
            val tabManagerDisplayBehavior: Optional<*> = if (mFeaturesTAB_MANAGER_DISPLAY_SETTINGS_FEATURE_isEnabled) {
                var behavior = mJavaxInjectNamedValueCOMMONTABMANAGERDISPLAYPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = FeedbackAppearance(activity.resources, 5)
                    val router: PhoneSettingsRouter = settingsActivityComponent.cachePhoneSettingsRouter()
                    val controller = FlipGesturePreferenceController(router, 1)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueCOMMONTABMANAGERDISPLAYPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The manual language selection item is always present. It is still wrapped in an
            // Optional because the common category takes an Optional in that position.
            var manualLanguageBehavior = mJavaxInjectNamedValueSEARCHAPPMANUALSELECTIONLANGUAGEPreferenceBehaviorInstance
            if (manualLanguageBehavior == null) {
                val appearance = FabTabPreferenceAppearance(activity, 2)
                val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                val controller = DarkThemePreferenceController(router, 1)
                manualLanguageBehavior = MultilinePreferenceBehavior(appearance, controller)
                mJavaxInjectNamedValueSEARCHAPPMANUALSELECTIONLANGUAGEPreferenceBehaviorInstance = manualLanguageBehavior
            }
            val manualLanguageOptional: Optional<*> = Optional(manualLanguageBehavior)
            // The clear_data_button parameter is read only when profile login is enabled. Without
            // profile login the byte stays 0, so the test below cannot be true.
            if (isProfileLoginEnabled && mFeaturesSEARCHAPP_PROFILE_LOGIN_isClearDataButtonEnabled == 0.toByte()) {
                val feature: SectionsFeature = Features.SEARCHAPP_PROFILE_LOGIN
                mFeaturesSEARCHAPP_PROFILE_LOGIN_isClearDataButtonEnabled = (if (ConfigCore.getParam(feature, "clear_data_button", false)) 1 else 2).toByte()
            }
            // With profile login the clear data button of the profile replaces this item
            val clearDataBehavior: Optional<*> = if (isProfileLoginEnabled && mFeaturesSEARCHAPP_PROFILE_LOGIN_isClearDataButtonEnabled == 1.toByte()) {
                emptyOptional
            } else {
                var behavior = mJavaxInjectNamedValueSEARCHAPPCLEARDATAPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = FeedbackAppearance(activity.resources, 16)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val controller = FeedbackController(router, 3)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPCLEARDATAPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            }
            val scheduleCacheClearBehavior: Optional<*> = if (mFeaturesSCHEDULE_CACHE_CLEAR_isEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPSCHEDULECACHECLEARPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = activity.resources
                    // The providers are built with the same arguments as the ones for the close
                    // unused tabs item. Only the integer given to the appearance and controller
                    // tells the two items apart.
                    val appProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 4, 0)
                    val appearance = CloseUnusedTabsPreferenceAppearance(resources, appProvider, 1)
                    val activityProvider = SettingsProviderImpl(settingsActivityComponent, 0, 26)
                    val controller = CloseUnusedTabsController(activityProvider, 2)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPSCHEDULECACHECLEARPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The save history switch is always present. Its appearance is given the preferences
            // manager and lifecycle, and its controller is given the history bridge with argument
            // 1.
            val saveHistoryResources = activity.resources
            val saveHistoryManager: PreferencesManager = appComponent.cachePreferencesManager()
            val saveHistoryLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val saveHistoryAppearance = SaveHistoryPreferenceAppearance(saveHistoryResources, saveHistoryManager, saveHistoryLifecycle)
            val historyBridge: SearchHistorySettingsBridgeImpl = appComponent.cacheSearchHistorySettingsBridgeImpl()
            val historyManager: PreferencesManager = appComponent.cachePreferencesManager()
            val saveHistoryController = FullHistoryPreferenceController(historyBridge, historyManager, 1)
            val saveHistoryBehaviour = SwitchPreferenceBehaviour(saveHistoryAppearance, saveHistoryController)
            // The sync history switch exists only for apps other than Yazeka. Its appearance
            // depends on the portal account facade and the preferences manager.
            val syncHistoryBehavior: Optional<*> = if (!isYazekaApp) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPSYNCHISTORYPreferenceBehaviorInstance
                if (behavior == null) {
                    val manager: PreferencesManager = appComponent.cachePreferencesManager()
                    val accountFacade: PortalAccountFacadeImpl = appComponent.cachePortalAccountFacadeImpl()
                    val appearance = SyncHistoryPreferenceAppearance(manager, accountFacade, activity.resources)
                    val bridge: SearchHistorySettingsBridgeImpl = appComponent.cacheSearchHistorySettingsBridgeImpl()
                    val controller = AliceSilentModeController(bridge, 3)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPSYNCHISTORYPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            val historyOfSearchesBehavior: Optional<*>
            // The nav_in_suggest parameter is read only under HISTORY_SEARCH. For example,
            // HISTORY_SEARCH on with the parameter false stores 2 and yields empty.
            if (mFeaturesHISTORY_SEARCH_isEnabled) {
                if (mFeaturesHISTORY_OF_SEARCHES_navInSuggest == 0.toByte()) {
                    val feature: ForceSpotterOff = Features.HISTORY_OF_SEARCHES
                    mFeaturesHISTORY_OF_SEARCHES_navInSuggest = (if (ConfigCore.getParam(feature, "nav_in_suggest", false)) 1 else 2).toByte()
                }
                historyOfSearchesBehavior = if (mFeaturesHISTORY_OF_SEARCHES_navInSuggest == 1.toByte()) {
                    var behavior = mJavaxInjectNamedValueSEARCHAPPHISTORYOFSEARCHESINSUGGESTPreferenceBehaviorInstance
                    if (behavior == null) {
                        val appearance = SiteReviewsCountPreferenceAppearance(activity, 3)
                        val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                        val historyOfSearchesInSuggest: PreferenceHolder = appComponent.cachePreferencesManager().historyOfSearchesInSuggest
                        val controller = KeyboardPreferenceController(10, switchLifecycle, historyOfSearchesInSuggest)
                        behavior = SwitchPreferenceBehaviour(appearance, controller)
                        mJavaxInjectNamedValueSEARCHAPPHISTORYOFSEARCHESINSUGGESTPreferenceBehaviorInstance = behavior
                    }
                    Optional(behavior)
                } else {
                    emptyOptional
                }
            } else {
                historyOfSearchesBehavior = emptyOptional
            }
            // Uses the same controller class as the save history switch, here with argument 0, and
            // a site reviews count appearance with argument 4.
            val historyInSuggestBehavior: Optional<*> = if (mFeaturesSEARCHAPP_ALICE_HISTORY_SUGGEST_isHistorySettingEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPHISTORYINSUGGESTPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = SiteReviewsCountPreferenceAppearance(activity, 4)
                    val bridge: SearchHistorySettingsBridgeImpl = appComponent.cacheSearchHistorySettingsBridgeImpl()
                    val manager: PreferencesManager = appComponent.cachePreferencesManager()
                    val controller = FullHistoryPreferenceController(bridge, manager, 0)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPHISTORYINSUGGESTPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The slices switch receives the slicesInSuggest holder and the Morda data controller.
            val slicesBehavior: Optional<*> = if (mFeaturesSLICES_SETTINGS_isEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPSLICESINSUGGESTPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = AliceIconAppearance(activity.resources, 12)
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val slicesInSuggest: PreferenceHolder = appComponent.cachePreferencesManager().slicesInSuggest
                    val mordaDataController: MordaDataController = appComponent.cacheMordaDataController()
                    val controller = AutoUpdatePreferenceController(switchLifecycle, slicesInSuggest, mordaDataController, 3)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPSLICESINSUGGESTPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // This item appears only when the download manager is off.
            // optOfDownloadPreferencesCategory returns a category only when it is on, so the two
            // are never both present.
            val downloadConfirmBehavior: Optional<*> = if (!appComponent.mFeaturesDOWNLOAD_MANAGER_isEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPDOWNLOADCONFIRMPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = RegionPreferenceAppearance(activity.resources, 2)
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val downloadConfirm: PreferenceHolder = appComponent.cachePreferencesManager().downloadConfirm
                    val controller = KeyboardPreferenceController(16, switchLifecycle, downloadConfirm)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPDOWNLOADCONFIRMPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The autofill profile switch is always present and bound to enableAutofillProfile.
            val autofillAppearance = PrivacyClearDataPreferenceAppearance(activity, 4)
            val autofillLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val enableAutofillProfile: PreferenceHolder = appComponent.cachePreferencesManager().enableAutofillProfile
            val autofillController = KeyboardPreferenceController(29, autofillLifecycle, enableAutofillProfile)
            val autofillBehaviour = SwitchPreferenceBehaviour(autofillAppearance, autofillController)
            // The power saving mode info is cached on the settings activity component and built
            // with the preferences manager reached through that component.
            var powerSavingModeSettingsInfo = settingsActivityComponent.mPowerSavingModeSettingsInfoInstance
            if (powerSavingModeSettingsInfo == null) {
                powerSavingModeSettingsInfo = PowerSavingModeSettingsInfo(activity, activityAppComponent.cachePreferencesManager())
                settingsActivityComponent.mPowerSavingModeSettingsInfoInstance = powerSavingModeSettingsInfo
            }
            val powerSavingModeAppearance = PowerSavingModeAppearance(powerSavingModeSettingsInfo)
            val powerSavingModeRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
            val powerSavingModeController = FeedbackController(powerSavingModeRouter, 7)
            val powerSavingModeBehavior = MultilinePreferenceBehavior(powerSavingModeAppearance, powerSavingModeController)
            val defaultBrowserLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val defaultBrowserResources = activity.resources
            val commonInitPreferences = CommonInitPreferences()
            val defaultStateController: DefaultStateController = settingsActivityComponent.cacheDefaultStateController()
            // On API Q and up, the role-based checker wraps a URL checker; below Q only the URL
            // checker is used.
            val defaultStateChecker: DefaultStateChecker = if (atLeastQ) {
                val roleSetter: DefaultByRoleSetter = settingsActivityComponent.cacheDefaultByRoleSetter()
                val urlChecker = UrlDefaultStateChecker()
                RoleDefaultStateChecker(roleSetter, urlChecker)
            } else {
                UrlDefaultStateChecker()
            }
            val defaultBrowserAppearance = DefaultBrowserPreferenceAppearance(defaultBrowserLifecycle, activity,
                    defaultBrowserResources, commonInitPreferences, defaultStateController, defaultStateChecker)
            val defaultSetter: DefaultSetter
            // Example: API Q or higher with the enhanced flag on picks the enhanced role manager
            // setter. API Q or higher with the flag off picks the main-activity role setter. Below
            // Q the URL setter is used whatever the flag holds. All three are cached on the
            // activity component.
            if (atLeastQ && settingsActivityComponent.featuresENHANCED_SET_DEFAULT_BY_ROLE_MANAGER_isEnabled()) {
                var enhancedSetter = settingsActivityComponent.mEnhancedRoleManagerDefaultSetterInstance
                if (enhancedSetter == null) {
                    val scope: ActivityCoroutineScope = settingsActivityComponent.cacheActivityCoroutineScope()
                    val baseSetter: BaseDefaultSetter = settingsActivityComponent.cacheBaseDefaultSetter()
                    val delegate: EnhancedRoleManagerDefaultSetterDelegate = settingsActivityComponent.cacheEnhancedRoleManagerDefaultSetterDelegate()
                    val newSetter = EnhancedRoleManagerDefaultSetter(scope, baseSetter, delegate)
                    enhancedSetter = newSetter
                    settingsActivityComponent.mEnhancedRoleManagerDefaultSetterInstance = newSetter
                }
                defaultSetter = enhancedSetter
            } else if (atLeastQ && !settingsActivityComponent.featuresENHANCED_SET_DEFAULT_BY_ROLE_MANAGER_isEnabled()) {
                var roleSetterMainActivity: DefaultByRoleSetterMainActivity? = settingsActivityComponent.mDefaultByRoleSetterMainActivityInstance
                if (roleSetterMainActivity == null) {
                    val roleSetter: DefaultByRoleSetter = settingsActivityComponent.cacheDefaultByRoleSetter()
                    val baseSetter: BaseDefaultSetter = settingsActivityComponent.cacheBaseDefaultSetter()
                    val progress: SettingProcessProgress = activityAppComponent.cacheSettingProcessProgress()
                    roleSetterMainActivity = DefaultByRoleSetterMainActivity(roleSetter, baseSetter, progress)
                    settingsActivityComponent.mDefaultByRoleSetterMainActivityInstance = roleSetterMainActivity
                }
                defaultSetter = roleSetterMainActivity
            } else {
                // This is the fallback for every case that is not API Q or higher. It wraps the
                // shared base setter.
                var urlSetter = settingsActivityComponent.mDefaultByUrlSetterInstance
                if (urlSetter == null) {
                    val baseSetter: BaseDefaultSetter = settingsActivityComponent.cacheBaseDefaultSetter()
                    val newSetter = DefaultByUrlSetter(baseSetter)
                    urlSetter = newSetter
                    settingsActivityComponent.mDefaultByUrlSetterInstance = newSetter
                }
                defaultSetter = urlSetter
            }
            val defaultBrowserController = DefaultBrowserPreferenceController(defaultSetter, 1)
            val defaultBrowserBehavior = MultilinePreferenceBehavior(defaultBrowserAppearance, defaultBrowserController)
            // The import item uses the application component's IMPORT_GOOGLE flag. Its controller
            // is given the activity and the app activity intents provider.
            val importGoogleBehavior: Optional<*> = if (appComponent.mFeaturesIMPORT_GOOGLE_isEnabled) {
                var behavior = mJavaxInjectNamedValueCOMMONIMPORTGOOGLEPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = FeedbackAppearance(activity.resources, 4)
                    val intentsProvider: AppActivityIntentsProvider = appComponent.cacheAppActivityIntentsProvider()
                    val controller = ImportGooglePreferenceController(0, activity, intentsProvider)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueCOMMONIMPORTGOOGLEPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The user silent mode switch is always present. Its appearance and controller both
            // use the user preferences manager from the application start component.
            val userSilentModeResources = activity.resources
            val userPreferencesManager: UserPreferencesManagerImpl = applicationStartComponent.cacheUserPreferencesManager()
            val runtimeInfo = AppRuntimeInfoImpl()
            val userSilentModeAppearance = AliceSilentModeAppearance(userSilentModeResources, userPreferencesManager, runtimeInfo)
            val userSilentModePreferences: UserPreferencesManagerImpl = applicationStartComponent.cacheUserPreferencesManager()
            val userSilentModeController = AliceSilentModeController(userSilentModePreferences, 2)
            val userSilentModeBehaviour = SwitchPreferenceBehaviour(userSilentModeAppearance, userSilentModeController)
            // The website reviews switch is bound to the websiteChatUnreadNotifications holder.
            val websiteReviewsBehavior: Optional<*> = if (mFeaturesWEBSITE_REVIEWS_isEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPWEBSITEREVIEWSPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = SiteReviewsCountPreferenceAppearance(activity, 0)
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val websiteChatUnreadNotifications: PreferenceHolder = appComponent.cachePreferencesManager().websiteChatUnreadNotifications
                    val controller = KeyboardPreferenceController(22, switchLifecycle, websiteChatUnreadNotifications)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPWEBSITEREVIEWSPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The close unused tabs item shares its provider setup with the scheduled cache clear
            // item.
            val closeUnusedTabsBehavior: Optional<*> = if (mFeaturesCLOSE_UNUSED_TABS_isEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPCLOSEUNUSEDTABSPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = activity.resources
                    val appProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 4, 0)
                    val appearance = CloseUnusedTabsPreferenceAppearance(resources, appProvider, 0)
                    val activityProvider = SettingsProviderImpl(settingsActivityComponent, 0, 26)
                    val controller = CloseUnusedTabsController(activityProvider, 0)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPCLOSEUNUSEDTABSPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The recover tabs switch exists only for apps other than Yazeka.
            val recoverTabsBehavior: Optional<*> = if (!isYazekaApp) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPRECOVERTABSPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = InfoDebugPanelNewAppearance(activity.resources, 10)
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val recoverTabsEnabled: PreferenceHolder = appComponent.cachePreferencesManager().recoverTabsEnabled
                    val controller = KeyboardPreferenceController(19, switchLifecycle, recoverTabsEnabled)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPRECOVERTABSPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The dark theme item uses a DarkThemePreferenceController with argument 0. The manual
            // language item uses the same class with argument 1.
            val darkThemeBehavior: Optional<*> = if (mCompositeConditionsIsDarkThemeSettingsEnabled) {
                var behavior = mJavaxInjectNamedValueDARKTHEMEPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = FeedbackAppearance(activity.resources, 15)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val controller = DarkThemePreferenceController(router, 0)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueDARKTHEMEPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            val autoUpdateBehavior: Optional<*>
            // Both the MIST_UPDATER flag and the scheduling parameter must be on for the auto
            // update switch. The parameter is read only when the flag is on.
            if (appComponent.mFeaturesMIST_UPDATER_isEnabled) {
                if (mFeaturesMIST_UPDATER_isSchedulingEnabled == 0.toByte()) {
                    val mode: NightMode = Features.MIST_UPDATER
                    mFeaturesMIST_UPDATER_isSchedulingEnabled = (if (ConfigCore.getParam(mode, "scheduling", false)) 1 else 2).toByte()
                }
                autoUpdateBehavior = if (mFeaturesMIST_UPDATER_isSchedulingEnabled == 1.toByte()) {
                    var behavior = mJavaxInjectNamedValueAUTOUPDATEPreferenceBehaviorInstance
                    if (behavior == null) {
                        val appearance = AutoUpdatePreferenceAppearance(activity.resources, 0)
                        val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                        val manager: PreferencesManager = appComponent.cachePreferencesManager()
                        val controller = AutoUpdatePreferenceController(activity, switchLifecycle, manager)
                        behavior = SwitchPreferenceBehaviour(appearance, controller)
                        mJavaxInjectNamedValueAUTOUPDATEPreferenceBehaviorInstance = behavior
                    }
                    Optional(behavior)
                } else {
                    emptyOptional
                }
            } else {
                autoUpdateBehavior = emptyOptional
            }
            // The start URL item uses the default PreferenceController with the search app router.
            val startUrlBehavior: Optional<*> = if (mFeaturesSTART_APP_FEATURE_getShowStartUrlSetting) {
                var behavior = mJavaxInjectNamedValueSTARTURLPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = FeedbackAppearance(activity.resources, 22)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val controller = `PreferenceController$Default`(router)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSTARTURLPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // Because the first operand is constantly true, only the Yazeka check decides this
            // item.
            val scrollFabBehavior: Optional<*> = if (mCompositeConditionsIsScrollFabEnabled && !isYazekaApp) {
                var behavior = mJavaxInjectNamedValueFABSCROLLPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = InfoDebugPanelNewAppearance(activity.resources, 8)
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val showScrollFab: PreferenceHolder = appComponent.cachePreferencesManager().mShowScrollFab
                    val controller = KeyboardPreferenceController(18, switchLifecycle, showScrollFab)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueFABSCROLLPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            val autoGroupTabsBehavior: Optional<*>
            if (mGridTabManagerFeatureHelperIsGridTabManagerEnabled) {
                if (mFeaturesTAB_FOLDERS_isEnabled == 0.toByte()) {
                    mFeaturesTAB_FOLDERS_isEnabled = (if (Features.TAB_FOLDERS.isEnabled()) 1 else 2).toByte()
                }
                // The auto-group switch needs all three: grid tab manager, TAB_FOLDERS stored as
                // 1, and the application component's TAB_GROUPS flag.
                autoGroupTabsBehavior = if (mFeaturesTAB_FOLDERS_isEnabled == 1.toByte() && appComponent.mFeaturesTAB_GROUPS_isEnabled) {
                    var behavior = mJavaxInjectNamedValueAUTOGROUPTABSPreferenceBehaviorInstance
                    if (behavior == null) {
                        val appearance = AliceIconAppearance(activity.resources, 3)
                        val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                        val autoGroupTabs: PreferenceHolder = appComponent.cachePreferencesManager().mAutoGroupTabs
                        val controller = KeyboardPreferenceController(12, switchLifecycle, autoGroupTabs)
                        behavior = SwitchPreferenceBehaviour(appearance, controller)
                        mJavaxInjectNamedValueAUTOGROUPTABSPreferenceBehaviorInstance = behavior
                    }
                    Optional(behavior)
                } else {
                    emptyOptional
                }
            } else {
                autoGroupTabsBehavior = emptyOptional
            }
            val welcomeAdBehavior: Optional<*>
            // With the composite condition false, the switch_off_enabled byte stays 0 and the item
            // is absent.
            if (mCompositeConditionsIsWelcomeAdScreenEnabled) {
                if (mFeaturesWELCOME_AD_SCREEN_isSwitchOffEnabled == 0.toByte()) {
                    val feature: VizorFeature = Features.WELCOME_AD_SCREEN
                    mFeaturesWELCOME_AD_SCREEN_isSwitchOffEnabled = (if (ConfigCore.getParam(feature, "switch_off_enabled", false)) 1 else 2).toByte()
                }
                welcomeAdBehavior = if (mFeaturesWELCOME_AD_SCREEN_isSwitchOffEnabled == 1.toByte()) {
                    var behavior = mJavaxInjectNamedValueWELCOMEADPreferenceBehaviorInstance
                    if (behavior == null) {
                        val appearance = FeedbackAppearance(activity.resources, 13)
                        val welcomeAdEnabled: PreferenceHolder = appComponent.cachePreferencesManager().welcomeAdEnabled
                        val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                        val controller = KeyboardPreferenceController(25, switchLifecycle, welcomeAdEnabled)
                        behavior = SwitchPreferenceBehaviour(appearance, controller)
                        mJavaxInjectNamedValueWELCOMEADPreferenceBehaviorInstance = behavior
                    }
                    Optional(behavior)
                } else {
                    emptyOptional
                }
            } else {
                welcomeAdBehavior = emptyOptional
            }
            val screenshotShareBehavior: Optional<*>
            // Example traces. On API 34 the U byte is set to 1, the T check is skipped, and the
            // item is shown. On API 33 the U byte is 2 and the T byte 1, so the item is hidden. On
            // API 30 both bytes are 2 and the item is shown.
            if (mFeaturesSMART_CAMERA_SCREENSHOT_isEnabled && appComponent.mFeaturesSMART_CAMERA_isEnabled) {
                if (mCompositeConditionsAtLeastU == 0.toByte()) {
                    // Touches CompositeConditions before the SDK level is checked
                    isTabGroupSyncUiEnabled
                    mCompositeConditionsAtLeastU = (if (Build.VERSION.SDK_INT >= 34) 1 else 2).toByte()
                }
                // Hidden on Android 13: at least T but below U
                var hiddenOnT = false
                if (mCompositeConditionsAtLeastU != 1.toByte()) {
                    if (mCompositeConditionsAtLeastT == 0.toByte()) {
                        isTabGroupSyncUiEnabled
                        mCompositeConditionsAtLeastT = (if (Build.VERSION.SDK_INT >= 33) 1 else 2).toByte()
                    }
                    hiddenOnT = mCompositeConditionsAtLeastT == 1.toByte()
                }
                screenshotShareBehavior = if (hiddenOnT) {
                    emptyOptional
                } else {
                    var behavior = mJavaxInjectNamedValueSCREENSHOTSHAREPreferenceBehaviorInstance
                    if (behavior == null) {
                        val appearance = FeedbackAppearance(activity.resources, 11)
                        val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                        val screenshotShareEnabled: PreferenceHolder = appComponent.cachePreferencesManager().screenshotShareEnabled
                        val controller = KeyboardPreferenceController(20, switchLifecycle, screenshotShareEnabled)
                        behavior = SwitchPreferenceBehaviour(appearance, controller)
                        mJavaxInjectNamedValueSCREENSHOTSHAREPreferenceBehaviorInstance = behavior
                    }
                    Optional(behavior)
                }
            } else {
                screenshotShareBehavior = emptyOptional
            }
            // The context search switch is bound to contextSearchEnabled.
            val contextSearchBehavior: Optional<*> = if (mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                var behavior = mJavaxInjectNamedValueCONTEXTSEARCHPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = AliceIconAppearance(activity.resources, 4)
                    val contextSearchEnabled: PreferenceHolder = appComponent.cachePreferencesManager().contextSearchEnabled
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val controller = KeyboardPreferenceController(15, switchLifecycle, contextSearchEnabled)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueCONTEXTSEARCHPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The argument order must match the SearchCommonPreferencesCategory constructor. Many
            // neighbouring arguments share the Optional type, so a swap would still compile and
            // would put items in the wrong positions.
            val commonCategory = SearchCommonPreferencesCategory(lifecycle, fragmentInitializer,
                    commonAppearance, loggedInBehavior, loggedOutBehavior, cardsBehavior, contentFiltrationBehavior,
                    regionBehavior, countryBehavior, fontSizeBehavior, tabManagerDisplayBehavior,
                    manualLanguageOptional, clearDataBehavior, scheduleCacheClearBehavior, saveHistoryBehaviour,
                    syncHistoryBehavior, historyOfSearchesBehavior, historyInSuggestBehavior, slicesBehavior,
                    downloadConfirmBehavior, autofillBehaviour, powerSavingModeBehavior, defaultBrowserBehavior,
                    importGoogleBehavior, userSilentModeBehaviour, websiteReviewsBehavior, closeUnusedTabsBehavior,
                    recoverTabsBehavior, darkThemeBehavior, autoUpdateBehavior, startUrlBehavior, scrollFabBehavior,
                    autoGroupTabsBehavior, welcomeAdBehavior, screenshotShareBehavior, contextSearchBehavior)
            val aliceInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
            val aliceSettingsBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val aliceCategoryResources = activity.resources
            val aliceCategoryBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            // The Alice category appearance is the OkHttpCallback type, built from the resources
            // and the Alice settings bridge.
            val aliceCategoryAppearance = OkHttpCallback(aliceCategoryResources, aliceCategoryBridge)
            val aliceRequestParamsProvider: AliceRequestParamsProviderImpl = appComponent.cacheAliceRequestParamsProviderImpl()
            // The AI chat switch is gated by the application component's cloud settings flag. Its
            // controller also takes the Morda data controller.
            val aiChatBehavior: Optional<*> = if (appComponent.mFeaturesAI_CHAT_ALICE_getCloudSettingsEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPAICHATPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = AliceIconAppearance(activity.resources, 8)
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val aliceAiChatEnabled: PreferenceHolder = appComponent.cachePreferencesManager().aliceAiChatEnabled
                    val mordaDataController: MordaDataController = appComponent.cacheMordaDataController()
                    val controller = AiChatPreferenceController(switchLifecycle, aliceAiChatEnabled, mordaDataController)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPAICHATPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The find cheaper switch uses the application component's ECOM_ALICE_CHEAPER check.
            val findCheaperBehavior: Optional<*> = if (appComponent.featuresECOM_ALICE_CHEAPER_isEnabled()) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPALICEFINDCHEAPERPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = AliceIconAppearance(activity.resources, 11)
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val cheaper: PreferenceHolder = appComponent.cachePreferencesManager().cheaper
                    val controller = CheaperPreferenceController(0, switchLifecycle, cheaper)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPALICEFINDCHEAPERPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The default assistant item uses DefaultAssistantAppearance with argument 0. The
            // assistant switch below uses the same class with argument 1.
            val defaultAssistantResources = activity.resources
            val defaultAssistantBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val defaultAssistantAppearance = DefaultAssistantAppearance(defaultAssistantResources, defaultAssistantBridge, 0)
            val defaultAssistantControllerBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val defaultAssistantController = RegionPreferenceController(defaultAssistantControllerBridge, 5)
            val defaultAssistantBehavior = MultilinePreferenceBehavior(defaultAssistantAppearance, defaultAssistantController)
            val spotterResources = activity.resources
            val spotterBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val spotterAppearance = SpotterActivationAppearance(spotterResources, spotterBridge)
            // The spotter item's controller comes from cacheSpotterActivationController, so it is
            // shared with anything else that asks this component for it.
            val spotterController: SearchEnginePreferenceController = cacheSpotterActivationController()
            val spotterBehavior = MultilinePreferenceBehavior(spotterAppearance, spotterController)
            val aliceIconItemAppearance = AliceIconAppearance(activity.resources, 10)
            val aliceIconItemProvider = SettingsProviderImpl(settingsActivityComponent, 0, 26)
            val aliceIconItemController = CloseUnusedTabsController(aliceIconItemProvider, 1)
            val aliceIconItemBehavior = MultilinePreferenceBehavior(aliceIconItemAppearance, aliceIconItemController)
            val voiceSearch2024Enabled: Boolean = mFeaturesVOICE_SEARCH_2024_isEnabled
            // The older voice languages list is built only when VOICE_SEARCH_2024 is off. It fills
            // the shared appearance and controller slots if they are empty.
            val voiceLanguagesBehavior: Optional<*> = if (!voiceSearch2024Enabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPVOICELANGUAGESPreferenceBehaviorInstance
                if (behavior == null) {
                    var languageAppearance = mAliceLanguageAppearanceInstance
                    if (languageAppearance == null) {
                        val resources = settingsActivityComponent.mActivity.resources
                        val bridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
                        languageAppearance = AliceLanguageAppearance(resources, bridge)
                        mAliceLanguageAppearanceInstance = languageAppearance
                    }
                    var languageController = mAliceLanguageControllerInstance
                    if (languageController == null) {
                        val bridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
                        languageController = BaseUrlsManagerImpl(bridge)
                        mAliceLanguageControllerInstance = languageController
                    }
                    behavior = ListPreferenceBehavior(languageAppearance, languageController)
                    mJavaxInjectNamedValueSEARCHAPPVOICELANGUAGESPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The Alice reader switch is gated by the application component's ALICE_READER flag.
            val aliceReaderBehavior: Optional<*> = if (appComponent.mFeaturesALICE_READER_isEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPALICEREADERENABLEDPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = AliceIconAppearance(activity.resources, 9)
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val aliceReaderEnabled: PreferenceHolder = appComponent.cachePreferencesManager().aliceReaderEnabled
                    val controller = CheaperPreferenceController(6, switchLifecycle, aliceReaderEnabled)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPALICEREADERENABLEDPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The appearance and the remote holder both take the one strategy from
            // mSyncRemindersSettingStrategyInstance. Whichever null check runs first creates it.
            val syncRemindersBehavior: Optional<*> = if (mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable) {
                var behavior = mJavaxInjectNamedValueSYNCREMINDERSWITHSERVERPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = activity.resources
                    var appearanceStrategy = mSyncRemindersSettingStrategyInstance
                    if (appearanceStrategy == null) {
                        val strategyApplication: Application = appComponent.mApplication
                        val activityHandler: ActivityHandler = settingsActivityComponent.cacheLifecycleActivityHandlerImpl()
                        appearanceStrategy = SyncRemindersSettingStrategy(strategyApplication, activityHandler)
                        mSyncRemindersSettingStrategyInstance = appearanceStrategy
                    }
                    val appearance = SyncRemindersAppearance(resources, appearanceStrategy, 0)
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    var holderStrategy = mSyncRemindersSettingStrategyInstance
                    if (holderStrategy == null) {
                        val strategyApplication: Application = appComponent.mApplication
                        val activityHandler: ActivityHandler = settingsActivityComponent.cacheLifecycleActivityHandlerImpl()
                        holderStrategy = SyncRemindersSettingStrategy(strategyApplication, activityHandler)
                        mSyncRemindersSettingStrategyInstance = holderStrategy
                    }
                    val holder = RemotePreferenceHolder(`SyncRemindersSettingStrategy$SettingStrategy`(holderStrategy), "", 0)
                    val controller = SyncRemindersPreferenceController(switchLifecycle, holder)
                    behavior = RemoteSwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSYNCREMINDERSWITHSERVERPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The Alice silent mode switch is always present, but it is cached in a slot and
            // wrapped in an Optional for the category constructor.
            var silentModeBehavior = mJavaxInjectNamedValueSEARCHAPPSILENTMODEPreferenceBehaviorInstance
            if (silentModeBehavior == null) {
                val resources = activity.resources
                val appPreferencesManager: AppPreferencesManagerImpl = applicationStartComponent.cacheAppPreferencesManager()
                val appearance = AliceSilentModeAppearance(resources, appPreferencesManager, 0)
                val alicePreferences: ExtendedAlicePreferencesImpl = appComponent.cacheExtendedAlicePreferencesImpl()
                val controller = AliceSilentModeController(alicePreferences, 0)
                silentModeBehavior = SwitchPreferenceBehaviour(appearance, controller)
                mJavaxInjectNamedValueSEARCHAPPSILENTMODEPreferenceBehaviorInstance = silentModeBehavior
            }
            val silentModeOptional: Optional<*> = Optional(silentModeBehavior)
            val assistantSwitchResources = activity.resources
            val assistantSwitchBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val assistantSwitchAppearance = DefaultAssistantAppearance(assistantSwitchResources, assistantSwitchBridge, 1)
            val assistantSwitchControllerBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val assistantSwitchController = AliceSilentModeController(assistantSwitchControllerBridge, 1)
            val assistantSwitchBehaviour = SwitchPreferenceBehaviour(assistantSwitchAppearance, assistantSwitchController)
            // The Alice icon item is a plain PreferenceBehavior whose controller takes the
            // Application with argument 0. The voice search category uses argument 1.
            val aliceIconAppearance = AliceIconAppearance(activity.resources, 0)
            val aliceIconController = AliceIconPreferenceController(application, 0)
            val aliceIconBehavior = PreferenceBehavior(aliceIconAppearance, aliceIconController)
            // Built under the same condition as the voice languages list. It ensures the list
            // behaviour and its shared parts exist before the lambda captures them.
            val languageReceiverOptional: Optional<*> = if (!voiceSearch2024Enabled) {
                var receiver = mAliceLanguageReceiverInstance
                if (receiver == null) {
                    val receiverInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
                    var languagesBehavior = mJavaxInjectNamedValueSEARCHAPPVOICELANGUAGESPreferenceBehaviorInstance
                    if (languagesBehavior == null) {
                        var behaviorAppearance = mAliceLanguageAppearanceInstance
                        if (behaviorAppearance == null) {
                            val resources = settingsActivityComponent.mActivity.resources
                            val bridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
                            behaviorAppearance = AliceLanguageAppearance(resources, bridge)
                            mAliceLanguageAppearanceInstance = behaviorAppearance
                        }
                        var behaviorController = mAliceLanguageControllerInstance
                        if (behaviorController == null) {
                            val bridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
                            behaviorController = BaseUrlsManagerImpl(bridge)
                            mAliceLanguageControllerInstance = behaviorController
                        }
                        languagesBehavior = ListPreferenceBehavior(behaviorAppearance, behaviorController)
                        mJavaxInjectNamedValueSEARCHAPPVOICELANGUAGESPreferenceBehaviorInstance = languagesBehavior
                    }
                    var languageAppearance = mAliceLanguageAppearanceInstance
                    if (languageAppearance == null) {
                        val resources = settingsActivityComponent.mActivity.resources
                        val bridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
                        languageAppearance = AliceLanguageAppearance(resources, bridge)
                        mAliceLanguageAppearanceInstance = languageAppearance
                    }
                    var languageController = mAliceLanguageControllerInstance
                    if (languageController == null) {
                        val bridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
                        languageController = BaseUrlsManagerImpl(bridge)
                        mAliceLanguageControllerInstance = languageController
                    }
                    // The receiver is created first and its actualReceiver is set afterwards. The
                    // lambda holds the appearance, the controller, the initializer and the list
                    // behaviour.
                    receiver = AliceLanguageReceiver()
                    receiver.actualReceiver = `SpannedTextBuilder$$ExternalSyntheticLambda1`(languageAppearance,
                            languageController, receiverInitializer, languagesBehavior, 9)
                    mAliceLanguageReceiverInstance = receiver
                }
                Optional(receiver)
            } else {
                emptyOptional
            }
            val aliceLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            // All Optionals in this call are raw. As with the common category, a swapped argument
            // would compile and misplace an item.
            val aliceCategory = AlicePreferencesCategory(aliceInitializer, aliceSettingsBridge, aliceCategoryAppearance,
                    aliceRequestParamsProvider, aiChatBehavior, findCheaperBehavior, defaultAssistantBehavior,
                    spotterBehavior, aliceIconItemBehavior, voiceLanguagesBehavior, aliceReaderBehavior,
                    syncRemindersBehavior, silentModeOptional, assistantSwitchBehaviour, aliceIconBehavior,
                    languageReceiverOptional, aliceLifecycle)
            // The voice search category is built only when its settings parameter is on and the
            // app is not Yazeka. Its two items are not cached in their own slots, only through the
            // category.
            val voiceSearchCategory: Optional<*> = if (mFeaturesVOICE_SEARCH_2024_isVoiceSearchSettingsEnabled && !isYazekaApp) {
                var category = mVoiceSearchPreferencesCategoryInstance
                if (category == null) {
                    val categoryInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
                    val categoryAppearance = DownloadCategoryAppearance(activity.resources, 13)
                    val silentModeResources = activity.resources
                    val appPreferencesManager: AppPreferencesManagerImpl = applicationStartComponent.cacheAppPreferencesManager()
                    val voiceSilentAppearance = AliceSilentModeAppearance(silentModeResources, appPreferencesManager, 1)
                    val voiceIconController = AliceIconPreferenceController(application, 1)
                    val voiceSilentBehavior = PreferenceBehavior(voiceSilentAppearance, voiceIconController)
                    val languageResources = activity.resources
                    val manager: PreferencesManager = appComponent.cachePreferencesManager()
                    val languageResolver: SpeechApiLanguageResolver = settingsActivityComponent.cacheSpeechApiLanguageResolver()
                    val languageAppearance = VoiceSearchLanguageAppearance(languageResources, manager, languageResolver)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val languageController = FeedbackController(router, 16)
                    val languageBehavior = MultilinePreferenceBehavior(languageAppearance, languageController)
                    category = VoiceSearchPreferencesCategory(categoryInitializer, categoryAppearance,
                            voiceSilentBehavior, languageBehavior)
                    mVoiceSearchPreferencesCategoryInstance = category
                }
                Optional(category)
            } else {
                emptyOptional
            }
            val searchWidgetCategory: Optional<*> = if (!isYazekaApp) {
                var category = mSearchWidgetPreferencesCategoryInstance
                if (category == null) {
                    val categoryLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val categoryInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
                    val categoryAppearance = DownloadCategoryAppearance(activity.resources, 14)
                    // Slots 2 and 3 of switch$$access supply the widget appearance and the widget
                    // controller. The casts rely on those slots returning these types.
                    val widgetAppearance = `switch$$access`(2) as PreferenceAppearance
                    val widgetController = `switch$$access`(3) as PreferenceController
                    val widgetBehavior = MultilinePreferenceBehavior(widgetAppearance, widgetController)
                    category = SearchWidgetPreferencesCategory(categoryLifecycle, categoryInitializer,
                            categoryAppearance, widgetBehavior)
                    mSearchWidgetPreferencesCategoryInstance = category
                }
                Optional(category)
            } else {
                emptyOptional
            }
            val personalDataBridge: SearchAppSettingsBridgeImpl = appComponent.cacheSearchAppSettingsBridgeImpl()
            val profileLoginFeature: SectionsFeature = Features.SEARCHAPP_PROFILE_LOGIN
            // The parameter is read here directly, not through the cached profile item byte. The
            // category is left out only when that parameter is false and the bridge reports a
            // choice screen country.
            val personalDataCategory: ExternalOptional = if (!ConfigCore.getParam(profileLoginFeature, "enable_preference_item", false)
                    && personalDataBridge.choiceScreenFlagOverrides.isChoiceScreenCountry()) {
                ExternalOptional(emptyOptional)
            } else {
                // Slot 0 builds a new personal data category on every call. It is created once per
                // component only because the whole list is cached.
                val category = `switch$$access`(0) as PersonalDataPreferencesCategory
                ExternalOptional(Optional(category))
            }
            val notificationsCategory: Optional<*> = if (!isYazekaApp) {
                var category = mNotificationsPreferencesCategoryInstance
                if (category == null) {
                    val categoryInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
                    val categoryAppearance = DownloadCategoryAppearance(activity.resources, 8)
                    val firstAppearance = AliceIconAppearance(activity.resources, 14)
                    val firstRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val firstController = FeedbackController(firstRouter, 9)
                    val firstBehavior = MultilinePreferenceBehavior(firstAppearance, firstController)
                    val secondAppearance = AliceIconAppearance(activity.resources, 13)
                    val secondRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val secondController = FeedbackController(secondRouter, 8)
                    val secondBehavior = MultilinePreferenceBehavior(secondAppearance, secondController)
                    // The website notifications item is evaluated only when the notifications
                    // category itself is first built.
                    val websiteNotificationsBehavior: Optional<*> = if (mFeaturesWEBSITE_NOTIFICATIONS_START_PP_isEnabled) {
                        var behavior = mJavaxInjectNamedValueSEARCHAPPWEBSITENOTIFICATIONSPreferenceBehaviorInstance
                        if (behavior == null) {
                            val resources = activity.resources
                            val loadingController: BrowserLoadingController = appComponent.cacheBrowserLoadingController()
                            val appearance = WebsiteNotificationsPreferenceAppearance(resources, loadingController)
                            val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                            val controller = FeedbackController(router, 10)
                            behavior = MultilinePreferenceBehavior(appearance, controller)
                            mJavaxInjectNamedValueSEARCHAPPWEBSITENOTIFICATIONSPreferenceBehaviorInstance = behavior
                        }
                        Optional(behavior)
                    } else {
                        emptyOptional
                    }
                    category = NotificationsPreferencesCategory(categoryInitializer, firstBehavior, secondBehavior,
                            categoryAppearance, websiteNotificationsBehavior)
                    mNotificationsPreferencesCategoryInstance = category
                }
                Optional(category)
            } else {
                emptyOptional
            }
            appComponent.cacheSearchAppSettingsBridgeImpl()
            val sitesInterceptFeature: SectionsFeature = Features.SEARCHAPP_SITES_INTERCEPT
            // The sites category needs both the clever intercept parameter and the intercept
            // setting parameter.
            val sitesCategory: ExternalOptional = if (ConfigCore.getParam(sitesInterceptFeature, "clever_intercept_yandex_sites", false)
                    && ConfigCore.getParam(sitesInterceptFeature, "intercept_yandex_sites_setting", false)) {
                val category = `switch$$access`(1) as SitesOpenLinksPreferencesCategory
                ExternalOptional(Optional(category))
            } else {
                ExternalOptional(emptyOptional)
            }
            val otherInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
            val otherAppearance = DownloadCategoryAppearance(activity.resources, 9)
            val otherItemAppearance = InfoDebugPanelNewAppearance(activity.resources, 11)
            val otherItemRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
            val otherItemController = DarkThemePreferenceController(otherItemRouter, 2)
            val otherItemBehavior = MultilinePreferenceBehavior(otherItemAppearance, otherItemController)
            // The send statistics switch is built with the activity, the lifecycle, the
            // sendStatistics holder and an application provider.
            val sendStatisticsBehavior: Optional<*> = if (mFeaturesDONT_SEND_STATISTICS_PREFERENCE_isEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPSENDSTATISTICSPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = settingsActivityComponent.mActivity.resources
                    // The corporate policies helper is cached on the settings activity component
                    // and built from its activity callback dispatcher.
                    var policiesHelper: Mutable? = settingsActivityComponent.mCorporatePoliciesApiFacadeHelperInstance
                    if (policiesHelper == null) {
                        val dispatcher: ActivityCallbackDispatcher = settingsActivityComponent.cacheActivityCallbackDispatcher()
                        policiesHelper = Mutable(dispatcher)
                        settingsActivityComponent.mCorporatePoliciesApiFacadeHelperInstance = policiesHelper
                    }
                    val appearance = SendStatisticsPreferenceAppearance(resources, policiesHelper)
                    val sendStatistics: PreferenceHolder = appComponent.cachePreferencesManager().sendStatistics
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val statisticsActivity: SettingsActivity = settingsActivityComponent.mActivity
                    val provider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 62, 0)
                    val controller = SendStatisticsPreferenceController(sendStatistics, switchLifecycle, statisticsActivity, provider)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPSENDSTATISTICSPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The ads switch is bound to the adsInZeroSuggest holder and uses a FeedbackAppearance
            // with argument 9.
            val adsInZeroSuggestBehavior: Optional<*> = if (mFeaturesSSDK_ADS_IN_ZERO_SUGGEST_isAdsSwitchOffEnabled) {
                var behavior = mJavaxInjectNamedValueADSINZEROSUGGESTPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = FeedbackAppearance(settingsActivityComponent.mActivity.resources, 9)
                    val adsInZeroSuggest: PreferenceHolder = appComponent.cachePreferencesManager().adsInZeroSuggest
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val controller = KeyboardPreferenceController(11, switchLifecycle, adsInZeroSuggest)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueADSINZEROSUGGESTPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The debug panel item appears only when the application component's config enables
            // it.
            val debugPanelBehavior: Optional<*> = if (appComponent.mConfigIsDebugPanelEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPDEBUGPANELPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = FeedbackAppearance(settingsActivityComponent.mActivity.resources, 18)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val controller = FeedbackController(router, 12)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPDEBUGPANELPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // The feedback and about items are always present and built fresh, each with its own
            // FeedbackController integer.
            val feedbackAppearance = FeedbackAppearance(activity.resources, 0)
            val feedbackRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
            val feedbackController = FeedbackController(feedbackRouter, 0)
            val feedbackBehavior = MultilinePreferenceBehavior(feedbackAppearance, feedbackController)
            val aboutAppearance = FeedbackAppearance(activity.resources, 17)
            val aboutRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
            val aboutController = FeedbackController(aboutRouter, 11)
            val aboutBehavior = MultilinePreferenceBehavior(aboutAppearance, aboutController)
            // May be empty for the start app when the login_logout_preference_enabled parameter is
            // off.
            val loginLogoutBehavior: Optional<*> = optOfJavaxInjectNamedValueLOGINLOGOUTPreferenceBehavior()
            val otherCategory = SearchOtherPreferencesCategory(otherInitializer, otherAppearance,
                    otherItemBehavior, sendStatisticsBehavior, adsInZeroSuggestBehavior, debugPanelBehavior,
                    feedbackBehavior, aboutBehavior, loginLogoutBehavior)
            // Both helpers cache their categories, so asking again for them later returns the same
            // objects.
            val translatorCategory: Optional<*> = optOfTranslatorPreferencesCategory()
            val videoCategory: Optional<*> = optOfVideoPreferencesCategory()
            val usbDebugAppearance = InfoDebugPanelNewAppearance(activity.resources, 2)
            val usbDebugLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val usbWebDebug: PreferenceHolder = appComponent.cachePreferencesManager().usbWebDebug
            // This is the two-argument constructor of KeyboardPreferenceController, unlike the
            // three-argument form used for the other switches here.
            val usbDebugController = KeyboardPreferenceController(usbDebugLifecycle, usbWebDebug)
            val usbDebugBehaviour = SwitchPreferenceBehaviour(usbDebugAppearance, usbDebugController)
            val developerInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
            val developerAppearance = DownloadCategoryAppearance(activity.resources, 2)
            // The final order of categories in the list comes from preferencesCategories. The
            // casts narrow raw Optionals to the element types that method expects.
            categories = MainSettingsFragmentModule.preferencesCategories(commonCategory, aliceCategory,
                    voiceSearchCategory as Optional<VoiceSearchPreferencesCategory>,
                    searchWidgetCategory as Optional<SearchWidgetPreferencesCategory>, personalDataCategory,
                    notificationsCategory as Optional<NotificationsPreferencesCategory>,
                    sitesCategory, otherCategory, translatorCategory as Optional<TranslatorPreferencesCategory>,
                    videoCategory as Optional<VideoPreferencesCategory>,
                    DeveloperPreferencesCategory(developerInitializer, usbDebugBehaviour, developerAppearance),
                    optOfDownloadPreferencesCategory(), optOfAccessibilityPreferencesCategory())
            // Storing the list ends the build. Any later call returns this list and constructs
            // nothing new.
            mListPreferencesCategoryInstance = categories
        }
        return categories
    }

  /**
   * One PreferenceFragmentInitializer per component. Every caller, including the accessibility category, gets the
   * same instance.
   */
  public fun cachePreferenceFragmentInitializer(): PreferenceFragmentInitializer {
    var local = mPreferenceFragmentInitializerInstance
    if (local === null) {
      // The initializer is bound to the fragment this component was created for.
      local = PreferenceFragmentInitializer(mFragment)
      mPreferenceFragmentInitializerInstance = local
    }
    return local
  }

  /**
   * Builds the spotter controller once from the activity, the search app router, the permission
   * resolver and a Channel over the fragment, then stores it.
   */
  public fun cacheSpotterActivationController(): SearchEnginePreferenceController {
    var local = mSpotterActivationControllerInstance
    if (local === null) {
      val activity: SettingsActivity = mSettingsActivityComponent.mActivity
      val router: SearchAppSettingsRouter = mSettingsActivityComponent.cacheSearchAppSettingsRouter()
      // The permission resolver and its delegate provider live on the settings activity component.
      // They are created there in this order only when missing.
      var permissionResolver = mSettingsActivityComponent.mPermissionResolverInstance
      if (permissionResolver === null) {
        var delegateProvider = mSettingsActivityComponent.mAndroidPermissionDelegateProviderInstance
        if (delegateProvider === null) {
          delegateProvider = AndroidPermissionDelegateProvider(mSettingsActivityComponent.mActivity)
          mSettingsActivityComponent.mAndroidPermissionDelegateProviderInstance = delegateProvider
        }
        val permissionDelegate: ParserState = delegateProvider.mAndroidPermissionDelegate
        permissionResolver = PermissionResolver(permissionDelegate)
        mSettingsActivityComponent.mPermissionResolverInstance = permissionResolver
      }
      local = SearchEnginePreferenceController(activity,
          router,
          permissionResolver,
          Channel(mFragment))
      mSpotterActivationControllerInstance = local
    }
    return local
  }

  /**
   * Reads enable_preference_item through ConfigCore.getParam_gJ3kvFI on the first call and stores
   * 1 or 2. For example, a true result stores 1, and every later call returns true without
   * touching ConfigCore.
   */
  public fun featuresSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled(): Boolean {
    if (mFeaturesSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled == 0.toByte()) {
      val feature: SectionsFeature = Features.SEARCHAPP_PROFILE_LOGIN
      val local: Boolean = ConfigCore.getParam_gJ3kvFI(feature,
          "enable_preference_item", false)
      mFeaturesSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled = if (local) 1.toByte() else 2.toByte()
    }
    return mFeaturesSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled == 1.toByte()
  }

  /**
   * Returns empty unless image captioning or easy-read translation is enabled. Otherwise it builds
   * the category once, with each of its four switches and its holder chosen by a separate flag,
   * and returns the stored category after that.
   */
  public fun optOfAccessibilityPreferencesCategory(): Optional {
    val optionalEmpty = Optional.Empty
    if (!(mFeaturesIMAGE_CAPTIONING_isEnabled || mFeaturesEASY_READ_TRANSLATION_isEnabled)) {
      return optionalEmpty
    }
    var local = mAccessibilityPreferencesCategoryInstance
    if (local === null) {
      // The first constructor argument is a DefaultTrackNameProvider built over the settings
      // activity.
      val deferredDescriptionServiceInfoProvider = DefaultTrackNameProvider(mSettingsActivityComponent.mActivity)
      val fRAGMENTLIFECYCLELifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
      val preferenceFragmentInitializer = cachePreferenceFragmentInitializer()
      val maybeImageCaptioningContextMenuEnabledPreferenceBehaviour = if (mFeaturesIMAGE_CAPTIONING_isContextDescriptionEnabled) {
        var local0 = mJavaxInjectNamedValueIMAGECAPTIONINGCONTEXTMENUENABLEDPreferenceBehaviorInstance
        if (local0 === null) {
          local0 = SwitchPreferenceBehaviour(FeedbackAppearance(mSettingsActivityComponent.mActivity.getResources(), 2), KeyboardPreferenceController(1, cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(), mYazekaAppMainApplicationComponent.cachePreferencesManager().imageCaptioningContextMenuEnabled))
          mJavaxInjectNamedValueIMAGECAPTIONINGCONTEXTMENUENABLEDPreferenceBehaviorInstance = local0
        }
        Optional(local0)
      } else {
        optionalEmpty
      }
      // Example: talkback support off, but voiceable image and Alice reader both on, still adds
      // the talkback switch. Talkback support on adds it regardless of the other two.
      val maybeImageCaptionTalkBackEnabledPreferenceBehaviour = if (mFeaturesIMAGE_CAPTIONING_isTalkBackSupportEnabled || (mYazekaAppMainApplicationComponent.mFeaturesIMAGE_CAPTIONING_isVoiceableImageEnabled && mYazekaAppMainApplicationComponent.mFeaturesALICE_READER_isEnabled)) {
        var local1 = mJavaxInjectNamedValueIMAGECAPTIONINGTALKBACKENABLEDPreferenceBehaviorInstance
        if (local1 === null) {
          local1 = SwitchPreferenceBehaviour(FeedbackAppearance(mSettingsActivityComponent.mActivity.getResources(), 3), KeyboardPreferenceController(2, cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(), mYazekaAppMainApplicationComponent.cachePreferencesManager().imageCaptioningTalkbackEnabled))
          mJavaxInjectNamedValueIMAGECAPTIONINGTALKBACKENABLEDPreferenceBehaviorInstance = local1
        }
        Optional(local1)
      } else {
        optionalEmpty
      }
      val maybeEasyReadTranslationPreferenceBehaviour = if (mFeaturesEASY_READ_TRANSLATION_isEnabled) {
        var local2 = mJavaxInjectNamedValueEasyReadEnabledPreferenceBehaviorInstance
        if (local2 === null) {
          // The easy-read controller takes the shared holder and the shared reporter; the
          // auto-translation controller below takes the same reporter with argument 1.
          local2 = SwitchPreferenceBehaviour(FeedbackAppearance(mSettingsActivityComponent.mActivity.getResources(), 1), EasyReadPreferenceController(cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(), cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean(), mEasyReadPreferenceReporterInstance ?: PaymentKitFactory(0).also { mEasyReadPreferenceReporterInstance = it }, 0))
          mJavaxInjectNamedValueEasyReadEnabledPreferenceBehaviorInstance = local2
        }
        Optional(local2)
      } else {
        optionalEmpty
      }
      val maybeEasyReadAutoTranslationPreferenceBehaviour = if (mFeaturesEASY_READ_TRANSLATION_isEnabled) {
        var local3 = mJavaxInjectNamedValueEasyReadAutoTranslationEnabledPreferenceBehaviorInstance
        if (local3 === null) {
          local3 = SwitchPreferenceBehaviour(WidgetsSettingsAppearance(mSettingsActivityComponent.mActivity.getResources(), cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean()), EasyReadPreferenceController(cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(), mYazekaAppMainApplicationComponent.cachePreferencesManager().easyReadAutoTranslationEnabled, mEasyReadPreferenceReporterInstance ?: PaymentKitFactory(0).also { mEasyReadPreferenceReporterInstance = it }, 1))
          mJavaxInjectNamedValueEasyReadAutoTranslationEnabledPreferenceBehaviorInstance = local3
        }
        Optional(local3)
      } else {
        optionalEmpty
      }
      // The holder Optional follows the easy-read flag, so the category gets the holder exactly
      // when it gets the easy-read switches.
      val optionalOfJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean = if (mFeaturesEASY_READ_TRANSLATION_isEnabled) Optional(cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean()) else optionalEmpty
      local = AccessibilityPreferencesCategory(deferredDescriptionServiceInfoProvider, fRAGMENTLIFECYCLELifecycle, preferenceFragmentInitializer, (maybeImageCaptioningContextMenuEnabledPreferenceBehaviour as Optional<PreferenceBehavior>), (maybeImageCaptionTalkBackEnabledPreferenceBehaviour as Optional<PreferenceBehavior>), (maybeEasyReadTranslationPreferenceBehaviour as Optional<PreferenceBehavior>), (maybeEasyReadAutoTranslationPreferenceBehaviour as Optional<PreferenceBehavior>), (optionalOfJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean as Optional<PreferenceHolder>))
      mAccessibilityPreferencesCategoryInstance = local
    }
    return Optional(local)
  }

    /**
     * Returns the download category only while the download manager is enabled. The first such
     * call builds and stores it, and later calls return the stored object.
     */
    fun optOfDownloadPreferencesCategory(): Optional<DownloadPreferencesCategory> {
        if (mYazekaAppMainApplicationComponent.mFeaturesDOWNLOAD_MANAGER_isEnabled) {
            if (mDownloadPreferencesCategoryInstance == null) {
                val detailsAppearance = DownloadCategoryAppearance(
                    mSettingsActivityComponent.mActivity.getResources(),
                    0
                )
                val defaultAppearance = DownloadDefaultDirectoryPreferenceAppearance(
                    mSettingsActivityComponent.mActivity.getResources(),
                    cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                    mYazekaAppMainApplicationComponent.cachePreferencesManager()
                        .downloadDefaultDirectory
                )
                val defaultSettings = MultilinePreferenceBehavior(
                    defaultAppearance,
                    RegionPreferenceController(
                        SettingsProviderImpl(
                            mSettingsActivityComponent,
                            2,
                            26
                        ),
                        2
                    )
                )
                // The auto-download switch is added only for apps other than Yazeka; for the
                // Yazeka app the category receives an empty Optional.
                var autoDownload: SwitchPreferenceBehaviour? = null
                if (!mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                    if (mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance == null) {
                        mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance =
                            SwitchPreferenceBehaviour(
                                FeedbackAppearance(
                                    mSettingsActivityComponent.mActivity.getResources(),
                                    7
                                ),
                                SavePasswordsPreferenceController(
                                    cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                                    mYazekaAppMainApplicationComponent
                                        .cachePreferencesManager(),
                                    mYazekaAppMainApplicationComponent
                                        .optOfDownloadManagerReporter()
                                )
                            )
                    }
                    autoDownload =
                        mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance
                }
                val downloadsAppearance = FeedbackAppearance(
                    mSettingsActivityComponent.mActivity.getResources(),
                    6
                )
                // The downloads activity starter is cached in the settings activity component
                var downloadsActivityStarter = mSettingsActivityComponent.mDownloadsActivityStarterInstance
                if (downloadsActivityStarter == null) {
                    val applicationComponent = mSettingsActivityComponent.mYazekaAppMainApplicationComponent
                    val executorsProvider = applicationComponent.cacheExecutorsProvider()
                    val downloadManagerReporter =
                        applicationComponent.optOfDownloadManagerReporter()
                    // Stories count as enabled when the MORDA_SHORTCUTS_ROTATION value is true.
                    // Otherwise the DIV_WELCOME flag is read lazily into the activity component's
                    // byte field.
                    var storiesEnabled = mSettingsActivityComponent.mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled
                    if (!storiesEnabled) {
                        // Cached feature flag: 0 is not yet read, 1 is enabled, 2 is disabled
                        if (mSettingsActivityComponent.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled.toInt() == 0) {
                            mSettingsActivityComponent.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled =
                                (if (Features.DIV_WELCOME_FEATURE.divStoriesEnabled) 1 else 2).toByte()
                        }
                        storiesEnabled =
                            mSettingsActivityComponent.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled.toInt() == 1
                    }
                    // The books onboarding helper is created only when stories are enabled. Its
                    // visibility observable is cached on the activity component.
                    val booksInDownloadsOnboarding: Optional<BooksInDownloadsOnboarding> = if (storiesEnabled) {
                        val mordaDataProvider = applicationComponent.cacheMordaDataProvider()
                        val preferencesWrapper = CommonPreferencesWrapperImpl()
                        var divStoriesVisibilityObservable =
                            mSettingsActivityComponent.mDivStoriesVisibilityObservableInstance
                        if (divStoriesVisibilityObservable == null) {
                            divStoriesVisibilityObservable = DivStoriesVisibilityObservable()
                            mSettingsActivityComponent.mDivStoriesVisibilityObservableInstance =
                                divStoriesVisibilityObservable
                        }
                        Optional(
                            BooksInDownloadsOnboarding(
                                mSettingsActivityComponent.mActivity,
                                mordaDataProvider,
                                preferencesWrapper,
                                divStoriesVisibilityObservable
                            )
                        )
                    } else {
                        Optional.Empty
                    }
                    // The starter is stored on the activity component, so its onboarding choice is
                    // fixed from its first construction.
                    downloadsActivityStarter = DownloadsActivityStarter(
                        mSettingsActivityComponent.mActivity,
                        executorsProvider,
                        downloadManagerReporter,
                        booksInDownloadsOnboarding,
                        mSettingsActivityComponent.cacheActivityCallbackDispatcher()
                    )
                    mSettingsActivityComponent.mDownloadsActivityStarterInstance = downloadsActivityStarter
                }
                val downloadsPreferenceBehavior = MultilinePreferenceBehavior(
                    downloadsAppearance,
                    RegionPreferenceController(downloadsActivityStarter, 3)
                )
                mDownloadPreferencesCategoryInstance = DownloadPreferencesCategory(
                    cachePreferenceFragmentInitializer(),
                    defaultSettings,
                    downloadsPreferenceBehavior,
                    detailsAppearance,
                    if (autoDownload != null) Optional<PreferenceBehavior>(autoDownload) else Optional.empty()
                )
            }
            // The slot was filled just above if it was empty, so the non-null assertion holds
            // here.
            return Optional(mDownloadPreferencesCategoryInstance!!)
        }
        return Optional.empty()
    }

    /**
     * For the start app, this returns empty unless the login_logout_preference_enabled parameter
     * is 1. In every other case it builds the behaviour once and returns the cached one
     * afterwards.
     */
    fun optOfJavaxInjectNamedValueLOGINLOGOUTPreferenceBehavior(): Optional<MultilinePreferenceBehavior> {
        if (mYazekaAppMainApplicationComponent.configIsStartApp()) {
            if (mFeaturesSTART_APP_FEATURE_getLoginLogoutPreferenceEnabled.toInt() == 0) {
                mFeaturesSTART_APP_FEATURE_getLoginLogoutPreferenceEnabled = (if (ConfigCore.getParam(
                        Features.START_APP_FEATURE,
                        "login_logout_preference_enabled",
                        false
                    )
                ) 1 else 2).toByte()
            }
            if (mFeaturesSTART_APP_FEATURE_getLoginLogoutPreferenceEnabled.toInt() != 1) {
                return Optional.empty()
            }
        }
        if (mJavaxInjectNamedValueLOGINLOGOUTPreferenceBehaviorInstance == null) {
            val appearance =
                mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled
            val profileLoginLogoutPreferenceAppearance: Optional<PreferenceAppearance>
            // Both Optionals are present exactly when profile login is enabled, so the test at the
            // end picks the profile pair only then.
            if (appearance) {
                if (mProfileLoginLogoutPreferenceAppearanceInstance == null) {
                    mProfileLoginLogoutPreferenceAppearanceInstance = ProfileLoginLogoutPreferenceAppearance(
                        mSettingsActivityComponent.mActivity.getResources(),
                        mYazekaAppMainApplicationComponent
                            .cacheProfileLoginUiStateProviderImpl(),
                        cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    )
                }
                profileLoginLogoutPreferenceAppearance =
                    Optional(mProfileLoginLogoutPreferenceAppearanceInstance!!)
            } else {
                profileLoginLogoutPreferenceAppearance = Optional.empty()
            }
            val optionalOfSearchEnginePreferenceController: Optional<SearchEnginePreferenceController>
            if (appearance) {
                // The controller takes the application, the profile UI state provider, the auth
                // flow controller, a lambda and the lifecycle. It is cached in its own slot.
                optionalOfSearchEnginePreferenceController = Optional(
                    if (mProfileLoginLogoutPreferenceControllerInstance == null) SearchEnginePreferenceController(
                        mYazekaAppMainApplicationComponent.mApplication,
                        mYazekaAppMainApplicationComponent
                            .cacheProfileLoginUiStateProviderImpl(),
                        mYazekaAppMainApplicationComponent
                            .cacheProfileLoginAuthFlowControllerImpl(),
                        `FileRepositoryImpl$$ExternalSyntheticLambda0`(27),
                        cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    ).also { mProfileLoginLogoutPreferenceControllerInstance = it }
                    else mProfileLoginLogoutPreferenceControllerInstance!!
                )
            } else {
                optionalOfSearchEnginePreferenceController = Optional.empty()
            }
            val loginLogoutPreferenceAppearance = LoginLogoutPreferenceAppearance(
                mSettingsActivityComponent.mActivity.getResources(),
                mSettingsActivityComponent.cacheSettingsAccountManager(),
                cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            )
            val feedbackController = FeedbackController(
                mSettingsActivityComponent.cacheSearchAppSettingsRouter(),
                13
            )
            val multilinePreferenceBehavior: MultilinePreferenceBehavior
            // When either profile Optional is empty, the plain login/logout appearance is paired
            // with a FeedbackController with argument 13.
            if (!(profileLoginLogoutPreferenceAppearance.isPresent
                        && optionalOfSearchEnginePreferenceController.isPresent)
            ) {
                multilinePreferenceBehavior = MultilinePreferenceBehavior(
                    loginLogoutPreferenceAppearance,
                    feedbackController
                )
            } else {
                multilinePreferenceBehavior = MultilinePreferenceBehavior(
                    profileLoginLogoutPreferenceAppearance.get(),
                    optionalOfSearchEnginePreferenceController.get()
                )
            }
            mJavaxInjectNamedValueLOGINLOGOUTPreferenceBehaviorInstance =
                multilinePreferenceBehavior
        }
        return Optional(mJavaxInjectNamedValueLOGINLOGOUTPreferenceBehaviorInstance!!)
    }

    /**
     * Returns empty for the Yazeka app. Otherwise it builds the video category once, with two
     * overlay switches that are always present and three switches chosen by flags.
     */
    fun optOfVideoPreferencesCategory(): Optional<*> {
      if (!mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
        var videoPreferencesCategory = mVideoPreferencesCategoryInstance
        if (videoPreferencesCategory == null) {
          val activity: AppCompatActivity = this.mSettingsActivityComponent.mActivity
          val resources: Resources = activity.resources
          val categoryAppearance = DownloadCategoryAppearance(resources, 12)
          val fragmentInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
          // The fullscreen overlay switch wraps a legacy OverlayWindowSwitchPreference tied to the
          // pipEnabled holder and to its title, summary and id resources.
          var jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance =
              mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance
          if (jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance ==
                  null) {
            val dispatcher: ActivityCallbackDispatcher = this.mSettingsActivityComponent.cacheActivityCallbackDispatcher()
            val manager: PreferencesManager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
            val appearance = AliceIconAppearance(activity.resources, 5)
            // The same permission checker is passed directly and inside the lambda, so both
            // arguments share one object.
            val update = `OverlayWindowSettingsController$PipPermissionChecker`(activity, manager)
            val preference: OverlayWindowSwitchPreference = _FileSystems.createOverlayWindowSwitchPref(activity,
                dispatcher, R.string.bro_oow_for_fullscreen_preference_title,
                R.string.bro_oow_for_fullscreen_preference_summary, R.id.bro_settings_preference_oow,
                manager.pipEnabled, update, `OverlayWindowSettingsController$PipFullscreenDelegate`(update),
                OpenPermissionsRunnable(activity, 1))
            // The bridge fills both the controller role and the third argument of
            // SwitchPreferenceBehaviour.
            val bridge = LegacySwitchPreferenceControllerBridge(dispatcher, preference)
            jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance =
                SwitchPreferenceBehaviour(appearance, bridge, bridge)
            mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance =
                jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance
          }
          val providedValue = Optional(jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance)
          // The non-fullscreen overlay switch is built the same way, with pipNonFullscreenEnabled,
          // a PermissionGrantedChecker and its own resources.
          var jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance =
              mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance
          if (jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance ==
                  null) {
            val dispatcher: ActivityCallbackDispatcher = this.mSettingsActivityComponent.cacheActivityCallbackDispatcher()
            val manager: PreferencesManager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
            val appearance = AliceIconAppearance(activity.resources, 6)
            val preference: OverlayWindowSwitchPreference = _FileSystems.createOverlayWindowSwitchPref(activity,
                dispatcher, R.string.bro_oow_for_non_fullscreen_preference_title,
                R.string.bro_oow_for_non_fullscreen_preference_summary,
                R.id.bro_settings_preference_oow_non_fullscreen, manager.pipNonFullscreenEnabled,
                PermissionGrantedChecker(activity, 0),
                `RTMLibRTReporter$$ExternalSyntheticLambda0`(15),
                OpenPermissionsRunnable(activity, 0))
            val bridge = LegacySwitchPreferenceControllerBridge(dispatcher, preference)
            jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance =
                SwitchPreferenceBehaviour(appearance, bridge, bridge)
            mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance =
                jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance
          }
          val providedValue1 = Optional(jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance)
          // The summarization switch is gated by the application component's VIDEO_SUMMARIZATION
          // flag.
          val providedValue2: Optional<*> = if (mYazekaAppMainApplicationComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled) {
            var jAVAXINJECTNAMEDValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance =
                mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance
            if (jAVAXINJECTNAMEDValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance == null) {
              val appearance = SavePasswordsPreferenceAppearance(activity.resources, 1)
              val lifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
              val videoSummarizationEnabled =
                  mYazekaAppMainApplicationComponent.cachePreferencesManager().videoSummarizationEnabled
              val controller = SavePasswordsPreferenceController(2, lifecycle, videoSummarizationEnabled)
              jAVAXINJECTNAMEDValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance =
                  SwitchPreferenceBehaviour(appearance, controller)
              mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance =
                  jAVAXINJECTNAMEDValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance
            }
            Optional(jAVAXINJECTNAMEDValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance)
          } else {
            Optional.Empty
          }
          // The neuro question switch is bound to videoNeuroQuestionEnabled.
          val providedValue3: Optional<*> = if (mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled) {
            var jAVAXINJECTNAMEDValueVIDEONEUROQUESTIONPreferenceBehaviorInstance =
                mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance
            if (jAVAXINJECTNAMEDValueVIDEONEUROQUESTIONPreferenceBehaviorInstance == null) {
              val appearance = AliceIconAppearance(activity.resources, 7)
              val lifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
              val videoNeuroQuestionEnabled =
                  mYazekaAppMainApplicationComponent.cachePreferencesManager().videoNeuroQuestionEnabled
              val controller = KeyboardPreferenceController(27, lifecycle, videoNeuroQuestionEnabled)
              jAVAXINJECTNAMEDValueVIDEONEUROQUESTIONPreferenceBehaviorInstance =
                  SwitchPreferenceBehaviour(appearance, controller)
              mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance =
                  jAVAXINJECTNAMEDValueVIDEONEUROQUESTIONPreferenceBehaviorInstance
            }
            Optional(jAVAXINJECTNAMEDValueVIDEONEUROQUESTIONPreferenceBehaviorInstance)
          } else {
            Optional.Empty
          }
          // The slow video switch is bound to slowVideoNotificationEnabled.
          val providedValue5: Optional<*> =
              if (mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
            var jAVAXINJECTNAMEDValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance =
                mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance
            if (jAVAXINJECTNAMEDValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance == null) {
              val appearance = InfoDebugPanelNewAppearance(activity.resources, 12)
              val lifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
              val slowVideoNotificationEnabled =
                  mYazekaAppMainApplicationComponent.cachePreferencesManager().slowVideoNotificationEnabled
              val controller = KeyboardPreferenceController(26, lifecycle, slowVideoNotificationEnabled)
              jAVAXINJECTNAMEDValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance =
                  SwitchPreferenceBehaviour(appearance, controller)
              mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance =
                  jAVAXINJECTNAMEDValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance
            }
            Optional(jAVAXINJECTNAMEDValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance)
          } else {
            Optional.Empty
          }
          // The Optional arguments are passed in this order: overlay on app change, overlay on tab
          // change, summarization, neuro question, slow video.
          videoPreferencesCategory = VideoPreferencesCategory(categoryAppearance, fragmentInitializer,
              (providedValue as Optional<PreferenceBehavior>), (providedValue1 as Optional<PreferenceBehavior>), (providedValue2 as Optional<PreferenceBehavior>), (providedValue3 as Optional<PreferenceBehavior>), (providedValue5 as Optional<PreferenceBehavior>))
          mVideoPreferencesCategoryInstance = videoPreferencesCategory
        }
        return Optional(videoPreferencesCategory)
      }
      return Optional.Empty
    }

    // Creates the binding stored under the given provider slot.
    fun `switch$$access`(slot: Int): Any? {
      // Slots 0 and 1 return categories, slot 2 an appearance and slot 3 a controller. The calls
      // in this file pass only 0, 1, 2 and 3.
      when (slot) {
        // Builds a new personal data category on each call, while reusing the cached profile login
        // behaviour.
        0 -> {
          val fragmentInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
          val activity: AppCompatActivity = this.mSettingsActivityComponent.mActivity
          val categoryAppearance = DownloadCategoryAppearance(activity.resources, 10)
          val appearance = FeedbackAppearance(activity.resources, 19)
          val router: SearchAppSettingsRouter = this.mSettingsActivityComponent.cacheSearchAppSettingsRouter()
          val controller = FeedbackController(router, 14)
          val behavior = MultilinePreferenceBehavior(appearance, controller)
          // This is the complement of the logged-in and logged-out condition, so the profile item
          // is present exactly when those two are absent.
          val profileLoginValue: Optional<*> =
              if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled &&
                  featuresSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled()) {
            var jAVAXINJECTNAMEDValuePROFILELOGINPreferenceBehaviorInstance =
                mJavaxInjectNamedValuePROFILELOGINPreferenceBehaviorInstance
            if (jAVAXINJECTNAMEDValuePROFILELOGINPreferenceBehaviorInstance == null) {
              val profileResources: Resources = activity.resources
              val model: ProfileLoginAccountModel = mYazekaAppMainApplicationComponent.cacheProfileLoginAccountModel()
              val profileAppearance = SyncRemindersAppearance(profileResources, model, 1)
              val profileRouter: SearchAppSettingsRouter = this.mSettingsActivityComponent.cacheSearchAppSettingsRouter()
              val profileController = FeedbackController(profileRouter, 15)
              jAVAXINJECTNAMEDValuePROFILELOGINPreferenceBehaviorInstance =
                  MultilinePreferenceBehavior(profileAppearance, profileController)
              mJavaxInjectNamedValuePROFILELOGINPreferenceBehaviorInstance =
                  jAVAXINJECTNAMEDValuePROFILELOGINPreferenceBehaviorInstance
            }
            Optional(jAVAXINJECTNAMEDValuePROFILELOGINPreferenceBehaviorInstance)
          } else {
            Optional.Empty
          }
          val bridge: SearchAppSettingsBridgeImpl = mYazekaAppMainApplicationComponent.cacheSearchAppSettingsBridgeImpl()
          return PersonalDataPreferencesCategory(fragmentInitializer, categoryAppearance, behavior,
              profileLoginValue, bridge)
        }
        // Builds a new sites category on each call around the two cached link switches.
        1 -> {
          val fragmentInitializer: PreferenceFragmentInitializer = cachePreferenceFragmentInitializer()
          val activity: AppCompatActivity = this.mSettingsActivityComponent.mActivity
          val categoryAppearance = DownloadCategoryAppearance(activity.resources, 11)
          var jAVAXINJECTNAMEDValueSITESINTERCEPTLINKSPreferenceBehaviorInstance =
              mJavaxInjectNamedValueSITESINTERCEPTLINKSPreferenceBehaviorInstance
          if (jAVAXINJECTNAMEDValueSITESINTERCEPTLINKSPreferenceBehaviorInstance == null) {
            val appearance = FeedbackAppearance(activity.resources, 21)
            val bridge: SearchAppSettingsBridgeImpl = mYazekaAppMainApplicationComponent.cacheSearchAppSettingsBridgeImpl()
            val controller = AliceSilentModeController(bridge, 4)
            jAVAXINJECTNAMEDValueSITESINTERCEPTLINKSPreferenceBehaviorInstance =
                SwitchPreferenceBehaviour(appearance, controller)
            mJavaxInjectNamedValueSITESINTERCEPTLINKSPreferenceBehaviorInstance =
                jAVAXINJECTNAMEDValueSITESINTERCEPTLINKSPreferenceBehaviorInstance
          }
          var jAVAXINJECTNAMEDValueSITESEXTERNALAPPLINKSPreferenceBehaviorInstance =
              mJavaxInjectNamedValueSITESEXTERNALAPPLINKSPreferenceBehaviorInstance
          if (jAVAXINJECTNAMEDValueSITESEXTERNALAPPLINKSPreferenceBehaviorInstance == null) {
            val appearance = FeedbackAppearance(activity.resources, 20)
            val lifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val externalAppNav = mYazekaAppMainApplicationComponent.cachePreferencesManager().externalAppNav
            val controller = CheaperPreferenceController(7, lifecycle, externalAppNav)
            jAVAXINJECTNAMEDValueSITESEXTERNALAPPLINKSPreferenceBehaviorInstance =
                SwitchPreferenceBehaviour(appearance, controller)
            mJavaxInjectNamedValueSITESEXTERNALAPPLINKSPreferenceBehaviorInstance =
                jAVAXINJECTNAMEDValueSITESEXTERNALAPPLINKSPreferenceBehaviorInstance
          }
          return SitesOpenLinksPreferencesCategory(fragmentInitializer, categoryAppearance,
              jAVAXINJECTNAMEDValueSITESINTERCEPTLINKSPreferenceBehaviorInstance,
              jAVAXINJECTNAMEDValueSITESEXTERNALAPPLINKSPreferenceBehaviorInstance)
        }
        // Builds the widgets appearance from two 4x4 appearances, one with the bridge and one with
        // the activity, and two 2x1 appearances with arguments 0 and 1.
        2 -> {
          val activity: AppCompatActivity = this.mSettingsActivityComponent.mActivity
          val resources: Resources = activity.resources
          val widgetResources: Resources = activity.resources
          val widgetBridge: Widget4x4SettingBridgeImpl = mYazekaAppMainApplicationComponent.cacheWidget4x4SettingBridgeImpl()
          val widget4x4Appearance = Widget4x4PreferenceAppearance(widgetResources, widgetBridge)
          val widget2x1Appearance = Widget2x1NewPreferenceAppearance(activity, 0)
          val widget2x1SecondAppearance = Widget2x1NewPreferenceAppearance(activity, 1)
          val widget4x4SecondAppearance = Widget4x4PreferenceAppearance(activity, activity.resources)
          return WidgetsSettingsAppearance(resources, widget4x4Appearance, widget2x1Appearance,
              widget2x1SecondAppearance, widget4x4SecondAppearance)
        }
        // Returns a new FeedbackController with argument 19 over the search app router.
        3 -> {
          val router: SearchAppSettingsRouter = this.mSettingsActivityComponent.cacheSearchAppSettingsRouter()
          return FeedbackController(router, 19)
        }
        else -> {
          `vc$$ExternalSyntheticLambda0`.`m$1`()
          return null
        }
      }
    }
}
