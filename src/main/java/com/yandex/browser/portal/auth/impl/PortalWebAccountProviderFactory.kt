package com.yandex.browser.portal.auth.impl

/**
 * Makes the provider of the web (cookie) account of one tld.
 */
fun interface PortalWebAccountProviderFactory {
    fun createAccountInfoProvider(tld: String): PortalWebAccountProvider
}
