/*
 * Failed token outcome holding the thrown cause, printed as Failure(cause=...).
 */
package com.yandex.browser.portal.auth.impl.token

internal data class TokenResultFailure(
    val cause: Throwable
) : TokenResult {
    override fun toString(): String = "Failure(cause=$cause)"
}
