/*
 * Collects what the tablet translator settings category needs for one preference fragment, linked
 * to the settings-activity and application components passed in. The constructor reads two feature
 * flags once and keeps its three parents. Other objects are created on first request and stored in
 * nullable fields, so every later request returns the same instance for as long as this object
 * lives. The fragment lifecycle comes from the fragment itself. The page-translation preference
 * holder comes from the application component's preferences manager, so that parent must be usable
 * before the holder is first requested.
 */
package com.yandex.browser

import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceFragmentCompat
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.browser.preferences.PreferenceScreenFactory
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.preferences.PreferenceHolder

/**
 * Each field ending in Instance starts null and acts as a one-slot cache that the matching cache
 * method fills on first use.
 */
class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTranslatorCategoryComponentImpl`(
  mFragment: PreferenceFragmentCompat,
  mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
  mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
  @JvmField
  var mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance: Lifecycle? = null

  @JvmField
  var mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance: PreferenceHolder? =
      null

  @JvmField
  var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null

  @JvmField
  var mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField
  var mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance:
      PreferenceHolder? = null

  @JvmField
  var mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField
  var mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField
  var mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  @JvmField
  var mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance:
      SwitchPreferenceBehaviour? = null

  /**
   * Starts at 0, and no code in this class assigns it.
   */
  @JvmField
  var mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled: Byte = 0

  @JvmField
  var mFeaturesIMAGE_TRANSLATOR_isEnabled: Byte = 0

  /**
   * Set once in init, so a later change to the feature's state is not seen through this field.
   */
  @JvmField
  val mFeaturesWORD_TRANSLATION_isEnabled: Boolean

  @JvmField
  val mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled: Boolean

  @JvmField
  val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`

  @JvmField
  val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`

  @JvmField
  val mFragment: PreferenceFragmentCompat

  /**
   * Reads mFragment.lifecycle only while the cached field is null. For example, the first call
   * stores the fragment's Lifecycle, and every later call returns that stored object without
   * touching mFragment again.
   */
  fun cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(): Lifecycle {
    val cached = mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance
    val localInstance: Lifecycle
    if (cached === null) {
      val newCached = mFragment.lifecycle
      mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = newCached
      localInstance = newCached
    }
    else {
      localInstance = cached
    }
    return localInstance
  }

  /**
   * Calls cachePreferencesManager() on the application component and reads offerPageTranslation
   * only on the first request. Later calls return the stored holder, so they do not reach the
   * preferences manager at all.
   */
  fun cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean():
      PreferenceHolder {
    val cached = mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance
    val localInstance: PreferenceHolder
    if (cached === null) {
      val newCached =
          mYazekaAppMainApplicationComponent.cachePreferencesManager().offerPageTranslation
      mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance = newCached
      localInstance = newCached
    }
    else {
      localInstance = cached
    }
    return localInstance
  }

  /**
   * The two Boolean vals and the three parent vals have no initializer, so Kotlin requires each of
   * them to be assigned exactly once in this block. The feature checks run before the parents are
   * stored.
   */
  init {
    Config.isBrowser()
    mFeaturesWORD_TRANSLATION_isEnabled = Features.WORD_TRANSLATION.isEnabled()
    mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled =
        Features.SHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO.isEnabled()
    this.mAppSettingsActivitySubcomponent = mAppSettingsActivitySubcomponent
    this.mYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
    this.mFragment = mFragment
  }
}
