/*
 * Stores an application component together with the integer given as `$r8$classId`; it declares no
 * methods.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$ProfileLoginSuggestBalloonViewModelFactoryImpl`(
    component: `Yatagan$YazekaAppMainApplicationComponent`,
    i: Int
) {
    @JvmField
    val `$r8$classId`: Int = i
    @JvmField
    val `this$0`: `Yatagan$YazekaAppMainApplicationComponent` = component
}
