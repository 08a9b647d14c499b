/*
 * Ends a payment flow by reading the stored payment result, sending a metrics event that matches
 * its kind, and then closing the fullscreen flow through the router. A short personalization token
 * is attached when the token repository currently holds data. Afterwards, if the SDK dependencies
 * ask for it, the session for this key is removed from the session map and the cached order token
 * is cleared. The method reads the result and token state as they are at the moment of the call.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.repositories.user.`PersonalizationTokenRepository$State$Data`
import com.yandex.pay.base.core.repositories.user.`PersonalizationTokenRepository$State$Error`
import com.yandex.pay.base.core.repositories.user.`PersonalizationTokenRepository$State$Initial`
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayResult
import com.yandex.pay.base.data.repositories.user.PersonalizationTokenRepositoryImpl
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.models.ShortPersonalizationToken
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.data.session.PaymentSessionFacade
import com.yandex.pay.domain.repositories.ordertoken.OrderTokenCache
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository

internal class FinishPaymentHandler(
    private val router: FullscreenRouterImpl,
    private val metrica: Metrica,
    private val resultRepository: IPaymentResultRepository,
    private val paymentSessionController: PaymentSessionFacade,
    private val sdkDependencies: InternalSdkDependencies,
    private val paymentSessionKey: PaymentSessionKey,
    private val orderTokenCache: OrderTokenCache,
    private val personalizationTokenRepository: PersonalizationTokenRepositoryImpl,
) {

    fun finish() {
        val result = (resultRepository as PaymentResultRepositoryImpl).paymentResultRef.get()
        // Any value other than the three result kinds is reported as PayAuth.
        when (result) {
            is YPayResult.Cancelled -> metrica.send(PayEvent.PayCancel)
            is YPayResult.Failure -> metrica.send(PayEvent.PayFailure)
            is YPayResult.Success -> metrica.send(PayEvent.PaySuccess)
            else -> metrica.send(PayEvent.PayAuth)
        }

        // The state is read once, as a snapshot. Only the Data state yields a token, while Error
        // and Initial both lead to finishing without one.
        val personalizationUserToken = when (val state = personalizationTokenRepository.state.value) {
            is `PersonalizationTokenRepository$State$Data` -> {
                state.personalizationUserToken
            }

            is `PersonalizationTokenRepository$State$Error`,
            `PersonalizationTokenRepository$State$Initial`.INSTANCE -> null
            else -> throw NoWhenBranchMatchedException()
        }

        // With a token, the finish goes out as a command so the token travels with the result.
        // Otherwise the plain router finish carries only the result.
        if (personalizationUserToken != null) {
            router.executeCommands(
                listOf(
                    FullscreenCommand.Finish(
                        result = result,
                        personalizationToken = ShortPersonalizationToken(personalizationUserToken)
                    )
                )
            )
        } else {
            router.finish(result)
        }

        // Cleanup runs after the router has been given the finish. Saving null leaves the order
        // token cache empty for a later flow.
        if (sdkDependencies.removeSessionAfterFinish) {
            paymentSessionController.sessionMap.remove(paymentSessionKey)
            orderTokenCache.save(null)
        }
    }
}
