package com.yandex.browser

/**
 * classId is fixed at construction, while both references start null and stay mutable.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl$ComponentFactoryImpl`(
    @JvmField val classId: Int
) {
    @JvmField var fSettingsActivityComponent: Any? = null

    @JvmField var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
}
