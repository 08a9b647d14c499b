/*
 * Sealed result of an authentication attempt: already authenticated, success with optional
 * headers, or failure.
 */
package com.yandex.browser.portal.auth.impl.authentication

internal sealed interface AuthResponse {
    /**
     * Already authenticated.
     */
    data object AlreadyAuthenticated : AuthResponse

    data class Successful(val allResponseHeaders: List<String>?) : AuthResponse

    data class Failure(val description: String) : AuthResponse
}
