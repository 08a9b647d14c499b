package com.yandex.browser.di

import com.yandex.browser.Yatagan
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.jetweb.WebPagePreloadScheduler
import com.yandex.browser.utils.ExternalOptional
import com.yandex.browser.webview.WebViewPageApiFactoryInActivityImpl
import com.yandex.yatagan.Optional

/**
 * Builds the slide-panel component for [MainSlidePanelComponentProvider]'s lazy delegate, moved
 * out of ComposerImpl$$ExternalSyntheticLambda0 (kind 10).
 */
class `MainSlidePanelComponentProvider$CreateComponent`(
    private val datasetBuilder: DatasetBuilder,
    private val pageApiFactory: WebViewPageApiFactoryInActivityImpl,
    private val preloadScheduler: WebPagePreloadScheduler,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Both fields are written first and then read back with casts. The component
        // therefore receives exactly the wrapped factory and scheduler set just above.
        val pageApiFactoryOptional = Optional(pageApiFactory)
        datasetBuilder.mClientMetadata = ExternalOptional(pageApiFactoryOptional)
        val preloadSchedulerOptional = Optional(preloadScheduler)
        datasetBuilder.mClientConfigData = ExternalOptional(preloadSchedulerOptional)
        // The builder's mContext and mPackageName fields are expected to hold the activity
        // and application components here, and the casts fail otherwise.
        val activityComponent = datasetBuilder.mContext as Yatagan.YazekaAppMainApplicationComponent.YazekaBrowserMainActivityComponentImpl
        val applicationComponent = datasetBuilder.mPackageName as Yatagan.YazekaAppMainApplicationComponent
        val clientMetadata = datasetBuilder.mClientMetadata as ExternalOptional
        val clientConfigData = datasetBuilder.mClientConfigData as ExternalOptional
        return Yatagan.YazekaAppMainApplicationComponent.YazekaBrowserMainActivityComponentImpl.SlidePanelComponentImpl(
            activityComponent,
            applicationComponent,
            clientMetadata,
            clientConfigData,
        )
    }
}
