/*
 * Holds the fragment and parent components for the tablet feeds settings category, plus a switch
 * behavior slot and a screen factory slot.
 */
package com.yandex.browser

import androidx.preference.PreferenceFragmentCompat
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.browser.preferences.PreferenceScreenFactory

public class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletFeedsCategoryComponentImpl`(
  @JvmField public val mFragment: PreferenceFragmentCompat,
  @JvmField public val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
  @JvmField public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
  /**
   * Starts as null and is never assigned within this class. A reader must handle null.
   */
  @JvmField
  public var mJavaxInjectNamedValueFEEDSENABLEDPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

  @JvmField
  public var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null
}
