package com.yandex.browser.di

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$TabStubViewControllerFactoryImpl`
import com.yandex.browser.utils.ExternalOptional
import com.yandex.yatagan.Optional

/**
 * Builds the slow video determiner component on first use; moved out of
 * com.yandex.browser.config.DeferredFunction (kind 14).
 */
class `SlowVideoDeterminerComponentProvider$CreateComponent`(
    private val tabStubViewControllerFactoryImpl:
        `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$TabStubViewControllerFactoryImpl`,
) : Function0<Any?> {
    override fun invoke(): Any? {
        ExternalOptional(Optional.Empty)
        return com.yandex.browser.SlowVideoDeterminerComponentImpl(tabStubViewControllerFactoryImpl.component!!)
    }
}
