/*
 * Holds two nullable references, the application component and a
 * StandaloneCloudInteractionSession; both stay null until assigned.
 */
package com.yandex.browser

import com.yandex.browser.standalonecloud.StandaloneCloudInteractionSession

class `Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl$ComponentFactoryImpl` {
    @JvmField
    var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
    @JvmField
    var mSession: StandaloneCloudInteractionSession? = null
}
