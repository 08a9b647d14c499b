/*
 * Callback type that reports a finished sign request as an integer result and optional error text.
 */
package com.yandex.browser.portal.auth.api.authentication

class PortalWebSignInController {

    fun interface SignRequestCallback {

        fun onSignRequestFinished(data: Data)

        data class Data(
            val result: Int,
            val errorDescription: String?
        )
    }
}
