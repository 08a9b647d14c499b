/*
 * Provides a settings fragment component whose only service is a lifecycle callbacks object. The
 * object is created on the first request and cached in a public nullable field.
 */
package com.yandex.browser

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks
import com.yandex.app.lib.preferences.di.BaseSettingsFragmentComponent

/**
 * Settings fragment component; it keeps a single SettingsFragmentLifecycleCallbacks per component instance.
 */
public class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl`(
    @JvmField public val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
    @JvmField public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) : BaseSettingsFragmentComponent {
  @JvmField
  public var mSettingsFragmentLifecycleCallbacksInstance: SettingsFragmentLifecycleCallbacks? = null

  /**
   * The first call creates and stores the callbacks. Later calls return the stored object. Because
   * the field is public, resetting it to null makes the next call create a new instance.
   */
  public override fun settingsLifecycleCallbacks(): SettingsFragmentLifecycleCallbacks {
    val existingValue = mSettingsFragmentLifecycleCallbacksInstance
    val newValue = when {
      existingValue == null -> SettingsFragmentLifecycleCallbacks().also { cachedValue ->
        mSettingsFragmentLifecycleCallbacksInstance = cachedValue
      }
      else -> existingValue
    }
    return newValue
  }
}
