/*
 * Builds one PerTldAccountFacade for a tld by joining dependencies shared by every tld with
 * objects made new on each call.
 */
package com.yandex.browser.portal.auth.impl

import com.yandex.browser.morda.tab_stub.divkit.DivTabStubReporter
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the account facade of one tld. Every facade gets its own validators, so one tld's
 * invalidation does not refetch another's.
 */
class PerTldAccountFacadeFactory(
    private val portalAccountPreferences: PortalAccountPreferences,
    private val amAccountFetcher: AmAccountFetcher,
    private val amTokenFetcher: AmTokenFetcher,
    private val coroutineScopeProvider: Provider<CoroutineScope>,
    private val webAccountProviderFactory: PortalWebAccountProviderFactory,
    private val redirLogReporter: DivTabStubReporter,
) {
    /**
     * The preferences, fetchers, scope provider, web account provider factory and reporter are the
     * same instances for every tld. The tld string and the callback pass through unchanged; the
     * callback is the facade's only way to report changes upward.
     */
    fun create(tld: String, callback: PortalAccountTokenUpdateAction): PerTldAccountFacade {
        // The arguments are positional, so their order must match the PerTldAccountFacade
        // constructor's parameter order.
        return PerTldAccountFacade(
            portalAccountPreferences,
            amAccountFetcher,
            amTokenFetcher,
            coroutineScopeProvider,
            AmTokenValidator(),
            AmAccountInfoValidator(),
            webAccountProviderFactory,
            tld,
            callback,
            redirLogReporter,
        )
    }
}
