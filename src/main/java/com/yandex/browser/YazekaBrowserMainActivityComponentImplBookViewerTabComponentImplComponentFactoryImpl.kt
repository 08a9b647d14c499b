/*
 * Holds the application component and the main activity component for a book viewer tab factory.
 * Both are public mutable fields that start null.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl$ComponentFactoryImpl` {
    @JvmField var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
    @JvmField var fYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`? = null
}
