package com.yandex.browser

import androidx.lifecycle.Lifecycle
import com.yandex.alice.model.DivContent
import com.yandex.alice.storage.DialogCache
import com.yandex.app.lib.preferences.MainSettingsListFragment
import com.yandex.app.lib.preferences.behavior.ListPreferenceBehavior
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.RemoteSwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.init.AccessibilityPreferencesCategory
import com.yandex.app.lib.preferences.init.DownloadPreferencesCategory
import com.yandex.app.lib.preferences.init.TranslatorPreferencesCategory
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController
import com.yandex.browser.preferences.search.PreferencesTextSearchFacade
import com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy
import com.yandex.browser.root.CommonInitPreferences

import java.util.ArrayList
import ru.yandex.searchplugin.modernsettings.SettingsFragmentLifecycleCallbacksImpl
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceLanguageAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceLanguageReceiver
import ru.yandex.searchplugin.modernsettings.behaviors.common.ContentFiltrationPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.notifications.NotificationsPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.other.ProfileLoginLogoutPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.video.VideoPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.voicesearch.VoiceSearchPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.widget.SearchWidgetPreferencesCategory
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl

// Settings fragment component: holds the injected preference behaviors, categories
// and feature flags, with the components and fragment it was built from.
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl`(
  @JvmField val mFeaturesVOICE_SEARCH_2024_isVoiceSearchSettingsEnabled: Boolean,
  @JvmField val mFeaturesIMAGE_CAPTIONING_isEnabled: Boolean,
  @JvmField val mFeaturesEASY_READ_TRANSLATION_isEnabled: Boolean,
  @JvmField val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean,
  @JvmField val mFeaturesFONT_SIZE_SETTINGS_isEnabled: Boolean,
  @JvmField val mFeaturesTAB_MANAGER_DISPLAY_SETTINGS_FEATURE_isEnabled: Boolean,
  @JvmField val mFeaturesSCHEDULE_CACHE_CLEAR_isEnabled: Boolean,
  @JvmField val mFeaturesHISTORY_SEARCH_isEnabled: Boolean,
  @JvmField val mFeaturesSEARCHAPP_ALICE_HISTORY_SUGGEST_isHistorySettingEnabled: Boolean,
  @JvmField val mFeaturesSLICES_SETTINGS_isEnabled: Boolean,
  @JvmField val mFeaturesWEBSITE_REVIEWS_isEnabled: Boolean,
  @JvmField val mFeaturesCLOSE_UNUSED_TABS_isEnabled: Boolean,
  @JvmField val mCompositeConditionsIsDarkThemeSettingsEnabled: Boolean,
  @JvmField val mFeaturesSTART_APP_FEATURE_getShowStartUrlSetting: Boolean,
  @JvmField val mCompositeConditionsIsScrollFabEnabled: Boolean,
  @JvmField val mGridTabManagerFeatureHelperIsGridTabManagerEnabled: Boolean,
  @JvmField val mCompositeConditionsIsWelcomeAdScreenEnabled: Boolean,
  @JvmField val mFeaturesSMART_CAMERA_SCREENSHOT_isEnabled: Boolean,
  @JvmField val mFeaturesCONTEXT_SEARCH_SERP_isEnabled: Boolean,
  @JvmField val mFeaturesVOICE_SEARCH_2024_isEnabled: Boolean,
  @JvmField val mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable: Boolean,
  @JvmField val mFeaturesWEBSITE_NOTIFICATIONS_START_PP_isEnabled: Boolean,
  @JvmField val mFeaturesDONT_SEND_STATISTICS_PREFERENCE_isEnabled: Boolean,
  @JvmField val mFeaturesSSDK_ADS_IN_ZERO_SUGGEST_isAdsSwitchOffEnabled: Boolean,
  @JvmField val mFeaturesWORD_TRANSLATION_isEnabled: Boolean,
  @JvmField val mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled: Boolean,
  @JvmField val mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled: Boolean,
  @JvmField val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean,
  @JvmField val mFeaturesIMAGE_CAPTIONING_isContextDescriptionEnabled: Boolean,
  @JvmField val mFeaturesIMAGE_CAPTIONING_isTalkBackSupportEnabled: Boolean,
  @JvmField val mSettingsActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`,
  @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
  @JvmField val mFragment: MainSettingsListFragment,
  @JvmField val mDownloadPreferenceBehaviorsModule: CommonInitPreferences
) {
  // Every nullable field in this class starts as null, and nothing in the class itself assigns it.
  // Each one is a public mutable field under @JvmField, with no getter or setter, so any Kotlin or
  // Java caller can read or overwrite it directly. Code reading one of them must expect null until
  // some caller has stored a value.
  @JvmField var mSettingsFragmentLifecycleCallbacksImplInstance:
      SettingsFragmentLifecycleCallbacksImpl? = null

  // This Lifecycle slot is nullable like the rest, so code reading it must cope with the case
  // where no lifecycle has been stored yet.
  @JvmField var mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance: Lifecycle? = null

  // Three MultilinePreferenceBehavior slots sit together here but are independent fields of the
  // same type. Storing a behavior in one leaves the other two null.
  @JvmField var mJavaxInjectNamedValueCOMMONIMPORTGOOGLEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueCOMMONFONTSIZEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueCOMMONTABMANAGERDISPLAYPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  // Each SwitchPreferenceBehaviour slot below is a separate field. Two slots of this type never
  // share a value unless a caller assigns the same object to both.
  @JvmField var mJavaxInjectNamedValueCONTEXTSEARCHPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField
      var mJavaxInjectNamedValueEasyReadAutoTranslationEnabledPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  // The PreferenceHolder slots are declared without a type argument, so this class records nothing
  // about the kind of value they hold.
  @JvmField var
      mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance: PreferenceHolder? = null

  @JvmField
      var mJavaxInjectNamedValueEasyReadEnabledPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField
      var mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance:
      PreferenceHolder? = null

  @JvmField
      var mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance:
      PreferenceHolder? = null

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

  // This is the only RemoteSwitchPreferenceBehaviour slot in the class. A value of that type can
  // go nowhere else here.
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

  @JvmField var mJavaxInjectNamedValueLOGINLOGOUTPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPLOGGEDINPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPLOGGEDOUTPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValuePROFILELOGINPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueSTARTURLPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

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

  @JvmField var
      mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField
      var mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPCOUNTRYPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueADSINZEROSUGGESTPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPRECOVERTABSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSEARCHAPPMANUALSELECTIONLANGUAGEPreferenceBehaviorInstance:
      MultilinePreferenceBehavior? = null

  @JvmField var mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSITESEXTERNALAPPLINKSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueSITESINTERCEPTLINKSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueAUTOGROUPTABSPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueIMAGECAPTIONINGCONTEXTMENUENABLEDPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueIMAGECAPTIONINGTALKBACKENABLEDPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField var mJavaxInjectNamedValueAUTOUPDATEPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  // This is the only ListPreferenceBehavior slot in the class.
  @JvmField var mJavaxInjectNamedValueSEARCHAPPVOICELANGUAGESPreferenceBehaviorInstance:
      ListPreferenceBehavior? = null

  // This Byte slot and the one after it start at 0 and are mutable, unlike the Boolean conditions
  // passed to the constructor, which are fixed once the object is built. A Byte has 256 possible
  // values, so code that reads it must not assume it only ever holds 0 or 1.
  @JvmField var
      mCompositeConditionsAtLeastU: Byte = 0

  @JvmField var
      mCompositeConditionsAtLeastT: Byte = 0

  // The star projection means readers get elements only as Any?, and no typed element can be added
  // through this reference. The list also starts as null, so code must check for null before it
  // reads the list's size or items.
  @JvmField var mListPreferencesCategoryInstance: ArrayList<*>? = null

  // The type of this slot is BaseUrlsManagerImpl as declared. Anything stored here must be that
  // type, whatever the field name suggests.
  @JvmField var mAliceLanguageControllerInstance: BaseUrlsManagerImpl? = null

  @JvmField var mAliceLanguageReceiverInstance: AliceLanguageReceiver? = null

  @JvmField var mAliceLanguageAppearanceInstance: AliceLanguageAppearance? = null

  // The type of this slot is DialogCache as declared, and that type is what assignments must
  // satisfy.
  @JvmField var mAppSettingsFragmentControllerInstance: DialogCache? = null

  @JvmField var mSyncRemindersSettingStrategyInstance: SyncRemindersSettingStrategy? = null

  @JvmField var mPreferencesTextSearchFacadeInstance: PreferencesTextSearchFacade? = null

  @JvmField var mNotificationsPreferencesCategoryInstance: NotificationsPreferencesCategory? = null

  @JvmField var mVoiceSearchPreferencesCategoryInstance: VoiceSearchPreferencesCategory? = null

  // This slot and the spotter slot further down both have type SearchEnginePreferenceController,
  // but they are separate fields. Setting one leaves the other unchanged.
  @JvmField var mProfileLoginLogoutPreferenceControllerInstance: SearchEnginePreferenceController? = null

  @JvmField var mSearchWidgetPreferencesCategoryInstance: SearchWidgetPreferencesCategory? = null

  @JvmField var mDownloadPreferencesCategoryInstance: DownloadPreferencesCategory? = null

  @JvmField var mVideoPreferencesCategoryInstance: VideoPreferencesCategory? = null

  @JvmField var mTranslatorPreferencesCategoryInstance: TranslatorPreferencesCategory? = null

  @JvmField var mAccessibilityPreferencesCategoryInstance: AccessibilityPreferencesCategory? = null

  @JvmField var mContentFiltrationPreferenceAppearanceInstance:
      ContentFiltrationPreferenceAppearance? = null

  @JvmField var mProfileLoginLogoutPreferenceAppearanceInstance:
      ProfileLoginLogoutPreferenceAppearance? = null

  // The type of this slot is PaymentKitFactory as declared, and that type is what assignments must
  // satisfy.
  @JvmField var mEasyReadPreferenceReporterInstance: PaymentKitFactory? = null

  // This slot is separate from the profile login/logout controller slot above, even though both
  // have the same type.
  @JvmField var mSpotterActivationControllerInstance: SearchEnginePreferenceController? = null

  // The type of this slot is DivContent as declared, and that type is what assignments must
  // satisfy.
  @JvmField var mPreferenceFragmentInitializerInstance: DivContent? = null

  // The feature values from here to the end of the class are mutable Bytes that start at 0. The
  // feature flags passed to the constructor are read-only Booleans instead. Any code that tests
  // these fields must decide how to read each of the 256 possible values, not just 0 and nonzero.
  @JvmField var mFeaturesTAB_FOLDERS_isEnabled: Byte = 0

  @JvmField var mFeaturesIMAGE_TRANSLATOR_isEnabled: Byte = 0

  @JvmField var mFeaturesWELCOME_AD_SCREEN_isSwitchOffEnabled: Byte = 0

  @JvmField var mFeaturesMIST_UPDATER_isSchedulingEnabled: Byte = 0

  @JvmField var mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled: Byte = 0

  @JvmField var mFeaturesHISTORY_OF_SEARCHES_navInSuggest: Byte = 0

  // Two flags share the SEARCHAPP_PROFILE_LOGIN prefix but are stored separately below. Each one
  // starts at 0 on its own and is never derived from the other or from this field.
  @JvmField var mFeaturesSTART_APP_FEATURE_getLoginLogoutPreferenceEnabled: Byte = 0

  @JvmField var
      mFeaturesSEARCHAPP_PROFILE_LOGIN_isClearDataButtonEnabled: Byte = 0

  @JvmField var
      mFeaturesSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled: Byte = 0
}
