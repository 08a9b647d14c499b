/*
 * Collects what the V2 voice assistant settings fragment needs and keeps its settings-activity and
 * application parents. Like the first version, it hands out one SettingsFragmentLifecycleCallbacks through
 * settingsLifecycleCallbacks(), created lazily and then reused. It also reads the
 * "local_reminders" reminders-sync parameter once in the constructor. Unlike the first version,
 * its voice preferences slot is typed CameraApi. The remaining controller slots start null.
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
import com.yandex.camera.CameraApi

class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl`(
  mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
  mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) : BaseSettingsFragmentComponent {
  @JvmField
  var mVoicePreferencesProviderInstance: CameraApi? = null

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
   * Evaluated once in init, so a config change after construction does not reach this component.
   */
  @JvmField
  val mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable: Boolean

  @JvmField
  val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`

  @JvmField
  val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`

  /**
   * The first call stores a new SettingsFragmentLifecycleCallbacks, and each later call returns that same stored
   * instance instead of building another.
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
   * Kotlin requires the three vals without initializers to be assigned here. The config parameter
   * is read before the parents are kept.
   */
  init {
    val feature: AliceV2Feature = Features.ALICE_REMINDERS_SYNC
    mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable =
        ConfigCore.getParam_gJ3kvFI(feature, "local_reminders", false)
    this.mAppSettingsActivitySubcomponent = mAppSettingsActivitySubcomponent
    this.mYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
  }
}
