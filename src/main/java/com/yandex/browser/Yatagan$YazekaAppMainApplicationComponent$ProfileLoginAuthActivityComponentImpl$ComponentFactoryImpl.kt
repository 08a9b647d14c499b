/*
 * Holds only a nullable application component reference, null until assigned.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$ProfileLoginAuthActivityComponentImpl$ComponentFactoryImpl` {
    @JvmField
    var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
}
