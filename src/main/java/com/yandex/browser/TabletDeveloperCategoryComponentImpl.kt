/*
 * Holds the fragment and parent components for the tablet developer settings category, plus one
 * preference screen factory slot.
 */
package com.yandex.browser

import androidx.preference.PreferenceFragmentCompat
import com.yandex.browser.preferences.PreferenceScreenFactory

public class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletDeveloperCategoryComponentImpl`(
  @JvmField public val mFragment: PreferenceFragmentCompat,
  @JvmField public val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
  @JvmField public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
  /**
   * Starts as null and is never assigned within this class.
   */
  @JvmField
  public var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null
}
