package com.yandex.browser

import android.app.Application
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`

/**
 * Builds the application component of the main process on the start component that holds the
 * start-up bindings. Instances carry no state.
 */
public class `Yatagan$YazekaAppMainApplicationComponent$ComponentFactoryImpl` {
    fun create(
        application: Application,
        startComponent: `Yatagan$MainProcApplicationStartComponent`,
    ): `Yatagan$YazekaAppMainApplicationComponent` =
        `Yatagan$YazekaAppMainApplicationComponent`(application, startComponent)
}
