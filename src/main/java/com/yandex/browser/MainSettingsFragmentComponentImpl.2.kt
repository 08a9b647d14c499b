package com.yandex.browser

import android.app.Application
import android.os.Build

import androidx.lifecycle.Lifecycle
import com.yandex.alice.ExtendedAlicePreferencesImpl
import com.yandex.alice.model.DivContent
import com.yandex.android.websearch.net.`HttpHeaders$Mutable` as Mutable
import com.yandex.app.lib.preferences.behavior.ListPreferenceBehavior
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior
import com.yandex.app.lib.preferences.behavior.PreferenceController
import com.yandex.app.lib.preferences.behavior.RemoteSwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance
import com.yandex.app.lib.preferences.init.DeveloperPreferencesCategory
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.ForceSpotterOff
import com.yandex.browser.config.NightMode
import com.yandex.browser.config.SectionsFeature
import com.yandex.browser.config.VizorFeature
import com.yandex.browser.config.di.CompositeConditions
import com.yandex.browser.di.Yatagan.MainProcApplicationStartComponent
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
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.powersavingmode.PowerSavingModeSettingsInfo
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.RemotePreferenceHolder
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory.SelectableAppearanceDelegate
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceAppearance
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceController
import com.yandex.browser.preferences.behavior.common.DefaultBrowserPreferenceController
import com.yandex.browser.preferences.behavior.common.ImportGooglePreferenceController
import com.yandex.browser.preferences.behavior.common.RegionPreferenceAppearance
import com.yandex.browser.preferences.behavior.common.RegionPreferenceController
import com.yandex.browser.preferences.behavior.gestures.FlipGesturePreferenceController
import com.yandex.browser.preferences.behavior.info.InfoAboutPreferenceAppearance
import com.yandex.browser.preferences.behavior.info.InfoDebugPanelNewAppearance
import com.yandex.browser.preferences.behavior.other.CloseUnusedTabsPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.FabTabPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController
import com.yandex.browser.preferences.behavior.other.SendStatisticsPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.SendStatisticsPreferenceController
import com.yandex.browser.preferences.behavior.other.SiteReviewsCountPreferenceAppearance
import com.yandex.browser.preferences.behavior.privacy.PrivacyClearDataPreferenceAppearance
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController
import com.yandex.browser.preferences.behavior.theme.dark.DarkThemePreferenceController
import com.yandex.browser.preferences.fragments.FontSizeSettingsFragment
import com.yandex.browser.preferences.navigation.PhoneSettingsRouter
import com.yandex.browser.profiles.ProfileInfoProvider
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver
import com.yandex.browser.utils.ExternalOptional
import com.yandex.div.core.view2.spannable.`SpannedTextBuilder$$ExternalSyntheticLambda1`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional

import io.ktor.client.engine.okhttp.OkHttpCallback

import ru.rustore.sdk.appupdate.K
import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl
import ru.yandex.searchplugin.modernsettings.SettingsActivity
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
import ru.yandex.searchplugin.modernsettings.behaviors.other.SearchOtherPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.personaldata.PersonalDataPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.sites.SitesOpenLinksPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.voicesearch.VoiceSearchLanguageAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.voicesearch.VoiceSearchPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.widget.SearchWidgetPreferencesCategory
import ru.yandex.searchplugin.modernsettings.di.MainSettingsFragmentModule
import ru.yandex.searchplugin.modernsettings.router.SearchAppSettingsRouter
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsBridgeImpl
import ru.yandex.searchplugin.settings.bridge.SearchHistorySettingsBridgeImpl
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl

