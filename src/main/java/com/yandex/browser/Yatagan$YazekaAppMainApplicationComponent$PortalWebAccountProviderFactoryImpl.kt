/*
 * Builds a PortalWebAccountProvider for a given tld string, pulling its collaborators from the
 * application component.
 */
package com.yandex.browser

import com.yandex.browser.morda.tab_stub.divkit.DivTabStubReporter
import com.yandex.browser.portal.auth.api.PortalAccountInfoFetcherWrapper
import com.yandex.browser.portal.auth.impl.PortalWebAccountProvider
import com.yandex.browser.portal.auth.impl.PortalWebAccountProviderFactory
import com.yandex.browser.sync.signin.portal.account.PortalAuthReporterImpl
import javax.inject.Provider

/**
 * Keeps only the application component it was created from, in `this$0`; each tld's web account
 * provider is built from that component's shared objects.
 */
class `Yatagan$YazekaAppMainApplicationComponent$PortalWebAccountProviderFactoryImpl`(
    component: `Yatagan$YazekaAppMainApplicationComponent`
) : PortalWebAccountProviderFactory {
    @JvmField
    val `this$0`: `Yatagan$YazekaAppMainApplicationComponent` = component

    /**
     * Nothing is cached per tld, so each call returns a new provider, even for the same tld. The
     * wrapper and reporters are new each time, while cached component objects are shared. The
     * coroutine scope is wrapped in a Provider, so it is fetched from the component only when that
     * provider is asked.
     */
    override fun createAccountInfoProvider(tld: String): PortalWebAccountProvider = with(`this$0`) {
        PortalWebAccountProvider(
            Provider { cacheSingletonCoroutineScope() }, cachePortalAccountPreferences(), cacheAppIdentityCookiesChangeDispatcher(),
            PortalAccountInfoFetcherWrapper(), cachePortalUrlsProviderImpl(), cacheBrowserLoadingController(),
            PortalAuthReporterImpl(), DivTabStubReporter(cacheRedirLogReporterWrapper()), tld,
        )
    }
}
