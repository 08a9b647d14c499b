package com.yandex.browser.alice.webui.di

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl

/**
 * The component-factory role of the Alice web UI controller: the browser activity's component and
 * the application's, from which the controller builds each Alice web UI component.
 */
class AliceWebUiComponentFactory(
    @JvmField val activityComponent: YazekaBrowserMainActivityComponentImpl,
    @JvmField val applicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
)
