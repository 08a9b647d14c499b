package com.yandex.browser.lib.slidepanel.di

import com.yandex.browser.lib.slidepanel.divpopup.ActiveDivPopupStateController
import com.yandex.browser.lib.slidepanel.reviews.tab.LastValidUrlProvider
import com.yandex.browser.lib.slidepanel.tab.JsMessageHandler
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

/**
 * The ecom services a DivSovetnikComponent hands out, each absent when ecom is off and made on
 * first use. No reader names the services in slots 2 and 5.
 */
class EcomInternalServices(
    @JvmField val activeDivPopupStateController: Optional<Lazy<ActiveDivPopupStateController>>,
    @JvmField val jsMessageHandler: Optional<Lazy<JsMessageHandler>>,
    @JvmField val service2: Optional<Lazy<Any>>,
    @JvmField val lastValidUrlProvider: Optional<Lazy<LastValidUrlProvider>>,
    @JvmField val activeHostProvider: Optional<Lazy<Any>>,
    @JvmField val service5: Optional<Lazy<Any>>,
    @JvmField val requestBodyFactory: Optional<Lazy<Any>>,
)
