/*
 * Sealed outcome of a token request, implemented by TokenResultSuccess and TokenResultFailure.
 */
package com.yandex.browser.portal.auth.impl.token

internal sealed interface TokenResult
