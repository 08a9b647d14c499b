package com.yandex.browser

import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.yandex.alice.model.DivContent
import com.yandex.app.lib.preferences.MainSettingsListFragment
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.init.AccessibilityPreferencesCategory
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.SectionsFeature
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.preferences.behavior.accessibility.EasyReadPreferenceController
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.modernsettings.SettingsActivity
import ru.yandex.searchplugin.modernsettings.behaviors.other.FeedbackAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.widget.internal.WidgetsSettingsAppearance
import ru.yandex.searchplugin.modernsettings.router.SearchAppSettingsRouter
import ru.yandex.video.first_frame.ThumbHash.Channel
import melvirix.parser.exception.ParserState

// Lazily created preferences, controllers and behaviours of the main settings fragment.
public class MainSettingsFragmentComponentImpl(
  @JvmField public val mFragment: MainSettingsListFragment,
  @JvmField public val mSettingsActivityComponent: `Yatagan$YazekaAppMainApplicationComponent`.SettingsActivityComponentImpl,
  @JvmField public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
  @JvmField public val mFeaturesIMAGE_CAPTIONING_isEnabled: Boolean,
  @JvmField public val mFeaturesEASY_READ_TRANSLATION_isEnabled: Boolean,
  @JvmField public val mFeaturesIMAGE_CAPTIONING_isContextDescriptionEnabled: Boolean,
  @JvmField public val mFeaturesIMAGE_CAPTIONING_isTalkBackSupportEnabled: Boolean,
) {
  /**
   * In these fields, null means not created yet. Each field is filled on first use and then reused
   * for the life of this component.
   */
  @JvmField public var mJavaxInjectNamedValueEasyReadAutoTranslationEnabledPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField public var mJavaxInjectNamedValueEasyReadEnabledPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField public var mAccessibilityPreferencesCategoryInstance: AccessibilityPreferencesCategory? = null

  @JvmField public var mJavaxInjectNamedValueIMAGECAPTIONINGCONTEXTMENUENABLEDPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  // 0 = not computed yet, 1 = enabled, 2 = disabled
  @JvmField public var mFeaturesSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled: Byte = 0

  @JvmField public var mJavaxInjectNamedValueIMAGECAPTIONINGTALKBACKENABLEDPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField public var mPreferenceFragmentInitializerInstance: DivContent? = null

  @JvmField public var mEasyReadPreferenceReporterInstance: PaymentKitFactory? = null

  @JvmField public var mSpotterActivationControllerInstance: SearchEnginePreferenceController? = null

  /**
   * One DivContent per component. Every caller, including the accessibility category, gets the
   * same instance.
   */
  public fun cachePreferenceFragmentInitializer(): DivContent {
    var local = mPreferenceFragmentInitializerInstance
    if (local === null) {
      local = DivContent(mFragment, 16)
      mPreferenceFragmentInitializerInstance = local
    }
    return local
  }

  public fun cacheSpotterActivationController(): SearchEnginePreferenceController {
    var local = mSpotterActivationControllerInstance
    if (local === null) {
      val activity: SettingsActivity = mSettingsActivityComponent.mActivity
      val router: SearchAppSettingsRouter = mSettingsActivityComponent.cacheSearchAppSettingsRouter()
      var permissionResolver = mSettingsActivityComponent.mPermissionResolverInstance
      // The permission resolver and its delegate provider are cached on the activity component,
      // not here. Other users of that component share the same instances. The provider must exist
      // before the resolver, because the resolver is built from its delegate.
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

  public fun featuresSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled(): Boolean {
    // This is a three-state cache: 0 means the config has not been read yet, 1 means enabled and 2
    // means disabled. The config is read at most once, so later config changes are not seen by
    // this component. A missing param counts as disabled.
    if (mFeaturesSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled == 0.toByte()) {
      val feature: SectionsFeature = Features.SEARCHAPP_PROFILE_LOGIN
      val local: Boolean = ConfigCore.getParam_gJ3kvFI(feature,
          "enable_preference_item", false)
      mFeaturesSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled = if (local) 1.toByte() else 2.toByte()
    }
    return mFeaturesSEARCHAPP_PROFILE_LOGIN_isPreferencesItemEnabled == 1.toByte()
  }

  public fun optOfAccessibilityPreferencesCategory(): Optional {
    val optionalEmpty = Optional.Empty
    // The category exists only when image captioning or easy-read translation is on. Otherwise
    // Empty is returned and nothing is cached, so every call checks the flags again. The flags are
    // constructor vals, so the answer never changes for this component.
    if (!(mFeaturesIMAGE_CAPTIONING_isEnabled || mFeaturesEASY_READ_TRANSLATION_isEnabled)) {
      return optionalEmpty
    }
    var local = mAccessibilityPreferencesCategoryInstance
    if (local === null) {
      val deferredDescriptionServiceInfoProvider = DefaultTrackNameProvider(mSettingsActivityComponent.mActivity)
      val fRAGMENTLIFECYCLELifecycle = cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
      val preferenceFragmentInitializer = cachePreferenceFragmentInitializer()

      // When the flag is off, Empty is passed and the cached behaviour field stays null.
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

      // The TalkBack switch is shown if TalkBack support is enabled. It is also shown if both
      // voiceable images and the Alice reader are enabled on the application component.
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
          // Both easy-read controllers share one PaymentKitFactory instance. Whichever controller
          // is built first creates it and stores it in the field.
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
          // The appearance of the auto-translation switch is built from the easy-read enabled
          // holder. Its state comes from a separate preference, easyReadAutoTranslationEnabled.
          local3 = SwitchPreferenceBehaviour(WidgetsSettingsAppearance(mSettingsActivityComponent.mActivity.getResources(), cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean()), EasyReadPreferenceController(cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(), mYazekaAppMainApplicationComponent.cachePreferencesManager().easyReadAutoTranslationEnabled, mEasyReadPreferenceReporterInstance ?: PaymentKitFactory(0).also { mEasyReadPreferenceReporterInstance = it }, 1))
          mJavaxInjectNamedValueEasyReadAutoTranslationEnabledPreferenceBehaviorInstance = local3
        }
        Optional(local3)
      } else {
        optionalEmpty
      }

      // The easy-read holder is passed only under the same flag that creates the two easy-read
      // switches. Empty here therefore always goes together with Empty for both of them.
      val optionalOfJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean = if (mFeaturesEASY_READ_TRANSLATION_isEnabled) Optional(cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean()) else optionalEmpty
      local = AccessibilityPreferencesCategory(deferredDescriptionServiceInfoProvider, fRAGMENTLIFECYCLELifecycle, preferenceFragmentInitializer, maybeImageCaptioningContextMenuEnabledPreferenceBehaviour, maybeImageCaptionTalkBackEnabledPreferenceBehaviour, maybeEasyReadTranslationPreferenceBehaviour, maybeEasyReadAutoTranslationPreferenceBehaviour, optionalOfJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean)
      mAccessibilityPreferencesCategoryInstance = local
    }
    // The category is cached, but each call wraps it in a new Optional.
    return Optional(local)
  }
}
