package com.yandex.browser

import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import coil.util._FileSystems
import com.yandex.alice.model.DivContent
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance
import com.yandex.browser.popup.`PopupWindow$$ExternalSyntheticLambda0`
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.behavior.base.LegacySwitchPreferenceControllerBridge
import com.yandex.browser.preferences.behavior.info.InfoDebugPanelNewAppearance
import com.yandex.browser.preferences.behavior.other.KeyboardPreferenceController
import com.yandex.browser.preferences.behavior.passman.SavePasswordsPreferenceAppearance
import com.yandex.browser.preferences.behavior.passman.SavePasswordsPreferenceController
import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSettingsController$$ExternalSyntheticLambda0`
import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSettingsController$$ExternalSyntheticLambda2`
import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSwitchPreference
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.report.realtime.internal.`RTMLibRTReporter$$ExternalSyntheticLambda0`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.engine.ui.scaffold.ScaffoldUpdate
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceIconAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceSilentModeController
import ru.yandex.searchplugin.modernsettings.behaviors.alice.CheaperPreferenceController
import ru.yandex.searchplugin.modernsettings.behaviors.alice.SyncRemindersAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.other.FeedbackAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.other.FeedbackController
import ru.yandex.searchplugin.modernsettings.behaviors.personaldata.PersonalDataPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.sites.SitesOpenLinksPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.video.VideoPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.widget.internal.Widget2x1NewPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.widget.internal.Widget4x4PreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.widget.internal.WidgetsSettingsAppearance
import ru.yandex.searchplugin.modernsettings.router.SearchAppSettingsRouter
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsBridgeImpl
import ru.yandex.searchplugin.settings.bridge.Widget4x4SettingBridgeImpl
import yads.`vc$$ExternalSyntheticLambda0`

  /**
   * Per-fragment component for the main settings screen. Each nullable field below holds one
   * lazily built behaviour or category: it is created on first request and then reused for as long
   * as this component lives.
   */
  class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl` {
    @JvmField
    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`

    @JvmField
    val mSettingsActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`

    /**
     * Both flags are fixed when the component is built. They only decide which video switches
     * exist when the video category is built for the first time.
     */
    @JvmField
    val mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled: Boolean

    @JvmField
    val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean

    /**
     * A null value means "not built yet", never "disabled". A disabled item is represented by
     * Optional.Empty at the call site, and its field stays null.
     */
    @JvmField
    var mJavaxInjectNamedValuePROFILELOGINPreferenceBehaviorInstance:
        MultilinePreferenceBehavior? = null

    @JvmField
    var mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueSITESEXTERNALAPPLINKSPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueSITESINTERCEPTLINKSPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance:
        SwitchPreferenceBehaviour? = null

    /**
     * Once set, this category keeps the Optional values chosen on its first build. Later calls
     * return it without checking the feature flags again.
     */
    @JvmField
    var mVideoPreferencesCategoryInstance: VideoPreferencesCategory? = null

    /**
     * Returns Optional.Empty whenever mConfigIsYazekaApp is true, and nothing is built or cached
     * in that case. Otherwise the category always has both overlay switches, plus up to three
     * flag-gated switches. With all three flags off, it gets two present values and three
     * Optional.Empty values.
     */
    fun optOfVideoPreferencesCategory(): Optional<*> {
      if (!mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
        var videoPreferencesCategory = mVideoPreferencesCategoryInstance
        if (videoPreferencesCategory == null) {
          val activity: AppCompatActivity = this.mSettingsActivityComponent.mActivity
          val resources: Resources = activity.resources
          val categoryAppearance = DownloadCategoryAppearance(resources, 12)
          val fragmentInitializer: DivContent = cachePreferenceFragmentInitializer()
          // Each inner behaviour is cached in its own field, separate from the category. A
          // behaviour built here is reused even if the category is rebuilt.
          var jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance =
              mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance
          if (jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance ==
                  null) {
            val dispatcher: ActivityCallbackDispatcher = this.mSettingsActivityComponent.cacheActivityCallbackDispatcher()
            val manager: PreferencesManager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
            val appearance = AliceIconAppearance(activity.resources, 5)
            // The same ScaffoldUpdate instance is passed directly and inside the lambda, so both
            // arguments share one object.
            val update = ScaffoldUpdate(activity, manager)
            val preference: OverlayWindowSwitchPreference = _FileSystems.createOverlayWindowSwitchPref(activity,
                dispatcher, R.string.bro_oow_for_fullscreen_preference_title,
                R.string.bro_oow_for_fullscreen_preference_summary, R.id.bro_settings_preference_oow,
                manager.pipEnabled, update, `PopupWindow$$ExternalSyntheticLambda0`(update, 23),
                `OverlayWindowSettingsController$$ExternalSyntheticLambda2`(activity, 1))
            // The bridge fills two constructor slots of SwitchPreferenceBehaviour, so one object
            // serves both roles for this switch.
            val bridge = LegacySwitchPreferenceControllerBridge(dispatcher, preference)
            jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance =
                SwitchPreferenceBehaviour(appearance, bridge, bridge)
            mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance =
                jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance
          }
          val providedValue = Optional(jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGEAPPPreferenceBehaviorInstance)
          var jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance =
              mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance
          if (jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance ==
                  null) {
            val dispatcher: ActivityCallbackDispatcher = this.mSettingsActivityComponent.cacheActivityCallbackDispatcher()
            val manager: PreferencesManager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
            val appearance = AliceIconAppearance(activity.resources, 6)
            // This call passes the non-fullscreen ids, strings and manager value. The fullscreen
            // switch above uses its own ids and pipEnabled, so the two switches stay distinct.
            val preference: OverlayWindowSwitchPreference = _FileSystems.createOverlayWindowSwitchPref(activity,
                dispatcher, R.string.bro_oow_for_non_fullscreen_preference_title,
                R.string.bro_oow_for_non_fullscreen_preference_summary,
                R.id.bro_settings_preference_oow_non_fullscreen, manager.pipNonFullscreenEnabled,
                `OverlayWindowSettingsController$$ExternalSyntheticLambda0`(activity, 0),
                `RTMLibRTReporter$$ExternalSyntheticLambda0`(15),
                `OverlayWindowSettingsController$$ExternalSyntheticLambda2`(activity, 0))
            val bridge = LegacySwitchPreferenceControllerBridge(dispatcher, preference)
            jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance =
                SwitchPreferenceBehaviour(appearance, bridge, bridge)
            mJavaxInjectNamedValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance =
                jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance
          }
          val providedValue1 = Optional(jAVAXINJECTNAMEDValueSEARCHAPPOVERLAYONCHANGETABPreferenceBehaviorInstance)
          // This flag is read from the application component, while the other two are read from
          // this component's own fields.
          val providedValue2: Optional<*> = if (mYazekaAppMainApplicationComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled) {
            var jAVAXINJECTNAMEDValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance =
                mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance
            if (jAVAXINJECTNAMEDValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance == null) {
              val appearance = SavePasswordsPreferenceAppearance(activity.resources, 1)
              // A cached controller keeps the lifecycle it was created with, for as long as this
              // component holds it.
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
          // The argument order must match the constructor: fullscreen overlay, non-fullscreen
          // overlay, summarization, neuro question, slow video.
          videoPreferencesCategory = VideoPreferencesCategory(categoryAppearance, fragmentInitializer,
              providedValue, providedValue1, providedValue2, providedValue3, providedValue5)
          mVideoPreferencesCategoryInstance = videoPreferencesCategory
        }
        return Optional(videoPreferencesCategory)
      }
      return Optional.Empty
    }

    // Creates the binding stored under the given provider slot.
    fun `switch$$access`(slot: Int): Any? {
      // Only slots 0 to 3 produce a value. Any other slot calls the helper in the else branch and
      // returns null.
      when (slot) {
        0 -> {
          // In slot 0 the category, its appearance and the feedback behaviour are built anew on
          // every call. Only the profile-login behaviour is cached.
          val fragmentInitializer: DivContent = cachePreferenceFragmentInitializer()
          val activity: AppCompatActivity = this.mSettingsActivityComponent.mActivity
          val categoryAppearance = DownloadCategoryAppearance(activity.resources, 10)
          val appearance = FeedbackAppearance(activity.resources, 19)
          val router: SearchAppSettingsRouter = this.mSettingsActivityComponent.cacheSearchAppSettingsRouter()
          val controller = FeedbackController(router, 14)
          val behavior = MultilinePreferenceBehavior(appearance, controller)
          // The profile-login entry appears only when both the composite condition and the
          // preferences-item feature are on. If either is off, the category gets Optional.Empty.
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
              // This controller shares the router type with the feedback controller above but gets
              // a different int argument, so the two controllers stay separate instances.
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
        1 -> {
          // Slot 1 returns a new category on every call, but both switch behaviours come from
          // cached fields. Two calls therefore give different categories that share the same
          // behaviours.
          val fragmentInitializer: DivContent = cachePreferenceFragmentInitializer()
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
            // This switch reads externalAppNav from the preferences manager. The intercept-links
            // switch above reads from the settings bridge instead.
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
        2 -> {
          // Slot 2 caches nothing, so every call builds new appearances. resources and
          // widgetResources both come from the same activity.
          val activity: AppCompatActivity = this.mSettingsActivityComponent.mActivity
          val resources: Resources = activity.resources
          val widgetResources: Resources = activity.resources
          val widgetBridge: Widget4x4SettingBridgeImpl = mYazekaAppMainApplicationComponent.cacheWidget4x4SettingBridgeImpl()
          val widget4x4Appearance = Widget4x4PreferenceAppearance(widgetResources, widgetBridge)
          // Both 2x1 appearances share a type and differ only in their int argument. Swapping them
          // changes which one fills each constructor slot.
          val widget2x1Appearance = Widget2x1NewPreferenceAppearance(activity, 0)
          val widget2x1SecondAppearance = Widget2x1NewPreferenceAppearance(activity, 1)
          val widget4x4SecondAppearance = Widget4x4PreferenceAppearance(activity, activity.resources)
          return WidgetsSettingsAppearance(resources, widget4x4Appearance, widget2x1Appearance,
              widget2x1SecondAppearance, widget4x4SecondAppearance)
        }
        3 -> {
          val router: SearchAppSettingsRouter = this.mSettingsActivityComponent.cacheSearchAppSettingsRouter()
          // A new controller is built on every call. Its int argument differs from those used for
          // the feedback and profile-login controllers in slot 0.
          return FeedbackController(router, 19)
        }
        else -> {
          `vc$$ExternalSyntheticLambda0`.`m$1`()
          return null
        }
      }
    }
  }
