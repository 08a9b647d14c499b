/*
 * Carries only the main activity component passed in at construction and declares no methods.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BottomSheetPopupViewControllerFactoryImpl`(
    @JvmField val yazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
)
