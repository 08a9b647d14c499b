package com.yandex.browser.di

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$SlidePanelComponentImpl`
import com.yandex.browser.utils.ExternalOptional
import com.yandex.yatagan.Optional

/**
 * Builds the custom tab's slide panel component on first use; moved out of
 * com.yandex.browser.config.DeferredFunction (kind 12).
 */
class `CustomTabSlidePanelComponentProvider$CreateComponent`(private val builder: CustomTabSlidePanelComponentBuilder) : Function0<Any?> {
    override fun invoke(): Any? {
        val optional = Optional.Empty
        // Both fields are set to empty before being read back below, so the subcomponent
        // always receives the empty optionals.
        builder.webViewFactory = ExternalOptional(optional)
        builder.webPagePreloadScheduler = ExternalOptional(optional)
        return `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$SlidePanelComponentImpl`(
            builder.customTabActivitySubcomponent,
            builder.applicationComponent,
            builder.webViewFactory,
            builder.webPagePreloadScheduler
        )
    }
}
