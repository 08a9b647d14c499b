package com.yandex.browser

/**
 * Both components are lateinit. Reading one before it is assigned throws.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl$ComponentFactoryImpl` {
    lateinit var fYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
    lateinit var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
}
