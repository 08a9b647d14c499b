/*
 * Holds an immutable classId plus two public mutable component fields that start null. The
 * activity field is typed Any?.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceCloudComponentImpl$ComponentFactoryImpl`(
    @JvmField val classId: Int,
) {
    @JvmField var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
    @JvmField var fYazekaBrowserMainActivityComponent: Any? = null
}
