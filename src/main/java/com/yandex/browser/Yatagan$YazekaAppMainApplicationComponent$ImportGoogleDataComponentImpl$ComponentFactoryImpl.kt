/*
 * Holds the application component as a nullable field that stays null until assigned.
 */
package com.yandex.browser

public class `Yatagan$YazekaAppMainApplicationComponent$ImportGoogleDataComponentImpl$ComponentFactoryImpl` {
    @JvmField
    public var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
}
