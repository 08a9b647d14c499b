/*
 * Listens to cookie notifications and asks the given provider to fetch again, choosing by cookie
 * name only.
 */
package com.yandex.browser.portal.auth.impl.passport

import com.yandex.browser.net.`CookieChangeDispatcher$Observer`
import com.yandex.browser.portal.auth.impl.PortalWebAccountProvider

/**
 * Fetches the web account again whenever the Session_id cookie is set or removed.
 */
class SessionIdCookieListener(private val provider: PortalWebAccountProvider) : `CookieChangeDispatcher$Observer`() {
    override fun onCookieChanged(domain: String?, cookie: String?, cookieValue: String?) {
        // The match is exact and case-sensitive, and a null name never matches; domain and value
        // are ignored.
        if (cookie == SESSION_ID) provider.fetchAccountInfo()
    }

    override fun onCookieRemoved(domain: String?, cookie: String?) {
        if (cookie == SESSION_ID) provider.fetchAccountInfo()
    }

    private companion object {
        const val SESSION_ID = "Session_id"
    }
}
