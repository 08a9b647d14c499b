/*
 * Turns any throwable into a PassportApiException carrying one of the kinds listed on the class,
 * so callers deal with one exception type.
 */
package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.PassportApiException
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportActionForbiddenException
import com.yandex.passport.api.exception.PassportCredentialsNotFoundException
import com.yandex.passport.api.exception.PassportFailedResponseException
import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.PassportTurboAppAuthException

/**
 * Sorts passport's failures into the browser's kinds: 0 unknown, 1 no such account, 2 network,
 * 3 not authorized, 4 no credentials, 5 turbo app authorization, 6 failed response, 7 forbidden.
 */
class PassportExceptionHandler {
    /**
     * The first matching branch wins, so an already converted PassportApiException comes back
     * unchanged instead of being wrapped twice, and anything unmatched, such as an
     * IllegalStateException, gets kind 0. The turbo app case wraps a new browser-side exception
     * holding the flow error codes as strings, an empty list when passport gives none.
     */
    fun handleException(throwable: Throwable): PassportApiException = when (throwable) {
        is PassportApiException -> throwable
        is PassportAccountNotFoundException -> PassportApiException(throwable, 1)
        is PassportIOException -> PassportApiException(throwable, 2)
        is PassportAccountNotAuthorizedException -> PassportApiException(throwable, 3)
        is PassportCredentialsNotFoundException -> PassportApiException(throwable, 4)
        is PassportTurboAppAuthException -> PassportApiException(
            com.yandex.auth.browser.api.PassportTurboAppAuthException(
                null,
                throwable.flowErrorCodes.orEmpty().map { it.toString() },
            ),
            5,
        )
        is PassportFailedResponseException -> PassportApiException(throwable, 6)
        is PassportActionForbiddenException -> PassportApiException(throwable, 7)
        else -> PassportApiException(throwable, 0)
    }
}
