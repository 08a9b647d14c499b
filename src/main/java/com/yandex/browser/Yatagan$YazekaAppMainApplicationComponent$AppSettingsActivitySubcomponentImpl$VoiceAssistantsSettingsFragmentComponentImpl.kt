/*
 * Collects what a voice assistant settings fragment needs and keeps its settings-activity and
 * application parents. As a BaseSettingsFragmentComponent, it hands out one SettingsFragmentLifecycleCallbacks
 * through settingsLifecycleCallbacks(), built on the first call and reused after that. The
 * constructor reads the "local_reminders" parameter of the reminders-sync feature once, with false
 * passed as the last argument, and stores both parents. The controller fields start null and
 * change only when something assigns them.
 */
package com.yandex.browser

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks
import com.yandex.app.lib.preferences.di.BaseSettingsFragmentComponent
import com.yandex.browser.config.AliceV2Feature
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.speech.alice.preferences.FabAliceReaderPreferenceVisibilityController
import com.yandex.browser.speech.alice.preferences.InteractionOnLockScreenPreferenceController
import com.yandex.browser.speech.alice.preferences.LocalRemindersPreferenceController
import com.yandex.browser.speech.alice.preferences.SilentModePreferenceController
import com.yandex.browser.speech.preferences.VoiceAssistantsFragmentController

class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentComponentImpl`(
  mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
  mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) : BaseSettingsFragmentComponent {
  @JvmField
  var mVoiceAssistantsFragmentControllerInstance: VoiceAssistantsFragmentController? = null

  @JvmField
  var mInteractionOnLockScreenPreferenceControllerInstance:
      InteractionOnLockScreenPreferenceController? = null

  @JvmField
  var mFabAliceReaderPreferenceVisibilityControllerInstance:
      FabAliceReaderPreferenceVisibilityController? = null

  @JvmField
  var mSilentModePreferenceControllerInstance: SilentModePreferenceController? = null

  @JvmField
  var mLocalRemindersPreferenceControllerInstance: LocalRemindersPreferenceController? =
      null

  @JvmField
  var mSettingsFragmentLifecycleCallbacksInstance: SettingsFragmentLifecycleCallbacks? = null

  @JvmField
  var mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled: Byte = 0

  /**
   * Fixed at construction from the config parameter, so all callers of this component see the same
   * answer.
   */
  @JvmField
  val mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable: Boolean

  @JvmField
  val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`

  @JvmField
  val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`

  /**
   * Creates an SettingsFragmentLifecycleCallbacks only when the cached field is null, stores it, and returns it. For
   * example, two calls return the same object, so any state that object keeps is shared by
   * everyone using this component.
   */
  override fun settingsLifecycleCallbacks(): SettingsFragmentLifecycleCallbacks {
    val cached = mSettingsFragmentLifecycleCallbacksInstance
    val localInstance: SettingsFragmentLifecycleCallbacks
    if (cached === null) {
      val newCached = SettingsFragmentLifecycleCallbacks()
      mSettingsFragmentLifecycleCallbacksInstance = newCached
      localInstance = newCached
    }
    else {
      localInstance = cached
    }
    return localInstance
  }

  /**
   * The feature object is resolved first and passed to ConfigCore.getParam_gJ3kvFI together with
   * the parameter name. The parents are stored afterwards, so this lookup does not depend on them.
   */
  init {
    val feature: AliceV2Feature = Features.ALICE_REMINDERS_SYNC
    mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable =
        ConfigCore.getParam_gJ3kvFI(feature, "local_reminders", false)
    this.mAppSettingsActivitySubcomponent = mAppSettingsActivitySubcomponent
    this.mYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
  }
}
