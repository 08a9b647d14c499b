/*
 * Wraps fetch outcomes as a sealed response: a typed success or a PortalAccountsResponseError.
 */
package com.yandex.browser.portal.auth.api

class PortalAccountInfoFetcherWrapper {
    sealed interface Response {
        data class Success<T>(val result: T) : Response
        data class Error(val error: PortalAccountsResponseError) : Response
    }
}