// Builds and caches the preference categories of the main settings screen together with
// the preference behaviours they are made of.
class MainSettingsFragmentComponentImpl {
    /**
     * These two fields are shared by the voice language list and the language receiver, so both
     * get one appearance and one controller. Whichever of the two is built first creates them.
     */
    @JvmField var mAliceLanguageAppearanceInstance: AliceLanguageAppearance? = null
    @JvmField var mAliceLanguageControllerInstance: BaseUrlsManagerImpl? = null
    @JvmField var mAliceLanguageReceiverInstance: AliceLanguageReceiver? = null
    /**
     * Tri-state flags: 0 means not yet computed, 1 means true, 2 means false. The first read
     * stores the result, so later checks compare against 1 without repeating the SDK lookup.
     */
    @JvmField var mCompositeConditionsAtLeastT: Byte = 0
    @JvmField var mCompositeConditionsAtLeastU: Byte = 0
    @JvmField var mContentFiltrationPreferenceAppearanceInstance: ContentFiltrationPreferenceAppearance? = null
    /**
     * Same 0/1/2 encoding for config parameters. If ConfigCore.getParam returns false, 2 is
     * stored, and later checks compare against 1 without asking ConfigCore again.
     */
    @JvmField var mFeaturesHISTORY_OF_SEARCHES_navInSuggest: Byte = 0
    @JvmField var mFeaturesMIST_UPDATER_isSchedulingEnabled: Byte = 0
    @JvmField var mFeaturesSEARCHAPP_PROFILE_LOGIN_isClearDataButtonEnabled: Byte = 0
    @JvmField var mFeaturesTAB_FOLDERS_isEnabled: Byte = 0
    @JvmField var mFeaturesWELCOME_AD_SCREEN_isSwitchOffEnabled: Byte = 0
    /**
     * Behaviours are cached in fields. Each is built the first time its gate passes and reused
     * afterwards; null means it has not been built yet.
     */
    @JvmField var mJavaxInjectNamedValueADSINZEROSUGGESTPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueAUTOGROUPTABSPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueAUTOUPDATEPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueCOMMONFONTSIZEPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueCOMMONIMPORTGOOGLEPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueCOMMONTABMANAGERDISPLAYPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueCONTEXTSEARCHPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueDARKTHEMEPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueFABSCROLLPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueSCREENSHOTSHAREPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPAICHATPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPALICEFINDCHEAPERPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPALICEREADERENABLEDPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPCLEARDATAPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPCLOSEUNUSEDTABSPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPCOMMONSCARDSPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPCOUNTRYPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPDEBUGPANELPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPDOWNLOADCONFIRMPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPHISTORYINSUGGESTPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPHISTORYOFSEARCHESINSUGGESTPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPLOGGEDINPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPLOGGEDOUTPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPMANUALSELECTIONLANGUAGEPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPRECOVERTABSPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPSCHEDULECACHECLEARPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mJavaxInjectNamedValueSEARCHAPPSENDSTATISTICSPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    /**
     * Builds the preference categories of the main settings screen on the first call and
     * returns the cached list afterwards.
     */
    fun cacheListPreferencesCategory(): List<*> {
        // Once this field is set, the stored list is returned as it is. Feature gates and config
        // parameters are not read again for this component.
        var categories: ArrayList<*>? = mListPreferencesCategoryInstance
        if (categories == null) {
            val lifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val fragmentInitializer: DivContent = cachePreferenceFragmentInitializer()
            // Activity-scoped objects such as the router, the default setters and the activity
            // come from this component. Application-scoped ones come from appComponent.
            val settingsActivityComponent: Yatagan.YazekaAppMainApplicationComponent.SettingsActivityComponentImpl = mSettingsActivityComponent
            val activityAppComponent: Yatagan.YazekaAppMainApplicationComponent = settingsActivityComponent.mYazekaAppMainApplicationComponent
            val atLeastQ: Boolean = settingsActivityComponent.mCompositeConditionsAtLeastQ
            val activity: SettingsActivity = settingsActivityComponent.mActivity
            val commonAppearance = DownloadCategoryAppearance(activity.resources, 7)
            val appComponent: Yatagan.YazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
            val isProfileLoginEnabled: Boolean = appComponent.mCompositeConditionsIsProfileLoginEnabled
            val application: Application = appComponent.mApplication
            val applicationStartComponent: MainProcApplicationStartComponent = appComponent.mApplicationStartComponent
            val isYazekaApp: Boolean = appComponent.mConfigIsYazekaApp
            // This one empty Optional fills the slot of every hidden item, so no slot passed to a
            // category is ever null.
            val emptyOptional: Optional<*> = Optional.Empty

            // The logged-in and logged-out items are both hidden when profile login is on and its
            // preferences item is enabled. Otherwise both are offered.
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
            // Hidden in the Yazeka build. The same gate hides country, sync history, recover tabs,
            // the search widget and notifications below.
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

            // The appearance is cached and shared by both branches. AUTO_INCOGNITO only decides
            // which behaviour wraps it.
            var contentFiltrationAppearance = mContentFiltrationPreferenceAppearanceInstance
            val contentFiltrationBehavior: PreferenceBehavior
            // With AUTO_INCOGNITO on, the item is a multiline entry driven by the router. With it
            // off, the item is a list backed by the settings bridge.
            if (mFeaturesAUTO_INCOGNITO_isEnabled) {
                if (contentFiltrationAppearance == null) {
                    val resources = settingsActivityComponent.mActivity.resources
                    val kidsModeFacade: Optional<*> = appComponent.optOfKidsModeFacade()
                    contentFiltrationAppearance = ContentFiltrationPreferenceAppearance(resources, kidsModeFacade)
                    mContentFiltrationPreferenceAppearanceInstance = contentFiltrationAppearance
                }
                val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                val controller = FeedbackController(router, 4)
                contentFiltrationBehavior = MultilinePreferenceBehavior(contentFiltrationAppearance, controller)
            } else {
                if (contentFiltrationAppearance == null) {
                    val resources = settingsActivityComponent.mActivity.resources
                    val kidsModeFacade: Optional<*> = appComponent.optOfKidsModeFacade()
                    contentFiltrationAppearance = ContentFiltrationPreferenceAppearance(resources, kidsModeFacade)
                    mContentFiltrationPreferenceAppearanceInstance = contentFiltrationAppearance
                }
                val resources = activity.resources
                val settingsBridge: SearchAppSettingsBridgeImpl = appComponent.cacheSearchAppSettingsBridgeImpl()
                val listController = K(resources, settingsBridge)
                contentFiltrationBehavior = ListPreferenceBehavior(contentFiltrationAppearance, listController)
            }

            // Always present and not kept in a field. Because the whole list is cached, it is
            // still built only once per component.
            val regionAppearance = RegionPreferenceAppearance(activity.resources, 0)
            val regionRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
            val regionController = RegionPreferenceController(regionRouter, 0)
            val regionBehavior = MultilinePreferenceBehavior(regionAppearance, regionController)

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
            // Shown only with FONT_SIZE_SETTINGS. The delegate factory is cached on the activity
            // component, so other users in the same activity share it.
            val fontSizeBehavior: Optional<*> = if (mFeaturesFONT_SIZE_SETTINGS_isEnabled) {
                var behavior = mJavaxInjectNamedValueCOMMONFONTSIZEPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = activity.resources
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
            // Shown only with the tab manager display feature. This item uses the phone settings
            // router, unlike the search-app router used elsewhere.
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

            // Always present, so this Optional is never empty.
            var manualLanguageBehavior = mJavaxInjectNamedValueSEARCHAPPMANUALSELECTIONLANGUAGEPreferenceBehaviorInstance
            if (manualLanguageBehavior == null) {
                val appearance = FabTabPreferenceAppearance(activity, 2)
                val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                val controller = DarkThemePreferenceController(router, 1)
                manualLanguageBehavior = MultilinePreferenceBehavior(appearance, controller)
                mJavaxInjectNamedValueSEARCHAPPMANUALSELECTIONLANGUAGEPreferenceBehaviorInstance = manualLanguageBehavior
            }
            val manualLanguageOptional: Optional<*> = Optional(manualLanguageBehavior)

            // The clear_data_button parameter is read only when profile login is enabled.
            // Otherwise the flag stays 0, and the check below stops at isProfileLoginEnabled
            // before reading it.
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
            // Shown only when SCHEDULE_CACHE_CLEAR is on.
            val scheduleCacheClearBehavior: Optional<*> = if (mFeaturesSCHEDULE_CACHE_CLEAR_isEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPSCHEDULECACHECLEARPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = activity.resources
                    val appProvider = Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(appComponent, 4, 0)
                    val appearance = CloseUnusedTabsPreferenceAppearance(resources, appProvider, 1)
                    val activityProvider = Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(settingsActivityComponent, 0, 26)
                    val controller = CloseUnusedTabsController(activityProvider, 2)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPSCHEDULECACHECLEARPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }

            // The save-history switch is always present. Both its appearance and its controller
            // read the preferences manager.
            val saveHistoryResources = activity.resources
            val saveHistoryManager: PreferencesManager = appComponent.cachePreferencesManager()
            val saveHistoryLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val saveHistoryAppearance = SaveHistoryPreferenceAppearance(saveHistoryResources, saveHistoryManager, saveHistoryLifecycle)
            val historyBridge: SearchHistorySettingsBridgeImpl = appComponent.cacheSearchHistorySettingsBridgeImpl()
            val historyManager: PreferencesManager = appComponent.cachePreferencesManager()
            val saveHistoryController = FullHistoryPreferenceController(historyBridge, historyManager, 1)
            val saveHistoryBehaviour = SwitchPreferenceBehaviour(saveHistoryAppearance, saveHistoryController)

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
            // Shown only when HISTORY_SEARCH is on and the nav_in_suggest parameter is true. The
            // parameter is read only when the feature is on.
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
            // Shown only when the history setting of the history-suggest feature is enabled. It
            // shares the bridge and manager with the save-history switch.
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
            // Shown only with SLICES_SETTINGS. Its controller also takes the morda data
            // controller.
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
            // Shown only while the download manager feature is off.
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

            // The autofill-profile switch is always present.
            val autofillAppearance = PrivacyClearDataPreferenceAppearance(activity, 4)
            val autofillLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val enableAutofillProfile: PreferenceHolder = appComponent.cachePreferencesManager().enableAutofillProfile
            val autofillController = KeyboardPreferenceController(29, autofillLifecycle, enableAutofillProfile)
            val autofillBehaviour = SwitchPreferenceBehaviour(autofillAppearance, autofillController)

            // Cached on the activity component, so other users within the same activity share this
            // instance.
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
            // From Android Q the role-based checker wraps a URL checker. Below Q, only the URL
            // check is used.
            val defaultStateChecker: DefaultStateChecker = if (atLeastQ) {
                val roleSetter: DefaultByRoleSetter = settingsActivityComponent.cacheDefaultByRoleSetter()
                val urlChecker = UrlDefaultStateChecker()
                RoleDefaultStateChecker(roleSetter, urlChecker)
            } else {
                UrlDefaultStateChecker()
            }
            val defaultBrowserAppearance = DefaultBrowserPreferenceAppearance(defaultBrowserLifecycle, activity,
                    defaultBrowserResources, commonInitPreferences, defaultStateController, defaultStateChecker)
            // The setter is chosen in this order. On Q with the enhanced feature on, the enhanced
            // role-manager setter is used. On Q with it off, the role setter with the main
            // activity is used. Below Q, the URL setter is used. Each setter is cached on the
            // activity component.
            val defaultSetter: DefaultSetter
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
                // Below Q no role is available, so the URL setter is built on the shared base
                // setter alone.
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

            // Shown only with IMPORT_GOOGLE. Its controller takes the activity and the app's
            // activity intents provider.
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

            // The user silent-mode switch is always present. The user preferences manager is
            // fetched once for the appearance and once for the controller.
            val userSilentModeResources = activity.resources
            val userPreferencesManager: UserPreferencesManagerImpl = applicationStartComponent.cacheUserPreferencesManager()
            val runtimeInfo = AppRuntimeInfoImpl()
            val userSilentModeAppearance = AliceSilentModeAppearance(userSilentModeResources, userPreferencesManager, runtimeInfo)
            val userSilentModePreferences: UserPreferencesManagerImpl = applicationStartComponent.cacheUserPreferencesManager()
            val userSilentModeController = AliceSilentModeController(userSilentModePreferences, 2)
            val userSilentModeBehaviour = SwitchPreferenceBehaviour(userSilentModeAppearance, userSilentModeController)

            // Shown only with WEBSITE_REVIEWS. The switch drives the website chat unread
            // notifications holder.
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
            // Shown only with CLOSE_UNUSED_TABS.
            val closeUnusedTabsBehavior: Optional<*> = if (mFeaturesCLOSE_UNUSED_TABS_isEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPCLOSEUNUSEDTABSPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = activity.resources
                    val appProvider = Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(appComponent, 4, 0)
                    val appearance = CloseUnusedTabsPreferenceAppearance(resources, appProvider, 0)
                    val activityProvider = Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(settingsActivityComponent, 0, 26)
                    val controller = CloseUnusedTabsController(activityProvider, 0)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPCLOSEUNUSEDTABSPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // Hidden in the Yazeka build.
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
            // Shown only when the dark theme settings condition holds.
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
            // Shown only when MIST_UPDATER is on and its scheduling parameter is true. The
            // parameter is read only when the feature is on.
            val autoUpdateBehavior: Optional<*>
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
            // Shown only when the start-app feature asks for the start URL setting. Its controller
            // is the default controller on the router.
            val startUrlBehavior: Optional<*> = if (mFeaturesSTART_APP_FEATURE_getShowStartUrlSetting) {
                var behavior = mJavaxInjectNamedValueSTARTURLPreferenceBehaviorInstance
                if (behavior == null) {
                    val appearance = FeedbackAppearance(activity.resources, 22)
                    val router: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val controller = PreferenceController.Default(router)
                    behavior = MultilinePreferenceBehavior(appearance, controller)
                    mJavaxInjectNamedValueSTARTURLPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // Needs the scroll-FAB condition and a non-Yazeka build.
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
            // Needs the grid tab manager, TAB_FOLDERS and TAB_GROUPS all enabled. TAB_FOLDERS is
            // read only when the grid tab manager is on.
            val autoGroupTabsBehavior: Optional<*>
            if (mGridTabManagerFeatureHelperIsGridTabManagerEnabled) {
                if (mFeaturesTAB_FOLDERS_isEnabled == 0.toByte()) {
                    mFeaturesTAB_FOLDERS_isEnabled = (if (Features.TAB_FOLDERS.isEnabled()) 1 else 2).toByte()
                }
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
            // Needs the welcome ad screen condition and the switch_off_enabled parameter. The
            // parameter is read only when the condition holds.
            val welcomeAdBehavior: Optional<*>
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
            // Needs both the screenshot feature and the smart camera feature. On SDK 34, AtLeastU
            // becomes 1, T is never checked, and the switch shows. On SDK 33, U becomes 2 and T
            // becomes 1, so it is hidden. On SDK 31, both become 2 and it shows.
            if (mFeaturesSMART_CAMERA_SCREENSHOT_isEnabled && appComponent.mFeaturesSMART_CAMERA_isEnabled) {
                if (mCompositeConditionsAtLeastU == 0.toByte()) {
                    // Touches CompositeConditions before the SDK level is checked
                    CompositeConditions.`isTabGroupSyncUiEnabled$delegate`
                    mCompositeConditionsAtLeastU = (if (Build.VERSION.SDK_INT >= 34) 1 else 2).toByte()
                }
                // Hidden on Android 13: at least T but below U
                var hiddenOnT = false
                // AtLeastT is computed only when AtLeastU is not 1, so on SDK 34 and above it
                // stays 0.
                if (mCompositeConditionsAtLeastU != 1.toByte()) {
                    if (mCompositeConditionsAtLeastT == 0.toByte()) {
                        CompositeConditions.`isTabGroupSyncUiEnabled$delegate`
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
            // Shown only with CONTEXT_SEARCH_SERP.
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
            // Arguments are positional and must match the category constructor. Every gated slot
            // receives either a behaviour or the shared empty Optional.
            val commonCategory = SearchCommonPreferencesCategory(lifecycle, fragmentInitializer,
                    commonAppearance, loggedInBehavior, loggedOutBehavior, cardsBehavior, contentFiltrationBehavior,
                    regionBehavior, countryBehavior, fontSizeBehavior, tabManagerDisplayBehavior,
                    manualLanguageOptional, clearDataBehavior, scheduleCacheClearBehavior, saveHistoryBehaviour,
                    syncHistoryBehavior, historyOfSearchesBehavior, historyInSuggestBehavior, slicesBehavior,
                    downloadConfirmBehavior, autofillBehaviour, powerSavingModeBehavior, defaultBrowserBehavior,
                    importGoogleBehavior, userSilentModeBehaviour, websiteReviewsBehavior, closeUnusedTabsBehavior,
                    recoverTabsBehavior, darkThemeBehavior, autoUpdateBehavior, startUrlBehavior, scrollFabBehavior,
                    autoGroupTabsBehavior, welcomeAdBehavior, screenshotShareBehavior, contextSearchBehavior)

            // The Alice category gets its own initializer and bridge lookups. The same cached
            // accessors are simply called again.
            val aliceInitializer: DivContent = cachePreferenceFragmentInitializer()
            val aliceSettingsBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val aliceCategoryResources = activity.resources
            val aliceCategoryBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val aliceCategoryAppearance = OkHttpCallback(aliceCategoryResources, aliceCategoryBridge)
            val aliceRequestParamsProvider: AliceRequestParamsProviderImpl = appComponent.cacheAliceRequestParamsProviderImpl()
            // Shown only when the AI chat cloud settings flag is on.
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
            // Shown only when ECOM_ALICE_CHEAPER is enabled.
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

            // The default assistant item is always present. Its appearance and controller each
            // fetch the Alice settings bridge.
            val defaultAssistantResources = activity.resources
            val defaultAssistantBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val defaultAssistantAppearance = DefaultAssistantAppearance(defaultAssistantResources, defaultAssistantBridge, 0)
            val defaultAssistantControllerBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val defaultAssistantController = RegionPreferenceController(defaultAssistantControllerBridge, 5)
            val defaultAssistantBehavior = MultilinePreferenceBehavior(defaultAssistantAppearance, defaultAssistantController)

            val spotterResources = activity.resources
            val spotterBridge: AliceSettingsBridgeImpl = appComponent.cacheAliceSettingsBridgeImpl()
            val spotterAppearance = SpotterActivationAppearance(spotterResources, spotterBridge)
            // The spotter controller comes from its own cached accessor, not built inline like the
            // others.
            val spotterController: SearchEnginePreferenceController = cacheSpotterActivationController()
            val spotterBehavior = MultilinePreferenceBehavior(spotterAppearance, spotterController)

            val aliceIconItemAppearance = AliceIconAppearance(activity.resources, 10)
            val aliceIconItemProvider = Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(settingsActivityComponent, 0, 26)
            val aliceIconItemController = CloseUnusedTabsController(aliceIconItemProvider, 1)
            val aliceIconItemBehavior = MultilinePreferenceBehavior(aliceIconItemAppearance, aliceIconItemController)

            // When VOICE_SEARCH_2024 is on, both the voice language list and the language receiver
            // are left out.
            val voiceSearch2024Enabled: Boolean = mFeaturesVOICE_SEARCH_2024_isEnabled
            val voiceLanguagesBehavior: Optional<*> = if (!voiceSearch2024Enabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPVOICELANGUAGESPreferenceBehaviorInstance
                if (behavior == null) {
                    // If the receiver block below runs in the same build, it finds these fields
                    // already set and reuses them.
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
            // Shown only with ALICE_READER.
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
            // Shown only when local reminders are available.
            val syncRemindersBehavior: Optional<*> = if (mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable) {
                var behavior = mJavaxInjectNamedValueSYNCREMINDERSWITHSERVERPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = activity.resources
                    // The strategy is looked up twice. The second lookup finds the instance stored
                    // here, so the appearance and the remote holder share one strategy.
                    var appearanceStrategy = mSyncRemindersSettingStrategyInstance
                    if (appearanceStrategy == null) {
                        val strategyApplication: Application = appComponent.mApplication
                        val activityHandler: ProfileInfoProvider = settingsActivityComponent.cacheLifecycleActivityHandlerImpl()
                        appearanceStrategy = SyncRemindersSettingStrategy(strategyApplication, activityHandler)
                        mSyncRemindersSettingStrategyInstance = appearanceStrategy
                    }
                    val appearance = SyncRemindersAppearance(resources, appearanceStrategy, 0)
                    val switchLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    var holderStrategy = mSyncRemindersSettingStrategyInstance
                    if (holderStrategy == null) {
                        val strategyApplication: Application = appComponent.mApplication
                        val activityHandler: ProfileInfoProvider = settingsActivityComponent.cacheLifecycleActivityHandlerImpl()
                        holderStrategy = SyncRemindersSettingStrategy(strategyApplication, activityHandler)
                        mSyncRemindersSettingStrategyInstance = holderStrategy
                    }
                    val holder = RemotePreferenceHolder(ClidProviderHolder(holderStrategy), "", 0)
                    val controller = SyncRemindersPreferenceController(switchLifecycle, holder)
                    // Uses the remote switch behaviour, unlike the local switches elsewhere in
                    // this method.
                    behavior = RemoteSwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSYNCREMINDERSWITHSERVERPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }

            // Always present and cached, so its Optional is never empty.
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

            // Uses a plain PreferenceBehavior, neither switch nor multiline.
            val aliceIconAppearance = AliceIconAppearance(activity.resources, 0)
            val aliceIconController = AliceIconPreferenceController(application, 0)
            val aliceIconBehavior = PreferenceBehavior(aliceIconAppearance, aliceIconController)

            // Same gate as the voice language list above, so either both are present or both are
            // empty.
            val languageReceiverOptional: Optional<*> = if (!voiceSearch2024Enabled) {
                var receiver = mAliceLanguageReceiverInstance
                if (receiver == null) {
                    val receiverInitializer: DivContent = cachePreferenceFragmentInitializer()
                    // If the language list was built earlier in this build, the field is already
                    // set. The receiver then holds the same behaviour instance that the list
                    // shows.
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
                    // The receiver's target combines the shared appearance, controller and
                    // behaviour with the fragment initializer.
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
            val aliceCategory = AlicePreferencesCategory(aliceInitializer, aliceSettingsBridge, aliceCategoryAppearance,
                    aliceRequestParamsProvider, aiChatBehavior, findCheaperBehavior, defaultAssistantBehavior,
                    spotterBehavior, aliceIconItemBehavior, voiceLanguagesBehavior, aliceReaderBehavior,
                    syncRemindersBehavior, silentModeOptional, assistantSwitchBehaviour, aliceIconBehavior,
                    languageReceiverOptional, aliceLifecycle)

            // Needs the voice search settings flag of VOICE_SEARCH_2024 and a non-Yazeka build.
            // The whole category is cached.
            val voiceSearchCategory: Optional<*> = if (mFeaturesVOICE_SEARCH_2024_isVoiceSearchSettingsEnabled && !isYazekaApp) {
                var category = mVoiceSearchPreferencesCategoryInstance
                if (category == null) {
                    val categoryInitializer: DivContent = cachePreferenceFragmentInitializer()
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
            // Hidden in the Yazeka build. The whole category, including its single item, is
            // cached.
            val searchWidgetCategory: Optional<*> = if (!isYazekaApp) {
                var category = mSearchWidgetPreferencesCategoryInstance
                if (category == null) {
                    val categoryLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    val categoryInitializer: DivContent = cachePreferenceFragmentInitializer()
                    val categoryAppearance = DownloadCategoryAppearance(activity.resources, 14)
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
            // Hidden only when enable_preference_item is false and the bridge reports a
            // choice-screen country. In every other case the category is included.
            val personalDataCategory: ExternalOptional = if (!ConfigCore.getParam(profileLoginFeature, "enable_preference_item", false)
                    && personalDataBridge.choiceScreenFlagOverrides.isChoiceScreenCountry()) {
                ExternalOptional(emptyOptional)
            } else {
                val category = `switch$$access`(0) as PersonalDataPreferencesCategory
                ExternalOptional(Optional(category))
            }
            val notificationsCategory: Optional<*> = if (!isYazekaApp) {
                var category = mNotificationsPreferencesCategoryInstance
                if (category == null) {
                    val categoryInitializer: DivContent = cachePreferenceFragmentInitializer()
                    val categoryAppearance = DownloadCategoryAppearance(activity.resources, 8)
                    val firstAppearance = AliceIconAppearance(activity.resources, 14)
                    val firstRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val firstController = FeedbackController(firstRouter, 9)
                    val firstBehavior = MultilinePreferenceBehavior(firstAppearance, firstController)
                    val secondAppearance = AliceIconAppearance(activity.resources, 13)
                    val secondRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
                    val secondController = FeedbackController(secondRouter, 8)
                    val secondBehavior = MultilinePreferenceBehavior(secondAppearance, secondController)
                    // Evaluated only when the notifications category is first built. The cached
                    // category keeps that first result.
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
            // Both sites-intercept parameters must be true for the category to appear.
            val sitesCategory: ExternalOptional = if (ConfigCore.getParam(sitesInterceptFeature, "clever_intercept_yandex_sites", false)
                    && ConfigCore.getParam(sitesInterceptFeature, "intercept_yandex_sites_setting", false)) {
                val category = `switch$$access`(1) as SitesOpenLinksPreferencesCategory
                ExternalOptional(Optional(category))
            } else {
                ExternalOptional(emptyOptional)
            }

            val otherInitializer: DivContent = cachePreferenceFragmentInitializer()
            val otherAppearance = DownloadCategoryAppearance(activity.resources, 9)
            val otherItemAppearance = InfoDebugPanelNewAppearance(activity.resources, 11)
            val otherItemRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
            val otherItemController = DarkThemePreferenceController(otherItemRouter, 2)
            val otherItemBehavior = MultilinePreferenceBehavior(otherItemAppearance, otherItemController)
            // Shown only with DONT_SEND_STATISTICS_PREFERENCE.
            val sendStatisticsBehavior: Optional<*> = if (mFeaturesDONT_SEND_STATISTICS_PREFERENCE_isEnabled) {
                var behavior = mJavaxInjectNamedValueSEARCHAPPSENDSTATISTICSPreferenceBehaviorInstance
                if (behavior == null) {
                    val resources = settingsActivityComponent.mActivity.resources
                    // Cached on the activity component and shared within that activity.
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
                    val provider = Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(appComponent, 62, 0)
                    val controller = SendStatisticsPreferenceController(sendStatistics, switchLifecycle, statisticsActivity, provider)
                    behavior = SwitchPreferenceBehaviour(appearance, controller)
                    mJavaxInjectNamedValueSEARCHAPPSENDSTATISTICSPreferenceBehaviorInstance = behavior
                }
                Optional(behavior)
            } else {
                emptyOptional
            }
            // Shown only when the ads switch-off flag of the zero-suggest ads feature is on.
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
            // Shown only when the config enables the debug panel.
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
            // The feedback and about items are always present.
            val feedbackAppearance = FeedbackAppearance(activity.resources, 0)
            val feedbackRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
            val feedbackController = FeedbackController(feedbackRouter, 0)
            val feedbackBehavior = MultilinePreferenceBehavior(feedbackAppearance, feedbackController)
            val aboutAppearance = FeedbackAppearance(activity.resources, 17)
            val aboutRouter: SearchAppSettingsRouter = settingsActivityComponent.cacheSearchAppSettingsRouter()
            val aboutController = FeedbackController(aboutRouter, 11)
            val aboutBehavior = MultilinePreferenceBehavior(aboutAppearance, aboutController)
            // These optional pieces come from their own accessors and may be empty.
            val loginLogoutBehavior: Optional<*> = optOfJavaxInjectNamedValueLOGINLOGOUTPreferenceBehavior()
            val otherCategory = SearchOtherPreferencesCategory(otherInitializer, otherAppearance,
                    otherItemBehavior, sendStatisticsBehavior, adsInZeroSuggestBehavior, debugPanelBehavior,
                    feedbackBehavior, aboutBehavior, loginLogoutBehavior)
            val translatorCategory: Optional<*> = optOfTranslatorPreferencesCategory()
            val videoCategory: Optional<*> = optOfVideoPreferencesCategory()

            // The USB web debug switch of the developer category is always built.
            val usbDebugAppearance = InfoDebugPanelNewAppearance(activity.resources, 2)
            val usbDebugLifecycle: Lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val usbWebDebug: PreferenceHolder = appComponent.cachePreferencesManager().usbWebDebug
            val usbDebugController = KeyboardPreferenceController(usbDebugLifecycle, usbWebDebug)
            val usbDebugBehaviour = SwitchPreferenceBehaviour(usbDebugAppearance, usbDebugController)
            val developerInitializer: DivContent = cachePreferenceFragmentInitializer()
            val developerAppearance = DownloadCategoryAppearance(activity.resources, 2)
            // Categories are passed in a fixed order. Each absent category is an empty Optional,
            // or an ExternalOptional wrapping one.
            categories = MainSettingsFragmentModule.preferencesCategories(commonCategory, aliceCategory,
                    voiceSearchCategory, searchWidgetCategory, personalDataCategory, notificationsCategory,
                    sitesCategory, otherCategory, translatorCategory, videoCategory,
                    DeveloperPreferencesCategory(developerInitializer, usbDebugBehaviour, developerAppearance),
                    optOfDownloadPreferencesCategory(), optOfAccessibilityPreferencesCategory())
            // Stored only after everything above succeeds. If building throws, the field stays
            // null and the next call starts over, reusing any behaviours already cached in fields.
            mListPreferencesCategoryInstance = categories
        }
        return categories
    }
}
