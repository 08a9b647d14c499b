package com.yandex.browser

/**
 * Keeps only the application component it was created from, in `this$0`.
 */
class `Yatagan$YazekaAppMainApplicationComponent$PortalWebAccountProviderFactoryImpl`(
    component: `Yatagan$YazekaAppMainApplicationComponent`
) {
    @JvmField
    val `this$0`: `Yatagan$YazekaAppMainApplicationComponent` = component
}
