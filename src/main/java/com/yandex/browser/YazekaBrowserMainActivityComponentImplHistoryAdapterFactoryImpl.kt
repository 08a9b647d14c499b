/*
 * Holds the main activity component given at construction as its single public field. It has no
 * methods.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$HistoryAdapterFactoryImpl`(
    @JvmField val yazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
)
