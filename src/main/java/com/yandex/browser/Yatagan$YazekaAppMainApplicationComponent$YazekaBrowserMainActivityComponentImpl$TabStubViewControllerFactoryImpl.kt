package com.yandex.browser

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl

/**
 * Component is mutable and stays null unless it is passed in or assigned later.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$TabStubViewControllerFactoryImpl`(
    @JvmField var component: YazekaBrowserMainActivityComponentImpl? = null,
)
