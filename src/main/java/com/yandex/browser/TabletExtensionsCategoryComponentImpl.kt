/*
 * Holds the fragment and parent components for the tablet extensions settings category, two named
 * multiline behavior slots and a screen factory slot, all starting as null.
 */
package com.yandex.browser

import androidx.preference.PreferenceFragmentCompat
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.browser.preferences.PreferenceScreenFactory

public class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletExtensionsCategoryComponentImpl`(
  @JvmField public val mFragment: PreferenceFragmentCompat,
  @JvmField public val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
  @JvmField public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
  /**
   * This slot and the DEVELOPER one below are separate fields, so each named behavior is cached on
   * its own.
   */
  @JvmField
  public var mJavaxInjectNamedValueEXTENSIONSCHROMEPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null

  @JvmField
  public var mJavaxInjectNamedValueEXTENSIONSDEVELOPERPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null

  @JvmField
  public var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null

  /**
   * Fixed to false at construction and declared val, so it never changes.
   */
  @JvmField
  public val mConfigIsDebugEnabled: Boolean = false
}
