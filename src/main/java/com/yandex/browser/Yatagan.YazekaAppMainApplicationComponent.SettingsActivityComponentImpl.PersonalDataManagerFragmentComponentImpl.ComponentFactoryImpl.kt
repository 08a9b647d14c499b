/*
 * Holds a parent settings component, the application component and a PersonalDataManagerFragment;
 * reading any of the three lateinit fields before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.yandex.browser

import com.yandex.browser.preferences.fragments.PersonalDataManagerFragment

class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl$ComponentFactoryImpl`(
    val classId: Int
) {
    lateinit var fSettingsActivityComponent: Any
    lateinit var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
    lateinit var mFragment: PersonalDataManagerFragment
}
