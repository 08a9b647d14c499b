package com.yandex.browser.customtab

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl` as CustomTabActivitySubcomponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$FullDaggerCustomTabComponentImpl` as FullDaggerCustomTabComponentImpl
import com.yandex.browser.tabs.components.tab.di.FullDaggerStandaloneTabComponent
import com.yandex.browser.tabs.components.tab.di.`StandaloneTabComponent$Builder`

/**
 * Builds the custom tab's standalone tab component over the activity's and the application's
 * components; each build() makes a new one.
 */
class CustomTabStandaloneTabComponentBuilder(
    private val activityComponent: CustomTabActivitySubcomponentImpl,
    private val appComponent: `Yatagan$YazekaAppMainApplicationComponent`,
) : `StandaloneTabComponent$Builder` {
    override fun build(): FullDaggerStandaloneTabComponent =
        FullDaggerCustomTabComponentImpl(activityComponent, appComponent)
}
