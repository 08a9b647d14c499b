/*
 * Supplies backend authorization for a payer as promises. One method turns the payer's OAuth token
 * and uid into an authorization string, and the other settles a token-drop request according to
 * the exchangeOauthToken flag. Neither method changes any state, so they may be called in any
 * order.
 */
package com.yandex.payment.sdk.core.utils

import android.content.Context
import coil.size.Dimension
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.xplat.common.SettablePromise
import com.yandex.xplat.common.SettledPromise
import com.yandex.xplat.common.reject
import com.yandex.xplat.common.resolve
import com.yandex.xplat.payment.sdk.BillingServiceError
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter

class BackendAuthorizationServiceImpl(
    context: Context,
    private val payer: Payer,
    val exchangeOauthToken: Boolean,
    exchangeOauthTokenCached: Boolean,
    reporter: ExtendedEventReporter,
) {
    /**
     * Builds the backend authorization from the payer's OAuth token and uid.
     */
    fun resolveAuthorization(
    ): SettablePromise<String?, BillingServiceError?> {
        // The token and uid are combined into a pair and wrapped in a promise; flatThen then keeps
        // only the pair's authorization string as the result.
        return Dimension.toPromise(CardField.fromAuthorizationPair(payer.oauthToken, payer.uid))
            .flatThen { pair ->
                resolve(pair.authorization)
            }
    }

    /**
     * Rejects when OAuth token exchange is enabled, otherwise resolves to false.
     */
    fun dropCurrentToken(
    ): SettledPromise<Boolean, BillingServiceError?> {
        // The flag alone picks the outcome, since the class holds no exchanged token to drop.
        return if (exchangeOauthToken) {
            // The rejection carries error code 4 together with a message saying the current
            // exchanged token is not set.
            reject(
                BillingServiceError(
                    "Mobile backend invalid authorization error: Token drop failure - \"Current exchanged Oauth token is not set\"",
                    4
                )
            )
        } else {
            // False arrives as a successful promise, so callers see no error when exchange is
            // disabled.
            resolve(false)
        }
    }

}
