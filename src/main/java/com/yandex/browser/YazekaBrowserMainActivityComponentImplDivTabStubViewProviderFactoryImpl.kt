/*
 * Carries only the main activity component it was constructed with and declares no methods.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$DivTabStubViewProviderFactoryImpl`(
    @JvmField val yazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
)
