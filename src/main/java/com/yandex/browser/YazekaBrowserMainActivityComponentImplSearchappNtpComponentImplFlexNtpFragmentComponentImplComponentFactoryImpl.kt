/*
 * Holds three public mutable fields: the search app NTP component, the application component and
 * the main activity component. All three start null, and nothing in this class assigns them.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl$FlexNtpFragmentComponentImpl$ComponentFactoryImpl` {
    @JvmField var fSearchappNtpComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl`? = null
    @JvmField var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
    @JvmField var fYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`? = null
}
