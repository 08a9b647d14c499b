/*
 * Holds the state for the tablet content blocking settings category: the fragment, both parent
 * components, two named multiline preference behaviors and a preference screen factory. Every slot
 * starts as null, and nothing in this class fills them.
 */
package com.yandex.browser

import androidx.preference.PreferenceFragmentCompat
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.browser.preferences.PreferenceScreenFactory
import com.yandex.browser.config.Features

public class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletContentBlockingCategoryComponentImpl`(
  @JvmField public val mFragment: PreferenceFragmentCompat,
  @JvmField public val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
  @JvmField public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
  /**
   * This slot and the EXTENSIONS one below are separate fields, so each named behavior is cached
   * on its own.
   */
  @JvmField
  public var mJavaxInjectNamedValueCONTENTBLOCKINGADDBLOCKINGPreferenceBehaviorInstance: MultilinePreferenceBehavior? =
      null

  @JvmField
  public var mJavaxInjectNamedValueCONTENTBLOCKINGEXTENSIONSPreferenceBehaviorInstance: MultilinePreferenceBehavior? =
      null

  @JvmField
  public var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null

  /**
   * Read once when the component is constructed. If the feature is toggled later, this instance
   * keeps the old value.
   */
  @JvmField
  public val mFeaturesAD_HIDE_ANTISHOCK_isEnabled: Boolean = Features.AD_HIDE_ANTISHOCK.isEnabled()
}
