/*
 * Holds the default-browser screen's parameters provider, default setter, delegate and reporter,
 * so they travel together as one value.
 */
package com.yandex.browser.setdefault.popup.div

import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter

data class FirstScreenDefaultBrowserDivDependenciesImpl(
    val divParametersProvider: FirstScreenDefaultBrowserDivParametersProvider,
    val defaultSetter: DefaultSetter,
    val delegate: FirstScreenDefaultBrowserDivDelegateImpl,
    val reporter: FirstScreenDefaultBrowserDivReporterImpl
)
