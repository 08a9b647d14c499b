/*
 * Builds and caches the preference behaviours, preference holders and settings categories for one
 * settings list fragment. It takes shared objects such as the activity, the preferences manager,
 * routers and per-activity caches from the enclosing activity subcomponent and the application
 * component. Feature and config flags are read in one of two ways: once at construction into final
 * Boolean fields, or lazily into Byte fields that move from unevaluated to enabled or disabled on
 * first use. Each cache method checks its nullable field, builds the object on the first call and
 * stores it, so later calls get the same instance. Opt methods that have a gating flag test it
 * first and return Optional.Empty when the setting must not appear. Category builders reuse the
 * smaller cache methods, so one fragment lifecycle, one fragment initializer and shared holders
 * feed every category, and settingsLifecycleCallbacks joins the cached category list to a text
 * search facade.
 */
package com.yandex.browser

import android.os.Build

import androidx.datastore.core.SimpleActor
import androidx.lifecycle.Lifecycle

import coil.ImageLoader
import com.yandex.browser.preferences.fragments.VoiceAssistantsFragments
import coil.util._FileSystems

import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks
import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer
import com.yandex.app.lib.preferences.`MainSettingsListFragment$Controller`
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior
import com.yandex.app.lib.preferences.behavior.ProfileLoginPreferenceBehavior
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance
import com.yandex.app.lib.preferences.categories.EcomCategoryAppearance
import com.yandex.app.lib.preferences.categories.SearchCategoryAppearance
import com.yandex.app.lib.preferences.di.BaseSettingsFragmentComponent
import com.yandex.app.lib.preferences.init.AccessibilityPreferencesCategory
import com.yandex.app.lib.preferences.init.DownloadPreferencesCategory
import com.yandex.app.lib.preferences.init.EcomPreferencesCategory
import com.yandex.app.lib.preferences.init.GesturesPreferencesCategory
import com.yandex.app.lib.preferences.init.OverlayWindowPreferencesCategory
import com.yandex.app.lib.preferences.init.TabGroupsPreferencesCategory
import com.yandex.app.lib.preferences.init.TranslatorPreferencesCategory
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.Alice
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.Features
import com.yandex.browser.config.ImageCaptioningFeature
import com.yandex.browser.config.di.isCacheRecentPagesEnable
import com.yandex.browser.config.di.isDarkThemeSettingsEnabled
import com.yandex.browser.downloader.BooksInDownloadsOnboarding
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSettingsController$PipFullscreenDelegate`
import com.yandex.browser.powersavingmode.PowerSavingModeSettingsInfo
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.behavior.`SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate` as SelectableAppearanceDelegate
import com.yandex.browser.preferences.behavior.accessibility.EasyReadPreferenceController
import com.yandex.browser.preferences.behavior.base.LegacySwitchPreferenceControllerBridge
import com.yandex.browser.preferences.behavior.cheaper.CheaperPreferenceBehavior
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceAppearance
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceController
import com.yandex.browser.preferences.behavior.common.PowerSavingModeAppearance
import com.yandex.browser.preferences.behavior.common.PowerSavingModeSettingController
import com.yandex.browser.preferences.behavior.common.RegionPreferenceController
import com.yandex.browser.preferences.behavior.common.profile.ProfileLoginPreferenceAppearance
import com.yandex.browser.preferences.behavior.download.DownloadDefaultDirectoryPreferenceAppearance
import com.yandex.browser.preferences.behavior.ecom.EcomPromocodesAndCashbackPreferenceBehavior
import com.yandex.browser.preferences.behavior.ecom.EcomPromocodesAndCashbackPreferenceController
import com.yandex.browser.preferences.behavior.ecom.EcomSplitPreferenceAppearance
import com.yandex.browser.preferences.behavior.ecom.EcomSplitPreferenceController
import com.yandex.browser.preferences.behavior.ecom.EcomSplitPromoPreferenceAppearance
import com.yandex.browser.preferences.behavior.ecom.EcomSplitPromoPreferenceController
import com.yandex.browser.preferences.behavior.gestures.FlipGesturePreferenceAppearance
import com.yandex.browser.preferences.behavior.gestures.FlipGesturePreferenceController
import com.yandex.browser.preferences.behavior.info.InfoAboutPreferenceAppearance
import com.yandex.browser.preferences.behavior.info.InfoDebugPanelNewAppearance
import com.yandex.browser.preferences.behavior.info.InfoHelpPreferenceController
import com.yandex.browser.preferences.behavior.language.ManualLanguageSelectionAppearance
import com.yandex.browser.preferences.behavior.other.CachePagesPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.CloseUnusedTabsPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController
import com.yandex.browser.preferences.behavior.other.TabGroupNewCloudyPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.TabSwitcherSwipePreferenceAppearance
import com.yandex.browser.preferences.behavior.passman.MasterPasswordAvailability
import com.yandex.browser.preferences.behavior.passman.PersonalDataPreferenceAppearance
import com.yandex.browser.preferences.behavior.passman.SavePasswordsPreferenceAppearance
import com.yandex.browser.preferences.behavior.passman.SavePasswordsPreferenceController
import com.yandex.browser.preferences.behavior.search.VoiceAssistantPreferenceAppearance
import com.yandex.browser.preferences.behavior.theme.dark.DarkThemePreferenceController
import com.yandex.browser.preferences.behavior.translator.OfferPageTranslationPreferenceController
import com.yandex.browser.preferences.behavior.translator.ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance
import com.yandex.browser.preferences.behavior.translator.VideoTranslatePreferenceAppearance
import com.yandex.browser.preferences.fragments.AboutFragment
import com.yandex.browser.preferences.fragments.BroSettingsListFragment
import com.yandex.browser.preferences.fragments.FontSizeSettingsFragment
import com.yandex.browser.preferences.fragments.PersonalDataManagerFragment
import com.yandex.browser.preferences.fragments.PowerSavingModeSettingsFragment
import com.yandex.browser.preferences.fragments.SyncSettingsFragment
import com.yandex.browser.preferences.language.ManualLanguageSelectionSettingsFragment
import com.yandex.browser.preferences.navigation.ContentRouter
import com.yandex.browser.preferences.navigation.FontSizePreferenceRouter
import com.yandex.browser.preferences.search.N21SearchController
import com.yandex.browser.preferences.search.PreferencesTextSearchFacade
import com.yandex.browser.preferences.views.overlaywindow.PermissionGrantedChecker
import com.yandex.browser.preferences.views.overlaywindow.OpenPermissionsRunnable
import com.yandex.browser.report.realtime.internal.`RTMLibRTReporter$$ExternalSyntheticLambda0`
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.root.MainRootEcomPreferences
import com.yandex.browser.sovetnik.SovetnikScriptLoader
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSettingsController$PipPermissionChecker`

import ru.yandex.searchplugin.modernsettings.SettingsFragmentLifecycleCallbacksImpl
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceIconAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.alice.CheaperPreferenceController
import ru.yandex.searchplugin.modernsettings.behaviors.other.FeedbackAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.widget.internal.WidgetsSettingsAppearance
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable

import yads.ChainFetchSettings

/**
 * Settings fragment component: preference behaviours and categories are created lazily
 * and cached in the fields below.
 */
