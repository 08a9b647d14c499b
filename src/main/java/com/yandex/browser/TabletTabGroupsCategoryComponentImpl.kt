/*
 * Holds the tablet tab-groups settings category's references to its fragment and parent
 * components, plus one PreferenceScreenFactory slot that starts empty.
 */
package com.yandex.browser

import androidx.preference.PreferenceFragmentCompat
import com.yandex.browser.preferences.PreferenceScreenFactory

class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTabGroupsCategoryComponentImpl`(
    @JvmField val mFragment: PreferenceFragmentCompat,
    @JvmField val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
    /**
     * No method here assigns this slot, so it stays null until outside code writes the field.
     */
    @JvmField
    var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null
}
