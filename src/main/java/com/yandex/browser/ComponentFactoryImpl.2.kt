package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTabGroupsCategoryComponentImpl$ComponentFactoryImpl` {
    /**
     * Both references start null; nothing in this class assigns them.
     */
    @JvmField
    var fAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`? = null

    @JvmField
    var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
}