class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$BroSettingsFragmentComponentImpl`(
  mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
  mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
  mFragment: BroSettingsListFragment
) : BaseSettingsFragmentComponent {
  /**
   * Cached accessibility category. It stays null until optOfAccessibilityPreferencesCategory runs
   * with at least one of its two feature flags on, and then it is reused for the rest of this
   * component's life.
   */
  @JvmField var mAccessibilityPreferencesCategoryInstance: AccessibilityPreferencesCategory? = null
  @JvmField var mAppSettingsFragmentControllerInstance: `MainSettingsListFragment$Controller`? = null
  /**
   * Lifecycle callbacks built once by settingsLifecycleCallbacks together with the text search
   * facade they wrap; later calls return this same object.
   */
  @JvmField var mBroSearchableSettingsFragmentLifecycleCallbacksInstance:
      SettingsFragmentLifecycleCallbacksImpl? = null
  /**
   * Cheaper switch behaviour for the ecom category, built only when the application component's
   * cheaper feature check passes.
   */
  @JvmField var mCheaperPreferenceBehaviorInstance: CheaperPreferenceBehavior? = null
  /**
   * Lazily resolved check for API 33 or higher, held as one of the three companion selector
   * values. It is read only when the API 34 check came out false, so on API 34 and above it stays
   * at DEFAULT_SELECTOR_VALUE for good.
   */
  @JvmField var mCompositeConditionsAtLeastT: Byte = DEFAULT_SELECTOR_VALUE
  /**
   * Lazily resolved check for API 34 or higher. It is resolved on the first call to the
   * screenshot-share option that passes both camera feature flags, and never again after that.
   */
  @JvmField var mCompositeConditionsAtLeastU: Byte = DEFAULT_SELECTOR_VALUE
  /**
   * Router fetched from the activity subcomponent's switch index 0. Every
   * InfoHelpPreferenceController and the other content-opening controllers built here through
   * cacheContentRouter share this one instance.
   */
  @JvmField var mContentRouterInstance: ContentRouter? = null
  @JvmField var mDownloadPreferencesCategoryInstance: DownloadPreferencesCategory? = null
  /**
   * One reporter shared by the easy-read switch and the easy-read auto-translation switch.
   * Whichever of the two is built first creates it, and the other finds it here and reuses it.
   */
  @JvmField var mEasyReadPreferenceReporterInstance: PaymentKitFactory? = null
  @JvmField var mEcomPreferencesCategoryInstance: EcomPreferencesCategory? = null
  @JvmField var mEcomPromocodesAndCashbackPreferenceBehaviorInstance:
      EcomPromocodesAndCashbackPreferenceBehavior? = null
  /**
   * Like the SDK checks, these Byte flags start at DEFAULT_SELECTOR_VALUE. Where the code below
   * uses one, it is resolved from Features or ConfigCore on first need, stored as ASSERT_TRUE or
   * ASSERT_FALSE, and not read from the source again while this component lives.
   */
  @JvmField var mFeaturesBROWSER_MORDA_SETTINGS_isEnabled: Byte = DEFAULT_SELECTOR_VALUE
  /**
   * Price-comparison flag from the ecom_mobile_comparison parameter. It is resolved only on a path
   * where the application-level ECOM_BROWSER flag is on, so with that flag off it stays
   * unevaluated.
   */
  @JvmField var mFeaturesECOM_BROWSER_isPriceComparisonEnabled: Byte = DEFAULT_SELECTOR_VALUE
  /**
   * Promocodes flag from the ecom_mobile_promocodes parameter, resolved under the same
   * ECOM_BROWSER condition as the price-comparison flag.
   */
  @JvmField var mFeaturesECOM_BROWSER_isPromocodesEnabled: Byte = DEFAULT_SELECTOR_VALUE
  /**
   * Split flag from the ecom_mobile_split parameter. Both the split switch and the split promo
   * switch branch on it, so those two options are present together or absent together.
   */
  @JvmField var mFeaturesECOM_BROWSER_isSplitEnabled: Byte = DEFAULT_SELECTOR_VALUE
  @JvmField var mFeaturesHISTORY_OF_SEARCHES_navInSuggest: Byte = DEFAULT_SELECTOR_VALUE
  /**
   * Image-translator flag. It is read only when TRANSLATE_OMNIBOX_REDESIGN is off; with the
   * redesign on it is never consulted and stays at DEFAULT_SELECTOR_VALUE.
   */
  @JvmField var mFeaturesIMAGE_TRANSLATOR_isEnabled: Byte = DEFAULT_SELECTOR_VALUE
  @JvmField var mFeaturesMIST_UPDATER_isSchedulingEnabled: Byte = DEFAULT_SELECTOR_VALUE
  @JvmField var mFeaturesPASSCODE_FEATURE_isEnabled: Byte = DEFAULT_SELECTOR_VALUE
  /**
   * Omnibox-redesign flag, checked twice while the translator category is built. The second check
   * finds the value from the first one, so both decisions in that builder see the same answer.
   */
  @JvmField var mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled: Byte = DEFAULT_SELECTOR_VALUE
  @JvmField var mGesturesPreferencesCategoryInstance: GesturesPreferencesCategory? = null
  @JvmField var mJavaxInjectNamedValueALICEHISTORYINSUGGESTPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueALICEINBROSUGGESTOMNIBOXAUTOPRIORITYPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueAUTOFILLPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
      null
  @JvmField var mJavaxInjectNamedValueAUTOUPDATEPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueBETATELEGRAMCHANNELPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueBroZenSettingsIsEnabledPreferenceHolderBooleanInstance:
      PreferenceHolder? = null
  @JvmField var mJavaxInjectNamedValueCARDSLISTPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueCOMMONFONTSIZEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueCOMMONIMPORTGOOGLEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueCOMMONPOWERSAVINGMODEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueCOMMONTABMANAGERDISPLAYPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueCONTENTBLOCKINGADDBLOCKINGPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueCONTENTBLOCKINGEXTENSIONSPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueCREDITCARDSAUTOFILLPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueDARKTHEMEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueDARKTHEMETABLETCATEGORYPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueECOMPRICECOMPARISONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueECOMSPLITPROMOPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueECOMSPLITPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueEXTENSIONSCHROMEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueEXTENSIONSDEVELOPERPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueEXTENSIONSTABLETCATEGORYPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueEasyReadAutoTranslationEnabledPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueEasyReadEnabledPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  /**
   * Easy-read enabled holder. It is shared by the easy-read switch controller, the
   * auto-translation switch appearance and the final argument of the accessibility category.
   */
  @JvmField var mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance:
      PreferenceHolder? = null
  @JvmField var mJavaxInjectNamedValueFEEDSENABLEDPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueFEEDSTABLETCATEGORYPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  /**
   * Fragment lifecycle, cached on first read. Most controllers and several appearances built here
   * take this same object, so they all follow the one fragment's lifecycle.
   */
  @JvmField var mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance: Lifecycle? = null
  @JvmField var mJavaxInjectNamedValueHELPABOUTPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueHELPDEBUGPANELNEWPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueHELPEXTERNALDEBUGPANELPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueHELPSENDFEEDBACKPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueHISTORYOFSEARCHESINSUGGESTPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueIMAGECAPTIONINGCONTEXTMENUENABLEDPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueIMAGECAPTIONINGTALKBACKENABLEDPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueINFOHELPPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueMANUALSELECTIONLANGUAGEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueNEWCLOUDYTABLETPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueNOTIFICATIONSENABLEDPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueOTHERSCACHEPAGESPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOTHERSCLOSETABSONEXITPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOTHERSCLOSEUNUSEDTABSPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueOTHERSDOWNLOADCONFIRMPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOTHERSFABSCROLLPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOTHERSFABTABPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOTHERSRECOVERTABSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOTHERSSESSIONNESSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOTHERSTABSWITCHEROMNIBARSWIPEPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOTHERSTABSWITCHERSWIPEPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOVERLAYONCHANGEAPPPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOVERLAYONCHANGETABPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueOVERLAYTABLETCATEGORYPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValuePASSCODEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValuePASSWORDSTABLETCATEGORYPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValuePERSONALDATAPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  /**
   * Cashback holder. It is filled by the promocodes block and read back there, so the promocodes
   * controller and behaviour get one shared object.
   */
  @JvmField var mJavaxInjectNamedValuePREFHOLDERECOMCASHBACKPreferenceHolderBooleanInstance:
      PreferenceHolder? = null
  /**
   * Promocodes holder, filled and reused in the same way as the cashback holder, so controller and
   * behaviour share it.
   */
  @JvmField var mJavaxInjectNamedValuePREFHOLDERECOMPROMOCODESPreferenceHolderBooleanInstance:
      PreferenceHolder? = null
  /**
   * Video translation holder. The translator category, the video translation controller and the
   * subtitles appearance all take this same object.
   */
  @JvmField var mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance:
      PreferenceHolder? = null
  /**
   * Offer-page translation holder. It is shared by the offer-page switch controller and the
   * appearances of the page and image auto-translation switches.
   */
  @JvmField var mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance:
      PreferenceHolder? = null
  /**
   * Split holder. It is fetched for every ecom category and also handed to the split switch
   * controller, so both refer to one object.
   */
  @JvmField var mJavaxInjectNamedValuePREFHOLDERSPLITPreferenceHolderBooleanInstance:
      PreferenceHolder? = null
  @JvmField var mJavaxInjectNamedValuePRIVACYAUTOINCOGNITOPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValuePROFILELOGINPreferenceBehaviorInstance:
      ProfileLoginPreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueSCREENSHOTSHAREPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueSEARCHAPPREGIONPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueSEARCHCONTENTFILTERPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueSEARCHVOICEASSISTANTPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueSHORTCUTPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null
  @JvmField var mJavaxInjectNamedValueSHOWFEEDPROMOPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueSHOWFEEDSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueSHOWTRENDSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  @JvmField var mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null
  /**
   * Category list taken from the caching provider. settingsLifecycleCallbacks hands it to the
   * search actor, so it is built no later than the first request for callbacks.
   */
  @JvmField var mListPreferencesCategoryInstance: List<*>? = null
  @JvmField var mMasterPasswordAvailabilityInstance: MasterPasswordAvailability? = null
  @JvmField var mOverlayWindowPreferencesCategoryInstance: OverlayWindowPreferencesCategory? = null
  /**
   * One initializer wrapping mFragment, passed to every category this class builds.
   */
  @JvmField var mPreferenceFragmentInitializerInstance: PreferenceFragmentInitializer? = null
  /**
   * Text search facade. It is created inside settingsLifecycleCallbacks and cached separately from
   * the callbacks that wrap it.
   */
  @JvmField var mPreferencesTextSearchFacadeInstance: PreferencesTextSearchFacade? = null
  /**
   * Low-rating reviews switch. It has the same type as mCheaperPreferenceBehaviorInstance but is
   * cached apart from it, because the two are built from different holders and controllers.
   */
  @JvmField var mReviewsLowRatingPreferenceBehaviorInstance: CheaperPreferenceBehavior? = null
  @JvmField var mTabGroupsPreferencesCategoryInstance: TabGroupsPreferencesCategory? = null
  @JvmField var mTranslatorPreferencesCategoryInstance: TranslatorPreferencesCategory? = null
  /**
   * Read while the properties are initialized, before the init block runs, and fixed for the
   * component's lifetime. It gates the reviews switch and is one of the three flags that admit the
   * ecom category.
   */
  @JvmField val mFeaturesECOM_REVIEWS_isEnabled: Boolean = Features.ECOM_REVIEWS.isEnabled()
  /**
   * Fixed at construction. optOfGesturesPreferencesCategory returns Optional.Empty whenever it is
   * false.
   */
  @JvmField val mFeaturesMOTION_GESTURES_isEnabled: Boolean = Features.MOTION_GESTURES.isEnabled()
  /**
   * The final flags from here down are assigned in the init block. Because they are vals, a
   * feature change after construction does not reach this component; it keeps the values it read
   * when it was created.
   */
  @JvmField val mFeaturesIMAGE_CAPTIONING_isEnabled: Boolean
  @JvmField val mFeaturesEASY_READ_TRANSLATION_isEnabled: Boolean
  @JvmField val mFeaturesTAB_MANAGER_DISPLAY_SETTINGS_FEATURE_isEnabled: Boolean
  @JvmField val mFeaturesREGION_SETTINGS_IN_BRO_isEnabled: Boolean
  @JvmField val mCompositeConditionsIsDarkThemeSettingsEnabled: Boolean
  @JvmField val mConfigIsDebugEnabled: Boolean
  @JvmField val mFeaturesBETA_TELEGRAM_CHANNEL_SETTING_isEnabled: Boolean
  @JvmField val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean
  @JvmField val mFeaturesHISTORY_SEARCH_isEnabled: Boolean
  @JvmField val mFeaturesALICE_IN_BRO_SUGGEST_isAliceServerHistoryEnabled: Boolean
  @JvmField val mFeaturesALICE_IN_BRO_SUGGEST_isAliceServerAwytForceEnabled: Boolean
  @JvmField val mFeaturesAD_HIDE_ANTISHOCK_isEnabled: Boolean
  @JvmField val mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled: Boolean
  @JvmField val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean
  @JvmField val mFeaturesWORD_TRANSLATION_isEnabled: Boolean
  @JvmField val mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled: Boolean
  @JvmField val mFeaturesMORDA_CARDS_SSETTINGS_isTrendsSettingEnabled: Boolean
  @JvmField val mFeaturesMORDA_CARDS_SSETTINGS_isFeedsSettingEnabled: Boolean
  /**
   * Copied from FAB_TAB in init.
   */
  @JvmField val mOverlayWindowSettingsControllerFabSwitchPrefNeeded: Boolean
  @JvmField val mCompositeConditionsIsCacheRecentPagesEnable: Boolean
  /**
   * Set to true in init and never reassigned, so
   * optOfJavaxInjectNamedValueOTHERSFABSCROLLPreferenceBehavior never returns Optional.Empty.
   */
  @JvmField val mCompositeConditionsIsScrollFabEnabled: Boolean
  @JvmField val mFeaturesCLOSE_UNUSED_TABS_isEnabled: Boolean
  @JvmField val mFeaturesTAB_SWIPER_V2_isEnabled: Boolean
  @JvmField val mFeaturesSMART_CAMERA_SCREENSHOT_isEnabled: Boolean
  @JvmField val mFeaturesIMAGE_CAPTIONING_isContextDescriptionEnabled: Boolean
  @JvmField val mFeaturesIMAGE_CAPTIONING_isTalkBackSupportEnabled: Boolean
  @JvmField val mConfigIsYandexAuto: Boolean
  @JvmField val mFeaturesTABLET_DARK_THEME_isEnabled: Boolean
  @JvmField val mCardmanFeatureHelperIsCardmanEnabled: Boolean
  /**
   * The activity subcomponent supplies the activity, its routers and several per-activity caches
   * that the builders here read and fill.
   */
  @JvmField val mAppSettingsActivitySubcomponent:
      `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`
  /**
   * The application component supplies the preferences manager, application-wide feature flags and
   * providers.
   */
  @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
  /**
   * The fragment behind the lifecycle, the fragment initializer and the search facade.
   */
  @JvmField val mFragment: BroSettingsListFragment
  @JvmField val mTabGroupsPreferenceBehaviorsModule: PaymentKitFactory
  @JvmField val mDownloadPreferenceBehaviorsModule: CommonInitPreferences
  @JvmField val mEcomPreferenceBehaviorsModule: MainRootEcomPreferences
  @JvmField val mGesturePreferenceBehaviorsModule: XmlStartupInfoParser

  init {
    // One feature object supplies the overall enabled flag and, further down, the
    // context-description and talk-back sub-flags, so all three come from the same source.
    val feature: ImageCaptioningFeature = Features.IMAGE_CAPTIONING
    mFeaturesIMAGE_CAPTIONING_isEnabled = feature.isEnabled()
    mFeaturesEASY_READ_TRANSLATION_isEnabled = Features.EASY_READ_TRANSLATION.isEnabled()
    mFeaturesTAB_MANAGER_DISPLAY_SETTINGS_FEATURE_isEnabled =
        Features.TAB_MANAGER_DISPLAY_SETTINGS_FEATURE.isEnabled()
    mFeaturesREGION_SETTINGS_IN_BRO_isEnabled = Features.REGION_SETTINGS_IN_BRO.isEnabled()
    // Copied from the top-level property isDarkThemeSettingsEnabled at construction.
    mCompositeConditionsIsDarkThemeSettingsEnabled =
        isDarkThemeSettingsEnabled
    mConfigIsDebugEnabled = false
    mFeaturesBETA_TELEGRAM_CHANNEL_SETTING_isEnabled =
        Features.BETA_TELEGRAM_CHANNEL_SETTING.isEnabled()
    mFeaturesAUTO_INCOGNITO_isEnabled = Features.AUTO_INCOGNITO.isEnabled()
    mFeaturesHISTORY_SEARCH_isEnabled = Features.HISTORY_SEARCH.isEnabled()
    val alice: Alice = Features.ALICE_IN_BRO_SUGGEST
    // The third argument makes an absent config entry read as false, so with no such entry this
    // flag stays off.
    mFeaturesALICE_IN_BRO_SUGGEST_isAliceServerHistoryEnabled =
        ConfigCore.getParam(alice, "alice_server_history_enabled", false)
    // True only when alice_server_awyt_enabled is on and optional_server_awyt is off. For example,
    // with both set to true the result is false; with awyt enabled true and optional false it is
    // true; with awyt enabled false it is false whatever optional holds.
    mFeaturesALICE_IN_BRO_SUGGEST_isAliceServerAwytForceEnabled =
        ConfigCore.getParam(alice, "alice_server_awyt_enabled", false) &&
            !ConfigCore.getParam(alice, "optional_server_awyt", false)
    mFeaturesAD_HIDE_ANTISHOCK_isEnabled = Features.AD_HIDE_ANTISHOCK.isEnabled()
    mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled = Features.NEURO_QUESTION_IN_VIDEO_PANEL.isEnabled()
    mFeaturesSLOW_VIDEO_DETERMINER_isEnabled = Features.SLOW_VIDEO_DETERMINER.isEnabled()
    Config.isBrowser()
    mFeaturesWORD_TRANSLATION_isEnabled = Features.WORD_TRANSLATION.isEnabled()
    mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled =
        Features.SHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO.isEnabled()
    // One feature object feeds both card-settings parameters below, and each one defaults to false
    // when missing.
    val feature1: FabTabFeature = Features.MORDA_CARDS_SSETTINGS
    mFeaturesMORDA_CARDS_SSETTINGS_isTrendsSettingEnabled =
        ConfigCore.getParam(feature1, "trends_setting", false)
    mFeaturesMORDA_CARDS_SSETTINGS_isFeedsSettingEnabled =
        ConfigCore.getParam(feature1, "feeds_setting", false)
    mOverlayWindowSettingsControllerFabSwitchPrefNeeded = Features.FAB_TAB.isEnabled()
    // Copied from the top-level property isCacheRecentPagesEnable. It gates the close-unused-tabs
    // row, not the close-tabs-on-exit switch.
    mCompositeConditionsIsCacheRecentPagesEnable = isCacheRecentPagesEnable
    Config.isBrowser()
    mCompositeConditionsIsScrollFabEnabled = true
    mFeaturesCLOSE_UNUSED_TABS_isEnabled = Features.CLOSE_UNUSED_TABS.isEnabled()
    mFeaturesTAB_SWIPER_V2_isEnabled = Features.TAB_SWIPER_V2.isEnabled()
    mFeaturesSMART_CAMERA_SCREENSHOT_isEnabled = Features.SMART_CAMERA_SCREENSHOT.isEnabled()
    // Both sub-flags come from the image captioning feature object held in the local variable
    // feature. They are read even when that feature is disabled, but the accessibility builder
    // only looks at them after its overall gate passes.
    mFeaturesIMAGE_CAPTIONING_isContextDescriptionEnabled = feature.isContextDescriptionEnabled()
    mFeaturesIMAGE_CAPTIONING_isTalkBackSupportEnabled = feature.isTalkBackSupportEnabled()
    mConfigIsYandexAuto = Config.isYandexAuto()
    mFeaturesTABLET_DARK_THEME_isEnabled = Features.TABLET_DARK_THEME.isEnabled()
    Config.isBrowser()
    mCardmanFeatureHelperIsCardmanEnabled = true
    this.mAppSettingsActivitySubcomponent = mAppSettingsActivitySubcomponent
    this.mYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
    this.mFragment = mFragment
    // The four module objects are built eagerly, one set per component, unlike the behaviours,
    // which are built lazily.
    mTabGroupsPreferenceBehaviorsModule = PaymentKitFactory(0)
    mDownloadPreferenceBehaviorsModule = CommonInitPreferences()
    mEcomPreferenceBehaviorsModule = MainRootEcomPreferences()
    mGesturePreferenceBehaviorsModule = XmlStartupInfoParser()
  }

  /**
   * Builds a new TabSyncNewTabInfo on every call, pairing a KeyboardTeaser(19) with an optional
   * SovetnikScriptLoader. The result is never cached, so each ecom controller gets its own info
   * object. Every caller in this class runs only inside a branch that needs the application-level
   * ECOM_BROWSER flag or the cheaper check, so at those call sites the loader is present.
   */
  fun accessEcomPreferenceComponentLoader(): TabSyncNewTabInfo {
    val teaser = KeyboardTeaser(19)
    val optional: Optional<*>
    // Both the ECOM_BROWSER flag and the cheaper check off give Optional.Empty. With either one
    // on, the loader is built around the application component's optional error reporter.
    if (!mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled &&
        !mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()
    ) {
      optional = Optional.Empty
    } else {
      val optional1 = mYazekaAppMainApplicationComponent.optOfEcomErrorReporter()
      val loader = SovetnikScriptLoader(optional1)
      optional = Optional(loader)
    }
    return TabSyncNewTabInfo(teaser, optional)
  }

  /**
   * Calls the activity subcomponent's switch at index 0 only on the first call, then serves the
   * cached result. The cast throws ClassCastException if that index yields anything that is not a
   * ContentRouter.
   */
  fun cacheContentRouter(): ContentRouter {
    var instance = mContentRouterInstance
    if (instance == null) {
      Config.isBrowser()
      instance = mAppSettingsActivitySubcomponent.`switch$$access`(0) as ContentRouter
      mContentRouterInstance = instance
    }
    return instance
  }

  fun cacheJavaxInjectNamedValueBroZenSettingsIsEnabledPreferenceHolderBoolean():
      PreferenceHolder {
    var instance = mJavaxInjectNamedValueBroZenSettingsIsEnabledPreferenceHolderBooleanInstance
    if (instance == null) {
      instance = mYazekaAppMainApplicationComponent.cachePreferencesManager().feedEnabledInSettings
      mJavaxInjectNamedValueBroZenSettingsIsEnabledPreferenceHolderBooleanInstance = instance
    }
    return instance
  }

  /**
   * Builds the font-size row from two parts. The appearance is an InfoAboutPreferenceAppearance
   * with variant 2, whose selectable delegate targets FontSizeSettingsFragment. The controller is
   * a RegionPreferenceController with index 1 on a font-size router. The behaviour is stored
   * inside also, so the returned object and the cached one are the same instance.
   */
  fun cacheJavaxInjectNamedValueCOMMONFONTSIZEPreferenceBehavior(): PreferenceBehavior {
    val instance = mJavaxInjectNamedValueCOMMONFONTSIZEPreferenceBehaviorInstance
    if (instance == null) {
      val resources = mAppSettingsActivitySubcomponent.mActivity.getResources()
      val histograms = mAppSettingsActivitySubcomponent.cacheSelectableAppearanceDelegateFactory()
      val delegate = SelectableAppearanceDelegate(histograms, FontSizeSettingsFragment::class.java)
      val appearance = InfoAboutPreferenceAppearance(resources, delegate, 2)
      Config.isBrowser()
      // This router comes straight from switch index 0 rather than through cacheContentRouter, and
      // is cast to FontSizePreferenceRouter. cacheContentRouter casts the same index to
      // ContentRouter, so that object must implement both types, or whichever cast runs on a
      // mismatch throws.
      val router = mAppSettingsActivitySubcomponent.`switch$$access`(0) as FontSizePreferenceRouter
      val controller = RegionPreferenceController(router, 1)
      return MultilinePreferenceBehavior(appearance, controller).also {
        mJavaxInjectNamedValueCOMMONFONTSIZEPreferenceBehaviorInstance = it
      }
    }
    return instance
  }

  /**
   * Builds the power-saving row. Its appearance combines the feature adapter, a delegate selecting
   * PowerSavingModeSettingsFragment, the settings info, the preferences manager and the fragment
   * lifecycle. Its controller pairs the shared content router with a provider over the application
   * component at index 68.
   */
  fun cacheJavaxInjectNamedValueCOMMONPOWERSAVINGMODEPreferenceBehavior(): PreferenceBehavior {
    var instance = mJavaxInjectNamedValueCOMMONPOWERSAVINGMODEPreferenceBehaviorInstance
    if (instance == null) {
      val adapter = mYazekaAppMainApplicationComponent.cachePowerSavingModeFeatureAdapter()
      val histograms = mAppSettingsActivitySubcomponent.cacheSelectableAppearanceDelegateFactory()
      val delegate =
          SelectableAppearanceDelegate(histograms, PowerSavingModeSettingsFragment::class.java)
      // The settings info is cached on the activity subcomponent, not on this component. It
      // therefore outlives this fragment component, and any later instance of this class for the
      // same activity finds it already built.
      var settingsInfo = mAppSettingsActivitySubcomponent.mPowerSavingModeSettingsInfoInstance
      if (settingsInfo == null) {
        settingsInfo = PowerSavingModeSettingsInfo(
            mAppSettingsActivitySubcomponent.mActivity,
            mAppSettingsActivitySubcomponent.mYazekaAppMainApplicationComponent.cachePreferencesManager()
        )
        mAppSettingsActivitySubcomponent.mPowerSavingModeSettingsInfoInstance = settingsInfo
      }
      val manager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
      // Fetched through the lifecycle cache, so the appearance observes the same lifecycle as
      // every other lifecycle-bound object here.
      val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
      val appearance = PowerSavingModeAppearance(adapter, delegate, settingsInfo, manager, lifecycle)
      val router = cacheContentRouter()
      // The controller receives this provider object itself, with index 68, rather than a value
      // taken from it here.
      val impl = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
          mYazekaAppMainApplicationComponent, 68, 0
      )
      val controller = PowerSavingModeSettingController(router, impl)
      instance = MultilinePreferenceBehavior(appearance, controller)
      mJavaxInjectNamedValueCOMMONPOWERSAVINGMODEPreferenceBehaviorInstance = instance
    }
    return instance
  }

  /**
   * Cached so that the easy-read switch, the auto-translation appearance and the accessibility
   * category all hold one holder object, rather than each reading the preferences manager on its
   * own.
   */
  fun cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean(): PreferenceHolder {
    var instance = mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance
    if (instance == null) {
      instance = mYazekaAppMainApplicationComponent.cachePreferencesManager().easyReadEnabled
      mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance = instance
    }
    return instance
  }

  /**
   * Caches mFragment.lifecycle on first access. Every lifecycle-bound controller and appearance in
   * this class goes through this method, so they all share one lifecycle reference.
   */
  fun cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(): Lifecycle {
    var instance = mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance
    if (instance == null) {
      instance = mFragment.lifecycle
      mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = instance
    }
    return instance
  }

  /**
   * Builds the About row: an InfoAboutPreferenceAppearance with variant 0, whose delegate selects
   * AboutFragment, and an InfoHelpPreferenceController with index 6 on the shared content router.
   * Apart from the variant number, the target fragment and the controller type, it is put together
   * the same way as the font-size row.
   */
  fun cacheJavaxInjectNamedValueHELPABOUTPreferenceBehavior(): PreferenceBehavior {
    val instance = mJavaxInjectNamedValueHELPABOUTPreferenceBehaviorInstance
    if (instance == null) {
      val resources = mAppSettingsActivitySubcomponent.mActivity.getResources()
      val histograms = mAppSettingsActivitySubcomponent.cacheSelectableAppearanceDelegateFactory()
      val delegate = SelectableAppearanceDelegate(histograms, AboutFragment::class.java)
      val appearance = InfoAboutPreferenceAppearance(resources, delegate, 0)
      val router = cacheContentRouter()
      val controller = InfoHelpPreferenceController(router, 6)
      return MultilinePreferenceBehavior(appearance, controller).also {
        mJavaxInjectNamedValueHELPABOUTPreferenceBehaviorInstance = it
      }
    }
    return instance
  }

  /**
   * Send-feedback row. It has the same shape as the help and notifications rows: an
   * InfoDebugPanelNewAppearance with a variant number and an InfoHelpPreferenceController on the
   * shared router with its own index. Here the variant is 5 and the index is 10.
   */
  fun cacheJavaxInjectNamedValueHELPSENDFEEDBACKPreferenceBehavior(): PreferenceBehavior {
    val instance = mJavaxInjectNamedValueHELPSENDFEEDBACKPreferenceBehaviorInstance
    if (instance == null) {
      val appearance = InfoDebugPanelNewAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
          5
      )
      val controller = InfoHelpPreferenceController(cacheContentRouter(), 10)
      return MultilinePreferenceBehavior(appearance, controller).also {
        mJavaxInjectNamedValueHELPSENDFEEDBACKPreferenceBehaviorInstance = it
      }
    }
    return instance
  }

  /**
   * Help row, built with appearance variant 4 and controller index 0, and otherwise the same as
   * the send-feedback row.
   */
  fun cacheJavaxInjectNamedValueINFOHELPPreferenceBehavior(): PreferenceBehavior {
    val instance = mJavaxInjectNamedValueINFOHELPPreferenceBehaviorInstance
    if (instance == null) {
      val appearance = InfoDebugPanelNewAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
          4
      )
      val controller = InfoHelpPreferenceController(cacheContentRouter(), 0)
      return MultilinePreferenceBehavior(appearance, controller).also {
        mJavaxInjectNamedValueINFOHELPPreferenceBehaviorInstance = it
      }
    }
    return instance
  }

  /**
   * Notifications row, built with appearance variant 6 and controller index 11. Unlike the other
   * switch-like settings here, it is built as a multiline behaviour, not a switch.
   */
  fun cacheJavaxInjectNamedValueNOTIFICATIONSENABLEDPreferenceBehavior(): PreferenceBehavior {
    val instance = mJavaxInjectNamedValueNOTIFICATIONSENABLEDPreferenceBehaviorInstance
    if (instance == null) {
      val appearance = InfoDebugPanelNewAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
          6
      )
      val controller = InfoHelpPreferenceController(cacheContentRouter(), 11)
      return MultilinePreferenceBehavior(appearance, controller).also {
        mJavaxInjectNamedValueNOTIFICATIONSENABLEDPreferenceBehaviorInstance = it
      }
    }
    return instance
  }

  /**
   * Video translation holder, read from the preferences manager once and then shared by the
   * translator category, the video translation controller and the subtitles appearance.
   */
  fun cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean():
      PreferenceHolder {
    var instance =
        mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance
    if (instance == null) {
      instance = mYazekaAppMainApplicationComponent.cachePreferencesManager().videoTranslateEnabled
      mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance = instance
    }
    return instance
  }

  /**
   * Offer-page translation holder, cached so the offer-page controller and both auto-translation
   * appearances get one object.
   */
  fun cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean():
      PreferenceHolder {
    var instance =
        mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance
    if (instance == null) {
      instance = mYazekaAppMainApplicationComponent.cachePreferencesManager().offerPageTranslation
      mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance = instance
    }
    return instance
  }

  /**
   * Builds the voice assistant row. The fragment class is whatever
   * VoiceAssistantsFragments.obtainVoiceAssistantsFragmentClass returns at build time. Because the
   * behaviour is then cached, a different answer from that call later does not reach this row
   * while the component lives.
   */
  fun cacheJavaxInjectNamedValueSEARCHVOICEASSISTANTPreferenceBehavior(): PreferenceBehavior {
    val instance = mJavaxInjectNamedValueSEARCHVOICEASSISTANTPreferenceBehaviorInstance
    if (instance == null) {
      val mActivity = mAppSettingsActivitySubcomponent.mActivity
      // The voice assistant info, a BarrierHolder with index 14, is read or created on the
      // activity subcomponent, so it is shared at activity level rather than per fragment.
      var voiceAssistantInfo = mAppSettingsActivitySubcomponent.mVoiceAssistantInfoInstance
      if (voiceAssistantInfo == null) {
        val manager =
            mAppSettingsActivitySubcomponent.mYazekaAppMainApplicationComponent.cachePreferencesManager()
        voiceAssistantInfo = BarrierHolder(14, mActivity, manager)
        mAppSettingsActivitySubcomponent.mVoiceAssistantInfoInstance = voiceAssistantInfo
      }
      val histograms = mAppSettingsActivitySubcomponent.cacheSelectableAppearanceDelegateFactory()
      val fragmentClass = VoiceAssistantsFragments.obtainVoiceAssistantsFragmentClass()
      val delegate = SelectableAppearanceDelegate(histograms, fragmentClass)
      val activeVoiceAssistant =
          mYazekaAppMainApplicationComponent.cachePreferencesManager().activeVoiceAssistant
      val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
      // The appearance gets the activeVoiceAssistant holder and the fragment lifecycle alongside
      // the info, and the controller uses index 18 on the shared content router.
      val appearance = VoiceAssistantPreferenceAppearance(mActivity, voiceAssistantInfo, delegate,
          activeVoiceAssistant, lifecycle
      )
      val router = cacheContentRouter()
      val controller = InfoHelpPreferenceController(router, 18)
      return MultilinePreferenceBehavior(appearance, controller).also {
        mJavaxInjectNamedValueSEARCHVOICEASSISTANTPreferenceBehaviorInstance = it
      }
    }
    return instance
  }

  /**
   * Builds a caching provider over this component with indices 0 and 1, casts its result to
   * List<*> and caches that list. The provider's get therefore runs once per component, no matter
   * how often the list is requested.
   */
  fun cacheListPreferencesCategory(): List<*> {
    var instance = mListPreferencesCategoryInstance
    if (instance == null) {
      val impl = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
          this, 0, 1
      )
      Config.isBrowser()
      instance = impl.get() as List<*>
      mListPreferencesCategoryInstance = instance
    }
    return instance
  }

  /**
   * Builds the master password availability from three parts: the fragment lifecycle, the
   * activity's passman report manager and the application's master password storage controller. It
   * is cached after the first call.
   */
  fun cacheMasterPasswordAvailability(): MasterPasswordAvailability {
    var instance = mMasterPasswordAvailabilityInstance
    if (instance == null) {
      instance = MasterPasswordAvailability(
          cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
          mAppSettingsActivitySubcomponent.cachePassmanReportManager(),
          mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
      )
      mMasterPasswordAvailabilityInstance = instance
    }
    return instance
  }

  /**
   * One PreferenceFragmentInitializer wrapping mFragment. Every category built here receives this
   * same object.
   */
  fun cachePreferenceFragmentInitializer(): PreferenceFragmentInitializer {
    var instance = mPreferenceFragmentInitializerInstance
    if (instance == null) {
      instance = PreferenceFragmentInitializer(mFragment)
      mPreferenceFragmentInitializerInstance = instance
    }
    return instance
  }

  /**
   * Lazily resolves BROWSER_MORDA_SETTINGS. The first call stores ASSERT_TRUE_SELECTOR_VALUE or
   * ASSERT_FALSE_SELECTOR_VALUE, and later calls only compare the stored byte. For example, with
   * the feature on at the first call, the field goes from 0 to 1 and every later call returns
   * true, even if the feature is switched off afterwards.
   */
  fun featuresBROWSER_MORDA_SETTINGS_isEnabled(): Boolean {
    if (mFeaturesBROWSER_MORDA_SETTINGS_isEnabled == DEFAULT_SELECTOR_VALUE) {
      mFeaturesBROWSER_MORDA_SETTINGS_isEnabled =
          if (Features.BROWSER_MORDA_SETTINGS.isEnabled()) {
            ASSERT_TRUE_SELECTOR_VALUE
          } else {
            ASSERT_FALSE_SELECTOR_VALUE
          }
    }
    return if (mFeaturesBROWSER_MORDA_SETTINGS_isEnabled == ASSERT_TRUE_SELECTOR_VALUE) {
      true
    } else {
      false
    }
  }

  /**
   * Returns Optional.Empty when IMAGE_CAPTIONING and EASY_READ_TRANSLATION are both off. Otherwise
   * it builds the category once and wraps the cached instance in a new Optional on each call. Each
   * option passed in is an Optional that is empty when its own condition fails, so the category
   * always gets the same argument layout. The local optional starts empty and is the empty value
   * for every disabled option; it becomes the easy-read holder only at the very end.
   */
  fun optOfAccessibilityPreferencesCategory(): Optional<*> {
    var optional: Optional<*> = Optional.Empty
    if (!mFeaturesIMAGE_CAPTIONING_isEnabled && !mFeaturesEASY_READ_TRANSLATION_isEnabled) {
      return optional
    }
    var category = mAccessibilityPreferencesCategoryInstance
    if (category == null) {
      val mActivity = mAppSettingsActivitySubcomponent.mActivity
      val provider = DefaultTrackNameProvider(mActivity)
      val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
      val content = cachePreferenceFragmentInitializer()
      val optional1: Optional<*>
      // Context-menu description switch, present only when the captioning context-description flag
      // is on. It uses FeedbackAppearance variant 2 and KeyboardPreferenceController index 1 on
      // the imageCaptioningContextMenuEnabled holder.
      if (mFeaturesIMAGE_CAPTIONING_isContextDescriptionEnabled) {
        var contextMenuBehaviour =
            mJavaxInjectNamedValueIMAGECAPTIONINGCONTEXTMENUENABLEDPreferenceBehaviorInstance
        if (contextMenuBehaviour == null) {
          val appearance = FeedbackAppearance(mActivity.getResources(), 2)
          val lifecycle1 = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
          val imageCaptioningContextMenuEnabled =
              mYazekaAppMainApplicationComponent.cachePreferencesManager().imageCaptioningContextMenuEnabled
          val controller =
              KeyboardPreferenceController(1, lifecycle1, imageCaptioningContextMenuEnabled)
          contextMenuBehaviour = SwitchPreferenceBehaviour(appearance, controller)
          mJavaxInjectNamedValueIMAGECAPTIONINGCONTEXTMENUENABLEDPreferenceBehaviorInstance =
              contextMenuBehaviour
        }
        optional1 = Optional(contextMenuBehaviour)
      } else {
        optional1 = optional
      }
      val optional2: Optional<*>
      // The TalkBack switch appears when the talk-back flag is on, or when both of the application
      // component's voiceable-image and reader flags are on. Example: talk-back off, voiceable on,
      // reader off gives empty; talk-back off with both application flags on gives the switch;
      // talk-back on gives the switch whatever the others hold.
      if (!mFeaturesIMAGE_CAPTIONING_isTalkBackSupportEnabled &&
          (!mYazekaAppMainApplicationComponent.mFeaturesIMAGE_CAPTIONING_isVoiceableImageEnabled ||
              !mYazekaAppMainApplicationComponent.mFeaturesALICE_READER_isEnabled)
      ) {
        optional2 = optional
      } else {
        var talkBackBehaviour =
            mJavaxInjectNamedValueIMAGECAPTIONINGTALKBACKENABLEDPreferenceBehaviorInstance
        // Built with FeedbackAppearance variant 3 and KeyboardPreferenceController index 2 on the
        // imageCaptioningTalkbackEnabled holder, then cached in its own field.
        if (talkBackBehaviour == null) {
          val appearance = FeedbackAppearance(mActivity.getResources(), 3)
          val lifecycle1 = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
          val imageCaptioningTalkbackEnabled =
              mYazekaAppMainApplicationComponent.cachePreferencesManager().imageCaptioningTalkbackEnabled
          val controller =
              KeyboardPreferenceController(2, lifecycle1, imageCaptioningTalkbackEnabled)
          talkBackBehaviour = SwitchPreferenceBehaviour(appearance, controller)
          mJavaxInjectNamedValueIMAGECAPTIONINGTALKBACKENABLEDPreferenceBehaviorInstance =
              talkBackBehaviour
        }
        optional2 = Optional(talkBackBehaviour)
      }
      val optional3: Optional<*>
      // The easy-read switch uses FeedbackAppearance variant 1 and an EasyReadPreferenceController
      // on the cached easy-read holder. Its last argument is 0, where the auto-translation
      // controller passes 1.
      if (mFeaturesEASY_READ_TRANSLATION_isEnabled) {
        var easyReadBehaviour = mJavaxInjectNamedValueEasyReadEnabledPreferenceBehaviorInstance
        if (easyReadBehaviour == null) {
          val appearance = FeedbackAppearance(mActivity.getResources(), 1)
          val lifecycle1 = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
          val holder = cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean()
          // The reporter is read or created here and again in the auto-translation block.
          // Whichever block runs first creates it, and both controllers end up with the same
          // reporter.
          var reporter = mEasyReadPreferenceReporterInstance
          if (reporter == null) {
            reporter = PaymentKitFactory(0)
            mEasyReadPreferenceReporterInstance = reporter
          }
          val controller = EasyReadPreferenceController(lifecycle1, holder, reporter, 0)
          easyReadBehaviour = SwitchPreferenceBehaviour(appearance, controller)
          mJavaxInjectNamedValueEasyReadEnabledPreferenceBehaviorInstance = easyReadBehaviour
        }
        optional3 = Optional(easyReadBehaviour)
      } else {
        optional3 = optional
      }
      val optional4: Optional<*>
      // Auto-translation depends on the same EASY_READ_TRANSLATION flag as the easy-read switch,
      // so the two are present together.
      if (mFeaturesEASY_READ_TRANSLATION_isEnabled) {
        var autoTranslationBehaviour =
            mJavaxInjectNamedValueEasyReadAutoTranslationEnabledPreferenceBehaviorInstance
        if (autoTranslationBehaviour == null) {
          val resources = mActivity.getResources()
          val holder = cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean()
          // The appearance is built on the easy-read enabled holder, while the controller is built
          // on the separate easyReadAutoTranslationEnabled holder.
          val appearance = WidgetsSettingsAppearance(resources, holder)
          val lifecycle1 = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
          val easyReadAutoTranslationEnabled =
              mYazekaAppMainApplicationComponent.cachePreferencesManager().easyReadAutoTranslationEnabled
          var reporter = mEasyReadPreferenceReporterInstance
          if (reporter == null) {
            reporter = PaymentKitFactory(0)
            mEasyReadPreferenceReporterInstance = reporter
          }
          val controller = EasyReadPreferenceController(lifecycle1, easyReadAutoTranslationEnabled,
              reporter, 1
          )
          autoTranslationBehaviour = SwitchPreferenceBehaviour(appearance, controller)
          mJavaxInjectNamedValueEasyReadAutoTranslationEnabledPreferenceBehaviorInstance =
              autoTranslationBehaviour
        }
        optional4 = Optional(autoTranslationBehaviour)
      } else {
        optional4 = optional
      }
      // Assigned last, so the empty value already handed to the options above stays empty. The
      // category's final argument is therefore the easy-read holder when the feature is on, and
      // empty otherwise.
      if (mFeaturesEASY_READ_TRANSLATION_isEnabled) {
        val holder = cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean()
        optional = Optional(holder)
      }
      // The casts only narrow the Optional type parameters. Each argument holds either the
      // matching behaviour or holder, or is empty.
      category = AccessibilityPreferencesCategory(provider, lifecycle, content, (optional1 as Optional<PreferenceBehavior>), (optional2 as Optional<PreferenceBehavior>),
          (optional3 as Optional<PreferenceBehavior>), (optional4 as Optional<PreferenceBehavior>), (optional as Optional<PreferenceHolder>)
      )
      mAccessibilityPreferencesCategoryInstance = category
    }
    // A new wrapper is made on every call, but the category inside is the same cached instance
    // each time.
    return Optional(category)
  }

  /**
   * The category is present only when the application component's DOWNLOAD_MANAGER flag is on. The
   * OTHERSDOWNLOADCONFIRM switch uses the opposite condition, so exactly one of the two is
   * non-empty. The category combines a default-directory row, an optional download-without-confirm
   * switch, and a downloads row backed by a starter cached on the activity subcomponent.
   */
  fun optOfDownloadPreferencesCategory(): Optional<*> {
    var optional: Optional<*> = Optional.Empty
    if (mYazekaAppMainApplicationComponent.mFeaturesDOWNLOAD_MANAGER_isEnabled) {
      var category = mDownloadPreferencesCategoryInstance
      if (category == null) {
        val mActivity = mAppSettingsActivitySubcomponent.mActivity
        // Category header appearance, variant 0. It is passed straight to the category and used
        // nowhere else.
        val appearance = DownloadCategoryAppearance(mActivity.getResources(), 0)
        val manager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
        val downloadDefaultDirectory = manager.downloadDefaultDirectory
        val resources1 = mActivity.getResources()
        val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
        val appearance1 =
            DownloadDefaultDirectoryPreferenceAppearance(resources1, lifecycle, downloadDefaultDirectory)
        // A provider over the activity subcomponent with indices 3 and 4. The default-directory
        // controller receives the provider itself, not a value taken from it.
        val impl = AppSettingsProviderImpl(
            mAppSettingsActivitySubcomponent, 3, 4
        )
        val controller = RegionPreferenceController(impl, 2)
        val behavior = MultilinePreferenceBehavior(appearance1, controller)
        val optional1: Optional<*>
        // The without-confirm switch exists only when mConfigIsYazekaApp is false. In the other
        // case optional1 takes the local optional while it is still empty, before the onboarding
        // step below may reassign that local.
        if (!mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
          var withoutConfirmBehaviour =
              mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance
          if (withoutConfirmBehaviour == null) {
            val appearance2 = FeedbackAppearance(mActivity.getResources(), 7)
            val lifecycle1 = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val manager1 = mYazekaAppMainApplicationComponent.cachePreferencesManager()
            val reporterOptional = mYazekaAppMainApplicationComponent.optOfDownloadManagerReporter()
            // Uses SavePasswordsPreferenceController, which takes the whole preferences manager
            // and the optional download reporter, where the KeyboardPreferenceController switches
            // take a single holder.
            val controller1 = SavePasswordsPreferenceController(lifecycle1, manager1, reporterOptional)
            withoutConfirmBehaviour = SwitchPreferenceBehaviour(appearance2, controller1)
            mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance =
                withoutConfirmBehaviour
          }
          optional1 = Optional(withoutConfirmBehaviour)
        } else {
          optional1 = optional
        }
        val appearance2 = FeedbackAppearance(mActivity.getResources(), 6)
        val applicationComponent = mAppSettingsActivitySubcomponent.mYazekaAppMainApplicationComponent
        // The starter is read or created on the activity subcomponent. The onboarding decision
        // below therefore runs only when no starter exists there yet, and later builds reuse the
        // starter with whatever onboarding it first got.
        var starter = mAppSettingsActivitySubcomponent.mDownloadsActivityStarterInstance
        if (starter == null) {
          val mActivity1 = mAppSettingsActivitySubcomponent.mActivity
          val provider = applicationComponent.cacheExecutorsProvider()
          val reporterOptional =
              applicationComponent.optOfDownloadManagerReporter()
          // Stories count as enabled when the activity's shortcuts-rotation stories flag is set.
          // Only otherwise is the DIV_WELCOME stories flag consulted.
          var storiesEnabled =
              mAppSettingsActivitySubcomponent.mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled
          if (!storiesEnabled) {
            // The activity subcomponent's Byte field uses the same three selector numbers as this
            // class. Zero means unresolved, so the field must start at 0 for this lazy read to
            // happen.
            if (mAppSettingsActivitySubcomponent.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled ==
                DEFAULT_SELECTOR_VALUE
            ) {
              mAppSettingsActivitySubcomponent.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled =
                  if (Features.DIV_WELCOME_FEATURE.getDivStoriesEnabled()) {
                    ASSERT_TRUE_SELECTOR_VALUE
                  } else {
                    ASSERT_FALSE_SELECTOR_VALUE
                  }
            }
            storiesEnabled =
                mAppSettingsActivitySubcomponent.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled ==
                    ASSERT_TRUE_SELECTOR_VALUE
          }
          // With stories enabled, the starter gets a BooksInDownloadsOnboarding in the local
          // optional; otherwise the local stays empty and the starter gets no onboarding.
          if (storiesEnabled) {
            val mordaDataProvider = applicationComponent.cacheMordaDataProvider()
            val preferencesWrapper = CommonPreferencesWrapperImpl()
            // The visibility observable is read or created on the activity subcomponent, so any
            // other code using that field shares this instance.
            var visibilityObservable =
                mAppSettingsActivitySubcomponent.mDivStoriesVisibilityObservableInstance
            if (visibilityObservable == null) {
              visibilityObservable = DivStoriesVisibilityObservable()
              mAppSettingsActivitySubcomponent.mDivStoriesVisibilityObservableInstance =
                  visibilityObservable
            }
            val onboarding = BooksInDownloadsOnboarding(mActivity, mordaDataProvider,
                preferencesWrapper, visibilityObservable
            )
            optional = Optional(onboarding)
          }
          val dispatcher = mAppSettingsActivitySubcomponent.cacheActivityCallbackDispatcher()
          // The cast only narrows the type parameter; the value is either the onboarding or empty.
          starter = DownloadsActivityStarter(mActivity1, provider, reporterOptional, (optional as Optional<BooksInDownloadsOnboarding>),
              dispatcher
          )
          mAppSettingsActivitySubcomponent.mDownloadsActivityStarterInstance = starter
        }
        val controller1 = RegionPreferenceController(starter, 3)
        // This downloads row is not cached on its own; it exists once inside the cached category,
        // while the starter behind it is shared at activity level.
        val behavior1 = MultilinePreferenceBehavior(appearance2, controller1)
        val content = cachePreferenceFragmentInitializer()
        category = DownloadPreferencesCategory(content, behavior, behavior1, appearance, (optional1 as Optional<PreferenceBehavior>))
        mDownloadPreferencesCategoryInstance = category
      }
      return Optional(category)
    }
    // Reached only with DOWNLOAD_MANAGER off. The local optional is still Optional.Empty here,
    // because every reassignment of it happens inside the enabled branch.
    return optional
  }

  /**
   * Returns Optional.Empty unless ECOM_BROWSER, ECOM_REVIEWS or the cheaper check is on. The
   * promocodes, split, split promo and price comparison options each need ECOM_BROWSER plus their
   * own lazily read config parameter. Reviews needs only ECOM_REVIEWS, and the cheaper switch
   * needs only the cheaper check. As in the accessibility builder, the local optional is the
   * shared empty value and becomes the cheaper behaviour only at the end.
   */
  fun optOfEcomPreferencesCategory(): Optional<*> {
    var optional: Optional<*> = Optional.Empty
    if (!mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled &&
        !mFeaturesECOM_REVIEWS_isEnabled &&
        !mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()
    ) {
      return optional
    }
    var category = mEcomPreferencesCategoryInstance
    if (category == null) {
      val mActivity = mAppSettingsActivitySubcomponent.mActivity
      val appearance = EcomCategoryAppearance(mActivity.getResources())
      // The split holder is fetched whatever the flags, because the category always receives it,
      // and it is cached so the split controller gets the same object.
      var splitHolder = mJavaxInjectNamedValuePREFHOLDERSPLITPreferenceHolderBooleanInstance
      if (splitHolder == null) {
        splitHolder = mYazekaAppMainApplicationComponent.cachePreferencesManager().split
        mJavaxInjectNamedValuePREFHOLDERSPLITPreferenceHolderBooleanInstance = splitHolder
      }
      // Read once into a local, and every ECOM_BROWSER-dependent option below branches on this
      // value.
      val ecomBrowserEnabled = mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled
      val optional1: Optional<*>
      if (ecomBrowserEnabled) {
        // ecom_mobile_promocodes is read from ConfigCore only the first time this branch runs. An
        // absent parameter counts as false and yields an empty promocodes option.
        if (mFeaturesECOM_BROWSER_isPromocodesEnabled == DEFAULT_SELECTOR_VALUE) {
          val feature: FabTabFeature = Features.ECOM_BROWSER
          mFeaturesECOM_BROWSER_isPromocodesEnabled =
              if (ConfigCore.getParam(feature, "ecom_mobile_promocodes", false)) {
                ASSERT_TRUE_SELECTOR_VALUE
              } else {
                ASSERT_FALSE_SELECTOR_VALUE
              }
        }
        if (mFeaturesECOM_BROWSER_isPromocodesEnabled == ASSERT_TRUE_SELECTOR_VALUE) {
          var promocodesBehavior = mEcomPromocodesAndCashbackPreferenceBehaviorInstance
          if (promocodesBehavior == null) {
            val appearance1 = EcomSplitPreferenceAppearance(mActivity, 3)
            var promocodesHolder =
                mJavaxInjectNamedValuePREFHOLDERECOMPROMOCODESPreferenceHolderBooleanInstance
            if (promocodesHolder == null) {
              promocodesHolder =
                  mYazekaAppMainApplicationComponent.cachePreferencesManager().ecomPromocodes
              mJavaxInjectNamedValuePREFHOLDERECOMPROMOCODESPreferenceHolderBooleanInstance =
                  promocodesHolder
            }
            var cashbackHolder =
                mJavaxInjectNamedValuePREFHOLDERECOMCASHBACKPreferenceHolderBooleanInstance
            if (cashbackHolder == null) {
              cashbackHolder = mYazekaAppMainApplicationComponent.cachePreferencesManager().ecomCashback
              mJavaxInjectNamedValuePREFHOLDERECOMCASHBACKPreferenceHolderBooleanInstance =
                  cashbackHolder
            }
            // A fresh popup layout and a fresh info object for this controller; neither one is
            // cached.
            val layout = FabPopupLayout()
            val info = accessEcomPreferenceComponentLoader()
            val controller = EcomPromocodesAndCashbackPreferenceController(promocodesHolder,
                cashbackHolder, layout, info
            )
            // These second lookups find the holder fields just filled above, so the behaviour and
            // its controller hold the same promocodes and cashback holders.
            var promocodesHolder1 =
                mJavaxInjectNamedValuePREFHOLDERECOMPROMOCODESPreferenceHolderBooleanInstance
            if (promocodesHolder1 == null) {
              promocodesHolder1 =
                  mYazekaAppMainApplicationComponent.cachePreferencesManager().ecomPromocodes
              mJavaxInjectNamedValuePREFHOLDERECOMPROMOCODESPreferenceHolderBooleanInstance =
                  promocodesHolder1
            }
            var cashbackHolder1 =
                mJavaxInjectNamedValuePREFHOLDERECOMCASHBACKPreferenceHolderBooleanInstance
            if (cashbackHolder1 == null) {
              cashbackHolder1 =
                  mYazekaAppMainApplicationComponent.cachePreferencesManager().ecomCashback
              mJavaxInjectNamedValuePREFHOLDERECOMCASHBACKPreferenceHolderBooleanInstance =
                  cashbackHolder1
            }
            promocodesBehavior = EcomPromocodesAndCashbackPreferenceBehavior(appearance1, controller,
                promocodesHolder1, cashbackHolder1
            )
            mEcomPromocodesAndCashbackPreferenceBehaviorInstance = promocodesBehavior
          }
          optional1 = Optional(promocodesBehavior)
        } else {
          optional1 = optional
        }
      } else {
        optional1 = optional
      }
      val optional2: Optional<*>
      if (ecomBrowserEnabled) {
        // The split flag is resolved here on the first run. The split promo block below then finds
        // it already set, so both options are present or both are empty.
        if (mFeaturesECOM_BROWSER_isSplitEnabled == DEFAULT_SELECTOR_VALUE) {
          val feature: FabTabFeature = Features.ECOM_BROWSER
          mFeaturesECOM_BROWSER_isSplitEnabled =
              if (ConfigCore.getParam(feature, "ecom_mobile_split", false)) {
                ASSERT_TRUE_SELECTOR_VALUE
              } else {
                ASSERT_FALSE_SELECTOR_VALUE
              }
        }
        if (mFeaturesECOM_BROWSER_isSplitEnabled == ASSERT_TRUE_SELECTOR_VALUE) {
          var splitBehaviour = mJavaxInjectNamedValueECOMSPLITPreferenceBehaviorInstance
          if (splitBehaviour == null) {
            val appearance1 = EcomSplitPreferenceAppearance(mActivity, 0)
            val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            var splitHolder1 = mJavaxInjectNamedValuePREFHOLDERSPLITPreferenceHolderBooleanInstance
            if (splitHolder1 == null) {
              splitHolder1 = mYazekaAppMainApplicationComponent.cachePreferencesManager().split
              mJavaxInjectNamedValuePREFHOLDERSPLITPreferenceHolderBooleanInstance = splitHolder1
            }
            val info = accessEcomPreferenceComponentLoader()
            // Controller index 0. The price comparison and cheaper controllers use the same class
            // with indices 2 and 1.
            val controller = EcomSplitPreferenceController(lifecycle, splitHolder1, info, 0)
            splitBehaviour = SwitchPreferenceBehaviour(appearance1, controller)
            mJavaxInjectNamedValueECOMSPLITPreferenceBehaviorInstance = splitBehaviour
          }
          optional2 = Optional(splitBehaviour)
        } else {
          optional2 = optional
        }
      } else {
        optional2 = optional
      }
      val optional3: Optional<*>
      if (ecomBrowserEnabled) {
        if (mFeaturesECOM_BROWSER_isSplitEnabled == DEFAULT_SELECTOR_VALUE) {
          val feature: FabTabFeature = Features.ECOM_BROWSER
          mFeaturesECOM_BROWSER_isSplitEnabled =
              if (ConfigCore.getParam(feature, "ecom_mobile_split", false)) {
                ASSERT_TRUE_SELECTOR_VALUE
              } else {
                ASSERT_FALSE_SELECTOR_VALUE
              }
        }
        if (mFeaturesECOM_BROWSER_isSplitEnabled == ASSERT_TRUE_SELECTOR_VALUE) {
          var splitPromoBehaviour = mJavaxInjectNamedValueECOMSPLITPROMOPreferenceBehaviorInstance
          if (splitPromoBehaviour == null) {
            // The split promo behaviour needs only the activity for its appearance; its controller
            // takes no holder, lifecycle or info object.
            val appearance1 = EcomSplitPromoPreferenceAppearance(mActivity)
            val controller = EcomSplitPromoPreferenceController()
            splitPromoBehaviour = SwitchPreferenceBehaviour(appearance1, controller)
            mJavaxInjectNamedValueECOMSPLITPROMOPreferenceBehaviorInstance = splitPromoBehaviour
          }
          optional3 = Optional(splitPromoBehaviour)
        } else {
          optional3 = optional
        }
      } else {
        optional3 = optional
      }
      val optional4: Optional<*>
      if (ecomBrowserEnabled) {
        // ecom_mobile_comparison is read lazily like the other ecom parameters and defaults to
        // false when absent.
        if (mFeaturesECOM_BROWSER_isPriceComparisonEnabled == DEFAULT_SELECTOR_VALUE) {
          val feature: FabTabFeature = Features.ECOM_BROWSER
          mFeaturesECOM_BROWSER_isPriceComparisonEnabled =
              if (ConfigCore.getParam(feature, "ecom_mobile_comparison", false)) {
                ASSERT_TRUE_SELECTOR_VALUE
              } else {
                ASSERT_FALSE_SELECTOR_VALUE
              }
        }
        if (mFeaturesECOM_BROWSER_isPriceComparisonEnabled == ASSERT_TRUE_SELECTOR_VALUE) {
          var priceComparisonBehaviour =
              mJavaxInjectNamedValueECOMPRICECOMPARISONPreferenceBehaviorInstance
          if (priceComparisonBehaviour == null) {
            val appearance1 = EcomSplitPreferenceAppearance(mActivity, 2)
            val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val priceComparison =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().priceComparison
            val info = accessEcomPreferenceComponentLoader()
            val controller = EcomSplitPreferenceController(lifecycle, priceComparison, info, 2)
            priceComparisonBehaviour = SwitchPreferenceBehaviour(appearance1, controller)
            mJavaxInjectNamedValueECOMPRICECOMPARISONPreferenceBehaviorInstance =
                priceComparisonBehaviour
          }
          optional4 = Optional(priceComparisonBehaviour)
        } else {
          optional4 = optional
        }
      } else {
        optional4 = optional
      }
      val optional5: Optional<*>
      // The reviews switch depends only on ECOM_REVIEWS, so it can appear in a category where
      // every ECOM_BROWSER option is empty. Its controller is CheaperPreferenceController index 2
      // on the reviewsLowRating holder and needs no info object.
      if (mFeaturesECOM_REVIEWS_isEnabled) {
        var reviewsBehavior = mReviewsLowRatingPreferenceBehaviorInstance
        if (reviewsBehavior == null) {
          val appearance1 = EcomSplitPreferenceAppearance(mActivity, 6)
          val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
          val reviewsLowRating =
              mYazekaAppMainApplicationComponent.cachePreferencesManager().reviewsLowRating
          val controller = CheaperPreferenceController(2, lifecycle, reviewsLowRating)
          reviewsBehavior = CheaperPreferenceBehavior(appearance1, controller)
          mReviewsLowRatingPreferenceBehaviorInstance = reviewsBehavior
        }
        optional5 = Optional(reviewsBehavior)
      } else {
        optional5 = optional
      }
      // The cheaper switch is assigned to the local optional last, after the other options have
      // captured its empty value. It is built with EcomSplitPreferenceController index 1 but
      // wrapped as a CheaperPreferenceBehavior.
      if (mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()) {
        var cheaperBehavior = mCheaperPreferenceBehaviorInstance
        if (cheaperBehavior == null) {
          val appearance1 = EcomSplitPreferenceAppearance(mActivity, 1)
          val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
          val cheaper = mYazekaAppMainApplicationComponent.cachePreferencesManager().cheaper
          val info = accessEcomPreferenceComponentLoader()
          val controller = EcomSplitPreferenceController(lifecycle, cheaper, info, 1)
          cheaperBehavior = CheaperPreferenceBehavior(appearance1, controller)
          mCheaperPreferenceBehaviorInstance = cheaperBehavior
        }
        optional = Optional(cheaperBehavior)
      }
      // The shared initializer and lifecycle come last in the category's arguments, after the
      // appearance, the split holder and the six options.
      val content = cachePreferenceFragmentInitializer()
      val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
      category = EcomPreferencesCategory(appearance, splitHolder, (optional1 as Optional<PreferenceBehavior>), (optional2 as Optional<PreferenceBehavior>), (optional3 as Optional<PreferenceBehavior>),
          (optional4 as Optional<PreferenceBehavior>), (optional5 as Optional<PreferenceBehavior>), (optional as Optional<PreferenceBehavior>), content, lifecycle
      )
      mEcomPreferencesCategoryInstance = category
    }
    return Optional(category)
  }

  /**
   * Present only when MOTION_GESTURES was on at construction. The category holds one flip-gesture
   * row, whose controller uses the activity's phone settings router with index 0, and a header
   * made from DownloadCategoryAppearance variant 3.
   */
  fun optOfGesturesPreferencesCategory(): Optional<*> {
    if (mFeaturesMOTION_GESTURES_isEnabled) {
      var category = mGesturesPreferencesCategoryInstance
      if (category == null) {
        val flipGestureAction =
            mYazekaAppMainApplicationComponent.cachePreferencesManager().flipGestureAction
        val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
        val resources = mAppSettingsActivitySubcomponent.mActivity.getResources()
        val appearance = FlipGesturePreferenceAppearance(resources, lifecycle, flipGestureAction)
        val router = mAppSettingsActivitySubcomponent.cachePhoneSettingsRouter()
        val controller = FlipGesturePreferenceController(router, 0)
        val behavior = MultilinePreferenceBehavior(appearance, controller)
        val appearance1 =
            DownloadCategoryAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(), 3)
        val content = cachePreferenceFragmentInitializer()
        category = GesturesPreferencesCategory(behavior, appearance1, content)
        mGesturesPreferencesCategoryInstance = category
      }
      return Optional(category)
    }
    return Optional.Empty
  }

  /**
   * Both debug panel rows depend on the application component's mConfigIsDebugPanelEnabled. This
   * one uses appearance variant 0 and controller index 8; the external one uses variant 3 and
   * index 9.
   */
  fun optOfJavaxInjectNamedValueHELPDEBUGPANELNEWPreferenceBehavior(): Optional<*> {
    if (mYazekaAppMainApplicationComponent.mConfigIsDebugPanelEnabled) {
      var behavior = mJavaxInjectNamedValueHELPDEBUGPANELNEWPreferenceBehaviorInstance
      if (behavior == null) {
        val appearance = InfoDebugPanelNewAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
            0
        )
        val controller = InfoHelpPreferenceController(cacheContentRouter(), 8)
        behavior = MultilinePreferenceBehavior(appearance, controller)
        mJavaxInjectNamedValueHELPDEBUGPANELNEWPreferenceBehaviorInstance = behavior
      }
      return Optional(behavior)
    }
    return Optional.Empty
  }

  fun optOfJavaxInjectNamedValueHELPEXTERNALDEBUGPANELPreferenceBehavior(): Optional<*> {
    if (mYazekaAppMainApplicationComponent.mConfigIsDebugPanelEnabled) {
      var behavior = mJavaxInjectNamedValueHELPEXTERNALDEBUGPANELPreferenceBehaviorInstance
      if (behavior == null) {
        val appearance = InfoDebugPanelNewAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
            3
        )
        val controller = InfoHelpPreferenceController(cacheContentRouter(), 9)
        behavior = MultilinePreferenceBehavior(appearance, controller)
        mJavaxInjectNamedValueHELPEXTERNALDEBUGPANELPreferenceBehaviorInstance = behavior
      }
      return Optional(behavior)
    }
    return Optional.Empty
  }

  /**
   * Has no gate, so it always returns the cached behaviour. The delegate selects
   * ManualLanguageSelectionSettingsFragment, and the controller is DarkThemePreferenceController
   * index 1 over the shared content router.
   */
  fun optOfJavaxInjectNamedValueMANUALSELECTIONLANGUAGEPreferenceBehavior(): Optional<*> {
    var behavior = mJavaxInjectNamedValueMANUALSELECTIONLANGUAGEPreferenceBehaviorInstance
    if (behavior == null) {
      val mActivity = mAppSettingsActivitySubcomponent.mActivity
      val histograms = mAppSettingsActivitySubcomponent.cacheSelectableAppearanceDelegateFactory()
      val delegate =
          SelectableAppearanceDelegate(histograms, ManualLanguageSelectionSettingsFragment::class.java)
      val appearance = ManualLanguageSelectionAppearance(mActivity, delegate)
      val router = cacheContentRouter()
      val controller = DarkThemePreferenceController(router, 1)
      behavior = MultilinePreferenceBehavior(appearance, controller)
      mJavaxInjectNamedValueMANUALSELECTIONLANGUAGEPreferenceBehaviorInstance = behavior
    }
    return Optional(behavior)
  }

  /**
   * The close-tabs-on-exit switch appears only when CLOSE_UNUSED_TABS is off. It is a
   * KeyboardPreferenceController with index 14 on the closeTabsOnExit holder.
   */
  fun optOfJavaxInjectNamedValueOTHERSCLOSETABSONEXITPreferenceBehavior(): Optional<*> {
    if (!mFeaturesCLOSE_UNUSED_TABS_isEnabled) {
      var behaviour = mJavaxInjectNamedValueOTHERSCLOSETABSONEXITPreferenceBehaviorInstance
      if (behaviour == null) {
        val appearance = InfoDebugPanelNewAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
            7
        )
        val controller = KeyboardPreferenceController(14,
            cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
            mYazekaAppMainApplicationComponent.cachePreferencesManager().closeTabsOnExit
        )
        behaviour = SwitchPreferenceBehaviour(appearance, controller)
        mJavaxInjectNamedValueOTHERSCLOSETABSONEXITPreferenceBehaviorInstance = behaviour
      }
      return Optional(behaviour)
    }
    return Optional.Empty
  }

  /**
   * Gated by mCompositeConditionsIsCacheRecentPagesEnable, captured in init. The appearance
   * receives a provider over the application component with index 4, and the controller is
   * InfoHelpPreferenceController index 12.
   */
  fun optOfJavaxInjectNamedValueOTHERSCLOSEUNUSEDTABSPreferenceBehavior(): Optional<*> {
    if (mCompositeConditionsIsCacheRecentPagesEnable) {
      var behavior = mJavaxInjectNamedValueOTHERSCLOSEUNUSEDTABSPreferenceBehaviorInstance
      if (behavior == null) {
        val appearance = CloseUnusedTabsPreferenceAppearance(
            mAppSettingsActivitySubcomponent.mActivity.getResources(),
            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                mYazekaAppMainApplicationComponent, 4, 0
            ), 0
        )
        val controller = InfoHelpPreferenceController(cacheContentRouter(), 12)
        behavior = MultilinePreferenceBehavior(appearance, controller)
        mJavaxInjectNamedValueOTHERSCLOSEUNUSEDTABSPreferenceBehaviorInstance = behavior
      }
      return Optional(behavior)
    }
    return Optional.Empty
  }

  /**
   * Present only while DOWNLOAD_MANAGER is off, which is exactly when
   * optOfDownloadPreferencesCategory returns Optional.Empty. It is built with
   * KeyboardPreferenceController index 16 on the downloadConfirm holder.
   */
  fun optOfJavaxInjectNamedValueOTHERSDOWNLOADCONFIRMPreferenceBehavior(): Optional<*> {
    if (!mYazekaAppMainApplicationComponent.mFeaturesDOWNLOAD_MANAGER_isEnabled) {
      var behaviour = mJavaxInjectNamedValueOTHERSDOWNLOADCONFIRMPreferenceBehaviorInstance
      if (behaviour == null) {
        val appearance = AutoUpdatePreferenceAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
            1
        )
        val controller = KeyboardPreferenceController(16,
            cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
            mYazekaAppMainApplicationComponent.cachePreferencesManager().downloadConfirm
        )
        behaviour = SwitchPreferenceBehaviour(appearance, controller)
        mJavaxInjectNamedValueOTHERSDOWNLOADCONFIRMPreferenceBehaviorInstance = behaviour
      }
      return Optional(behaviour)
    }
    return Optional.Empty
  }

  /**
   * The gate is always true, so this returns the cached scroll-button switch on every call. It is
   * built with KeyboardPreferenceController index 18 on the mShowScrollFab holder.
   */
  fun optOfJavaxInjectNamedValueOTHERSFABSCROLLPreferenceBehavior(): Optional<*> {
    if (mCompositeConditionsIsScrollFabEnabled) {
      var behaviour = mJavaxInjectNamedValueOTHERSFABSCROLLPreferenceBehaviorInstance
      if (behaviour == null) {
        val appearance = InfoDebugPanelNewAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
            8
        )
        val controller = KeyboardPreferenceController(18,
            cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
            mYazekaAppMainApplicationComponent.cachePreferencesManager().mShowScrollFab
        )
        behaviour = SwitchPreferenceBehaviour(appearance, controller)
        mJavaxInjectNamedValueOTHERSFABSCROLLPreferenceBehaviorInstance = behaviour
      }
      return Optional(behaviour)
    }
    return Optional.Empty
  }

  /**
   * Has no gate, so the sessionness switch is always returned. It is built with
   * CachePagesPreferenceAppearance variant 2 and KeyboardPreferenceController index 21.
   */
  fun optOfJavaxInjectNamedValueOTHERSSESSIONNESSPreferenceBehavior(): Optional<*> {
    var behaviour = mJavaxInjectNamedValueOTHERSSESSIONNESSPreferenceBehaviorInstance
    if (behaviour == null) {
      val appearance = CachePagesPreferenceAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
          2
      )
      val controller = KeyboardPreferenceController(21,
          cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
          mYazekaAppMainApplicationComponent.cachePreferencesManager().sessionness
      )
      behaviour = SwitchPreferenceBehaviour(appearance, controller)
      mJavaxInjectNamedValueOTHERSSESSIONNESSPreferenceBehaviorInstance = behaviour
    }
    return Optional(behaviour)
  }

  /**
   * Present only when TAB_SWIPER_V2 was on at construction. It is built with
   * KeyboardPreferenceController index 23 on the omnibarSwipeTabSwitch holder.
   */
  fun optOfJavaxInjectNamedValueOTHERSTABSWITCHEROMNIBARSWIPEPreferenceBehavior(): Optional<*> {
    if (mFeaturesTAB_SWIPER_V2_isEnabled) {
      var behaviour = mJavaxInjectNamedValueOTHERSTABSWITCHEROMNIBARSWIPEPreferenceBehaviorInstance
      if (behaviour == null) {
        val appearance = FeedbackAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
            12
        )
        val controller = KeyboardPreferenceController(23,
            cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
            mYazekaAppMainApplicationComponent.cachePreferencesManager().omnibarSwipeTabSwitch
        )
        behaviour = SwitchPreferenceBehaviour(appearance, controller)
        mJavaxInjectNamedValueOTHERSTABSWITCHEROMNIBARSWIPEPreferenceBehaviorInstance = behaviour
      }
      return Optional(behaviour)
    }
    return Optional.Empty
  }

  /**
   * Has no gate. The navigation monitor is read or created on the activity subcomponent with the
   * activity callback dispatcher, so it is shared at activity level. The controller is
   * KeyboardPreferenceController index 24 on swipeTabSwitch.
   */
  fun optOfJavaxInjectNamedValueOTHERSTABSWITCHERSWIPEPreferenceBehavior(): Optional<*> {
    var behaviour = mJavaxInjectNamedValueOTHERSTABSWITCHERSWIPEPreferenceBehaviorInstance
    if (behaviour == null) {
      val resources = mAppSettingsActivitySubcomponent.mActivity.getResources()
      var navigationMonitor =
          mAppSettingsActivitySubcomponent.mFullyGesturalSystemNavigationMonitorInstance
      if (navigationMonitor == null) {
        val mActivity = mAppSettingsActivitySubcomponent.mActivity
        val dispatcher = mAppSettingsActivitySubcomponent.cacheActivityCallbackDispatcher()
        navigationMonitor = FullyGesturalSystemNavigationMonitor(mActivity, dispatcher)
        mAppSettingsActivitySubcomponent.mFullyGesturalSystemNavigationMonitorInstance =
            navigationMonitor
      }
      val appearance = TabSwitcherSwipePreferenceAppearance(resources, navigationMonitor)
      val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
      val swipeTabSwitch = mYazekaAppMainApplicationComponent.cachePreferencesManager().swipeTabSwitch
      val controller = KeyboardPreferenceController(24, lifecycle, swipeTabSwitch)
      behaviour = SwitchPreferenceBehaviour(appearance, controller)
      mJavaxInjectNamedValueOTHERSTABSWITCHERSWIPEPreferenceBehaviorInstance = behaviour
    }
    return Optional(behaviour)
  }

  /**
   * Has no gate. It wraps a legacy switch preference for the fullscreen case, bound to
   * manager.pipEnabled, in a LegacySwitchPreferenceControllerBridge.
   */
  fun optOfJavaxInjectNamedValueOVERLAYONCHANGEAPPPreferenceBehavior(): Optional<*> {
    var behaviour = mJavaxInjectNamedValueOVERLAYONCHANGEAPPPreferenceBehaviorInstance
    if (behaviour == null) {
      val mActivity = mAppSettingsActivitySubcomponent.mActivity
      val dispatcher = mAppSettingsActivitySubcomponent.cacheActivityCallbackDispatcher()
      val manager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
      val appearance = AliceIconAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
          5
      )
      // The same permission checker is passed both directly and wrapped in the lambda, so both
      // callbacks act on one instance.
      val update = `OverlayWindowSettingsController$PipPermissionChecker`(mActivity, manager)
      // The title, summary and view id resources select the fullscreen variant.
      // OpenPermissionsRunnable gets 1 here and 0 in the non-fullscreen variant.
      val preference = _FileSystems.createOverlayWindowSwitchPref(mActivity, dispatcher,
          R.string.bro_oow_for_fullscreen_preference_title,
          R.string.bro_oow_for_fullscreen_preference_summary, R.id.bro_settings_preference_oow,
          manager.pipEnabled, update, `OverlayWindowSettingsController$PipFullscreenDelegate`(update),
          OpenPermissionsRunnable(mActivity, 1)
      )
      val bridge = LegacySwitchPreferenceControllerBridge(dispatcher, preference)
      // The bridge is passed as both trailing arguments, so one object fills both roles of the
      // switch behaviour.
      behaviour = SwitchPreferenceBehaviour(appearance, bridge, bridge)
      mJavaxInjectNamedValueOVERLAYONCHANGEAPPPreferenceBehaviorInstance = behaviour
    }
    return Optional(behaviour)
  }

  /**
   * Non-fullscreen counterpart, bound to manager.pipNonFullscreenEnabled. It uses
   * PermissionGrantedChecker(0) and a lambda with index 15 in place of the picture-in-picture
   * checker pair, and also passes its bridge twice.
   */
  fun optOfJavaxInjectNamedValueOVERLAYONCHANGETABPreferenceBehavior(): Optional<*> {
    var behaviour = mJavaxInjectNamedValueOVERLAYONCHANGETABPreferenceBehaviorInstance
    if (behaviour == null) {
      val mActivity = mAppSettingsActivitySubcomponent.mActivity
      val dispatcher = mAppSettingsActivitySubcomponent.cacheActivityCallbackDispatcher()
      val manager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
      val appearance = AliceIconAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
          6
      )
      val preference = _FileSystems.createOverlayWindowSwitchPref(mActivity, dispatcher,
          R.string.bro_oow_for_non_fullscreen_preference_title,
          R.string.bro_oow_for_non_fullscreen_preference_summary,
          R.id.bro_settings_preference_oow_non_fullscreen, manager.pipNonFullscreenEnabled,
          PermissionGrantedChecker(mActivity, 0),
          `RTMLibRTReporter$$ExternalSyntheticLambda0`(15),
          OpenPermissionsRunnable(mActivity, 0)
      )
      val bridge = LegacySwitchPreferenceControllerBridge(dispatcher, preference)
      behaviour = SwitchPreferenceBehaviour(appearance, bridge, bridge)
      mJavaxInjectNamedValueOVERLAYONCHANGETABPreferenceBehaviorInstance = behaviour
    }
    return Optional(behaviour)
  }

  /**
   * Gated by the application component's personal-data-manager condition. When present, it opens
   * PersonalDataManagerFragment through InfoHelpPreferenceController index 13.
   */
  fun optOfJavaxInjectNamedValuePERSONALDATAPreferenceBehavior(): Optional<*> {
    if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
      var behavior = mJavaxInjectNamedValuePERSONALDATAPreferenceBehaviorInstance
      if (behavior == null) {
        val resources = mAppSettingsActivitySubcomponent.mActivity.getResources()
        val histograms = mAppSettingsActivitySubcomponent.cacheSelectableAppearanceDelegateFactory()
        val delegate =
            SelectableAppearanceDelegate(histograms, PersonalDataManagerFragment::class.java)
        val appearance = PersonalDataPreferenceAppearance(resources, delegate, 0)
        val router = cacheContentRouter()
        val controller = InfoHelpPreferenceController(router, 13)
        behavior = MultilinePreferenceBehavior(appearance, controller)
        mJavaxInjectNamedValuePERSONALDATAPreferenceBehaviorInstance = behavior
      }
      return Optional(behavior)
    }
    return Optional.Empty
  }

  /**
   * Gated by the application component's profile-login condition. The appearance combines the
   * corporate policies helper, the UI state provider, a delegate selecting SyncSettingsFragment,
   * the lifecycle and a new ObservableDelegate that is created only for this appearance.
   */
  fun optOfJavaxInjectNamedValuePROFILELOGINPreferenceBehavior(): Optional<*> {
    if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
      var behavior = mJavaxInjectNamedValuePROFILELOGINPreferenceBehaviorInstance
      if (behavior == null) {
        val resources = mAppSettingsActivitySubcomponent.mActivity.getResources()
        val mutable = mAppSettingsActivitySubcomponent.cacheCorporatePoliciesApiFacadeHelper()
        val impl = mYazekaAppMainApplicationComponent.cacheProfileLoginUiStateProviderImpl()
        val histograms = mAppSettingsActivitySubcomponent.cacheSelectableAppearanceDelegateFactory()
        val delegate = SelectableAppearanceDelegate(histograms, SyncSettingsFragment::class.java)
        val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
        val delegate1 = ObservableDelegate()
        val appearance = ProfileLoginPreferenceAppearance(resources, mutable, impl, delegate,
            lifecycle, delegate1
        )
        val router = cacheContentRouter()
        val controller = InfoHelpPreferenceController(router, 2)
        // The behaviour also receives the UI state provider, requested from the application
        // component a second time.
        val impl1 = mYazekaAppMainApplicationComponent.cacheProfileLoginUiStateProviderImpl()
        behavior = ProfileLoginPreferenceBehavior(appearance, controller, impl1)
        mJavaxInjectNamedValuePROFILELOGINPreferenceBehaviorInstance = behavior
      }
      return Optional(behavior)
    }
    return Optional.Empty
  }

  /**
   * Requires SMART_CAMERA_SCREENSHOT from this component and SMART_CAMERA from the application
   * component, and then applies the API level rule.
   */
  fun optOfJavaxInjectNamedValueSCREENSHOTSHAREPreferenceBehavior(): Optional<*> {
    if (mFeaturesSMART_CAMERA_SCREENSHOT_isEnabled) {
      if (mYazekaAppMainApplicationComponent.mFeaturesSMART_CAMERA_isEnabled) {
        // Worked cases: on API 35 the 34-check is true and the switch is returned; on API 33 the
        // 34-check is false and the 33-check true, giving Optional.Empty; on API 32 both are false
        // and the switch is returned.
        if (mCompositeConditionsAtLeastU == DEFAULT_SELECTOR_VALUE) {
          mCompositeConditionsAtLeastU = if (Build.VERSION.SDK_INT >= 34) {
            ASSERT_TRUE_SELECTOR_VALUE
          } else {
            ASSERT_FALSE_SELECTOR_VALUE
          }
        }
        // Hidden on API 33 exactly: shown below 33 and from 34 on.
        if (mCompositeConditionsAtLeastU != ASSERT_TRUE_SELECTOR_VALUE) {
          if (mCompositeConditionsAtLeastT == DEFAULT_SELECTOR_VALUE) {
            mCompositeConditionsAtLeastT = if (Build.VERSION.SDK_INT >= 33) {
              ASSERT_TRUE_SELECTOR_VALUE
            } else {
              ASSERT_FALSE_SELECTOR_VALUE
            }
          }
          if (mCompositeConditionsAtLeastT == ASSERT_TRUE_SELECTOR_VALUE) {
            return Optional.Empty
          }
        }
        // Built with FeedbackAppearance variant 11 and KeyboardPreferenceController index 20 on
        // the screenshotShareEnabled holder.
        var behaviour = mJavaxInjectNamedValueSCREENSHOTSHAREPreferenceBehaviorInstance
        if (behaviour == null) {
          val appearance = FeedbackAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
              11
          )
          val controller = KeyboardPreferenceController(20,
              cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
              mYazekaAppMainApplicationComponent.cachePreferencesManager().screenshotShareEnabled
          )
          behaviour = SwitchPreferenceBehaviour(appearance, controller)
          mJavaxInjectNamedValueSCREENSHOTSHAREPreferenceBehaviorInstance = behaviour
        }
        return Optional(behaviour)
      }
    }
    return Optional.Empty
  }

  /**
   * Present only when SLOW_VIDEO_DETERMINER was on at construction, built on the
   * slowVideoNotificationEnabled holder.
   */
  fun optOfJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehavior(): Optional<*> {
    if (mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
      var behaviour = mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance
      if (behaviour == null) {
        val appearance = InfoDebugPanelNewAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
            12
        )
        val controller = KeyboardPreferenceController(26,
            cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
            mYazekaAppMainApplicationComponent.cachePreferencesManager().slowVideoNotificationEnabled
        )
        behaviour = SwitchPreferenceBehaviour(appearance, controller)
        mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance = behaviour
      }
      return Optional(behaviour)
    }
    return Optional.Empty
  }

  /**
   * Present only when NEURO_QUESTION_IN_VIDEO_PANEL was on at construction, built with
   * AliceIconAppearance variant 7 and KeyboardPreferenceController index 27.
   */
  fun optOfJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehavior(): Optional<*> {
    if (mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled) {
      var behaviour = mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance
      if (behaviour == null) {
        val appearance = AliceIconAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
            7
        )
        val controller = KeyboardPreferenceController(27,
            cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
            mYazekaAppMainApplicationComponent.cachePreferencesManager().videoNeuroQuestionEnabled
        )
        behaviour = SwitchPreferenceBehaviour(appearance, controller)
        mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance = behaviour
      }
      return Optional(behaviour)
    }
    return Optional.Empty
  }

  /**
   * Gated by the application component's VIDEO_SUMMARIZATION flag. It uses
   * SavePasswordsPreferenceController index 2 on the videoSummarizationEnabled holder.
   */
  fun optOfJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehavior(): Optional<*> {
    if (mYazekaAppMainApplicationComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled) {
      var behaviour = mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance
      if (behaviour == null) {
        val appearance = SavePasswordsPreferenceAppearance(mAppSettingsActivitySubcomponent.mActivity.getResources(),
            1
        )
        val controller = SavePasswordsPreferenceController(2,
            cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
            mYazekaAppMainApplicationComponent.cachePreferencesManager().videoSummarizationEnabled
        )
        behaviour = SwitchPreferenceBehaviour(appearance, controller)
        mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance = behaviour
      }
      return Optional(behaviour)
    }
    return Optional.Empty
  }

  /**
   * Needs both the activity's tab-group sync UI condition and its cloudiness switch condition.
   * Because of && short-circuiting, the second one, a method call, is evaluated only when the
   * first holds.
   */
  fun optOfTabGroupsPreferencesCategory(): Optional<*> {
    val tabGroupSyncUiEnabled =
        mAppSettingsActivitySubcomponent.mCompositeConditionsIsTabGroupSyncUiEnabled
    val mActivity = mAppSettingsActivitySubcomponent.mActivity
    if (tabGroupSyncUiEnabled &&
        mAppSettingsActivitySubcomponent.compositeConditionsIsTabGroupsCloudinessSwitchUiEnabled()
    ) {
      var category = mTabGroupsPreferencesCategoryInstance
      if (category == null) {
        val resources = mActivity.getResources()
        val impl = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
            mYazekaAppMainApplicationComponent, 10, 0
        )
        // The appearance gets a provider over the application component with index 10. The switch
        // controller is CheaperPreferenceController index 3 on the tabGroupNewCloudyByDefault
        // holder.
        val appearance = TabGroupNewCloudyPreferenceAppearance(resources, impl, 0)
        val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
        val tabGroupNewCloudyByDefault =
            mYazekaAppMainApplicationComponent.cachePreferencesManager().tabGroupNewCloudyByDefault
        val controller = CheaperPreferenceController(3, lifecycle, tabGroupNewCloudyByDefault)
        val behaviour = SwitchPreferenceBehaviour(appearance, controller)
        val appearance1 = DownloadCategoryAppearance(mActivity.getResources(), 6)
        val content = cachePreferenceFragmentInitializer()
        category = TabGroupsPreferencesCategory(content, behaviour, appearance1)
        mTabGroupsPreferencesCategoryInstance = category
      }
      return Optional(category)
    }
    return Optional.Empty
  }

  /**
   * Present only when mConfigIsYazekaApp is false. The category always contains the offer-page
   * switch, and may also hold page auto-translation, word translation, image auto-translation,
   * video translation and subtitles options. As in the other category builders, the local optional
   * is the shared empty value and becomes the subtitles behaviour only at the end.
   */
  fun optOfTranslatorPreferencesCategory(): Optional<*> {
    var optional: Optional<*> = Optional.Empty
    if (!mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
      var category = mTranslatorPreferencesCategoryInstance
      if (category == null) {
        val content = cachePreferenceFragmentInitializer()
        val mActivity = mAppSettingsActivitySubcomponent.mActivity
        val appearance = SearchCategoryAppearance(mActivity, 1)
        val offerPageTranslation =
            mYazekaAppMainApplicationComponent.cachePreferencesManager().offerPageTranslation
        val holder = cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean()
        // TRANSLATE_OMNIBOX_REDESIGN is resolved lazily. When it is on, both the page
        // auto-translation and the image auto-translation options are left empty.
        if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == DEFAULT_SELECTOR_VALUE) {
          mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled =
              if (Features.TRANSLATE_OMNIBOX_REDESIGN.isEnabled()) {
                ASSERT_TRUE_SELECTOR_VALUE
              } else {
                ASSERT_FALSE_SELECTOR_VALUE
              }
        }
        val optional1: Optional<*>
        if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == ASSERT_TRUE_SELECTOR_VALUE) {
          optional1 = optional
        } else {
          var autoTranslationBehaviour =
              mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance
          if (autoTranslationBehaviour == null) {
            val resources = mActivity.getResources()
            val holder1 =
                cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean()
            // The appearance is built on the offer-page holder with variant 1, while the
            // controller is built on enableAutotranslation with index 1.
            val appearance1 = TabGroupNewCloudyPreferenceAppearance(resources, holder1, 1)
            val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val enableAutotranslation =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().enableAutotranslation
            val reporter = mYazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter()
            val controller = OfferPageTranslationPreferenceController(lifecycle,
                enableAutotranslation, reporter, 1
            )
            autoTranslationBehaviour = SwitchPreferenceBehaviour(appearance1, controller)
            mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance =
                autoTranslationBehaviour
          }
          optional1 = Optional(autoTranslationBehaviour)
        }
        // The offer-page translation switch is always built, and it is not cached on its own; it
        // exists once per cached category.
        val resources = mActivity.getResources()
        val appearance1 = CachePagesPreferenceAppearance(resources, 3)
        val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
        val holder1 = cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean()
        val reporter = mYazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter()
        val controller = OfferPageTranslationPreferenceController(lifecycle, holder1, reporter, 0)
        val behaviour = SwitchPreferenceBehaviour(appearance1, controller)
        val optional2: Optional<*>
        // The word translation switch depends only on WORD_TRANSLATION and uses
        // CheaperPreferenceController index 5 on mWordTranslationEnabled.
        if (mFeaturesWORD_TRANSLATION_isEnabled) {
          var wordTranslationBehaviour =
              mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance
          if (wordTranslationBehaviour == null) {
            val appearance2 = CachePagesPreferenceAppearance(mActivity.getResources(), 4)
            val lifecycle1 = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val wordTranslationEnabled =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().mWordTranslationEnabled
            val controller1 = CheaperPreferenceController(5, lifecycle1, wordTranslationEnabled)
            wordTranslationBehaviour = SwitchPreferenceBehaviour(appearance2, controller1)
            mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance =
                wordTranslationBehaviour
          }
          optional2 = Optional(wordTranslationBehaviour)
        } else {
          optional2 = optional
        }
        // When the redesign flag is on, it was already resolved above, so this check finds a
        // stored value and does not read Features again.
        if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == DEFAULT_SELECTOR_VALUE) {
          mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled =
              if (Features.TRANSLATE_OMNIBOX_REDESIGN.isEnabled()) {
                ASSERT_TRUE_SELECTOR_VALUE
              } else {
                ASSERT_FALSE_SELECTOR_VALUE
              }
        }
        val optional3: Optional<*>
        // Image auto-translation needs the redesign off and IMAGE_TRANSLATOR on. For example,
        // redesign off with the image translator on gives the switch; redesign on gives empty
        // without reading the image translator flag at all.
        if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled != ASSERT_TRUE_SELECTOR_VALUE) {
          if (mFeaturesIMAGE_TRANSLATOR_isEnabled == DEFAULT_SELECTOR_VALUE) {
            mFeaturesIMAGE_TRANSLATOR_isEnabled = if (Features.IMAGE_TRANSLATOR.isEnabled()) {
              ASSERT_TRUE_SELECTOR_VALUE
            } else {
              ASSERT_FALSE_SELECTOR_VALUE
            }
          }
          if (mFeaturesIMAGE_TRANSLATOR_isEnabled == ASSERT_TRUE_SELECTOR_VALUE) {
            var imagesBehaviour =
                mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance
            if (imagesBehaviour == null) {
              val resources1 = mActivity.getResources()
              val holder2 =
                  cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean()
              val appearance2 = TabGroupNewCloudyPreferenceAppearance(resources1, holder2, 2)
              val lifecycle1 = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
              val enableImagesAutotranslation =
                  mYazekaAppMainApplicationComponent.cachePreferencesManager().enableImagesAutotranslation
              val reporter1 = mYazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter()
              val controller1 = OfferPageTranslationPreferenceController(lifecycle1,
                  enableImagesAutotranslation, reporter1, 2
              )
              imagesBehaviour = SwitchPreferenceBehaviour(appearance2, controller1)
              mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance =
                  imagesBehaviour
            }
            optional3 = Optional(imagesBehaviour)
          } else {
            optional3 = optional
          }
        } else {
          optional3 = optional
        }
        val optional4: Optional<*>
        // Video translation is gated by the application component's flag. Its
        // AutoUpdatePreferenceController gets both the video translation holder and
        // videoSubtitlesEnabled, with index 2.
        if (mYazekaAppMainApplicationComponent.mFeaturesVIDEO_TRANSLATION_isEnabled) {
          var videoBehaviour = mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance
          if (videoBehaviour == null) {
            val appearance2 = VideoTranslatePreferenceAppearance(mActivity.getResources())
            val lifecycle1 = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val holder2 =
                cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean()
            val videoSubtitlesEnabled =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().videoSubtitlesEnabled
            val controller1 = AutoUpdatePreferenceController(lifecycle1, holder2,
                videoSubtitlesEnabled, 2
            )
            videoBehaviour = SwitchPreferenceBehaviour(appearance2, controller1)
            mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance = videoBehaviour
          }
          optional4 = Optional(videoBehaviour)
        } else {
          optional4 = optional
        }
        // The subtitles switch is assigned to the local optional last, after the other options
        // have captured its empty value. Its appearance reads the video translation holder, and
        // its controller is CheaperPreferenceController index 4.
        if (mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled) {
          var subtitlesBehaviour =
              mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance
          if (subtitlesBehaviour == null) {
            val resources1 = mActivity.getResources()
            val holder2 =
                cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean()
            val appearance2 =
                ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance(resources1, holder2)
            val lifecycle1 = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            val showSubtitlesOnNonTranslatableVideo =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().showSubtitlesOnNonTranslatableVideo
            val controller1 = CheaperPreferenceController(4, lifecycle1,
                showSubtitlesOnNonTranslatableVideo
            )
            subtitlesBehaviour = SwitchPreferenceBehaviour(appearance2, controller1)
            mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance =
                subtitlesBehaviour
          }
          optional = Optional(subtitlesBehaviour)
        }
        val lifecycle1 = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
        category = TranslatorPreferencesCategory(content, appearance, offerPageTranslation, holder,
            (optional1 as Optional<PreferenceBehavior>), behaviour, (optional2 as Optional<PreferenceBehavior>), (optional3 as Optional<PreferenceBehavior>), (optional4 as Optional<PreferenceBehavior>), (optional as Optional<PreferenceBehavior>), lifecycle1
        )
        mTranslatorPreferencesCategoryInstance = category
      }
      return Optional(category)
    }
    // Reached only when mConfigIsYazekaApp is true, where the local optional is still
    // Optional.Empty.
    return optional
  }

  /**
   * Builds, once, the lifecycle callbacks that carry a PreferencesTextSearchFacade. The facade
   * combines the activity's search controller, a SimpleActor over the fragment with the cached
   * category list, a ChainFetchSettings and an ImageLoader.Builder, plus the back navigation
   * controller, the fragment manager and the lifecycle. Calling this runs
   * cacheListPreferencesCategory if nothing has yet.
   */
  override fun settingsLifecycleCallbacks(): SettingsFragmentLifecycleCallbacks {
    var callbacks = mBroSearchableSettingsFragmentLifecycleCallbacksInstance
    if (callbacks == null) {
      var facade = mPreferencesTextSearchFacadeInstance
      if (facade == null) {
        val mActivity = mAppSettingsActivitySubcomponent.mActivity
        // The search controller is read or created on the activity subcomponent, so it is shared
        // at activity level.
        var searchController = mAppSettingsActivitySubcomponent.mSearchControllerInstance
        if (searchController == null) {
          searchController = N21SearchController(mActivity)
          mAppSettingsActivitySubcomponent.mSearchControllerInstance = searchController
        }
        val list = cacheListPreferencesCategory()
        val mActivity1 = mAppSettingsActivitySubcomponent.mActivity
        val lambda = `RTMLibRTReporter$$ExternalSyntheticLambda0`(5)
        val fetchSettings = ChainFetchSettings(mActivity1, lambda)
        val impl = mAppSettingsActivitySubcomponent.cacheActivityHandlerImpl()
        val builder = ImageLoader.Builder(mFragment, impl)
        val actor = SimpleActor(mFragment, list, fetchSettings, builder)
        val state = mAppSettingsActivitySubcomponent.cacheSettingsBackNavigationControllerImpl()
        val manager = mAppSettingsActivitySubcomponent.cacheFragmentManager()
        val lifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
        facade = PreferencesTextSearchFacade(mActivity, mFragment, searchController, actor, state,
            manager, lifecycle
        )
        // The facade is cached in its own field before the callbacks are built around it, so the
        // callbacks and any later reader of that field refer to the same facade.
        mPreferencesTextSearchFacadeInstance = facade
      }
      val optional = Optional(facade)
      // The facade is always present in this Optional, and the 1 is passed through to
      // SettingsFragmentLifecycleCallbacksImpl unchanged.
      callbacks = SettingsFragmentLifecycleCallbacksImpl(optional, 1)
      mBroSearchableSettingsFragmentLifecycleCallbacksInstance = callbacks
    }
    return callbacks
  }

  /**
   * The selector constants are private, so the encoding is visible only inside this class. The
   * activity subcomponent's DIV_WELCOME Byte field is written with these same numbers.
   */
  companion object {
    // Lazily evaluated flags: 0 = not evaluated yet, 1 = enabled, 2 = disabled.
    private const val ASSERT_FALSE_SELECTOR_VALUE: Byte = 2

    private const val ASSERT_TRUE_SELECTOR_VALUE: Byte = 1

    private const val DEFAULT_SELECTOR_VALUE: Byte = 0
  }
}
