package com.yandex.pay.core.auth.model

/**
 * Initial is the state before any authorize or logout; Empty means no token.
 */
sealed interface TokenState {

    data object Initial : TokenState

    data object Empty : TokenState

    data class Authorized(val token: String, val isYandexoid: Boolean) : TokenState {

        // The token is rendered in its wrapped OAuthToken form.
        override fun toString(): String =
            "Authorized(token=OAuthToken(value=$token), isYandexoid=$isYandexoid)"
    }
}
