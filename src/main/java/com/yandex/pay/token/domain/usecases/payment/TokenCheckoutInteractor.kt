/*
 * Runs one token checkout as a flow of states. It emits InProgress, reads the current default card
 * and the selected billing contact, builds CheckoutParams from them plus the merchant origin,
 * merchant data and token data, and calls the checkout use case. On success it saves a
 * YPayResult.Success to the result repository and then emits Success. Any throwable along the way
 * is reported to metrics and emitted as Error. The flow body runs on the default dispatcher
 * through flowOn.
 */
package com.yandex.pay.token.domain.usecases.payment

import com.yandex.pay.base.core.models.paytoken.`TokenCheckoutState$Error`
import com.yandex.pay.base.core.models.paytoken.`TokenCheckoutState$InProgress`
import com.yandex.pay.base.core.models.paytoken.`TokenCheckoutState$NotStart`
import com.yandex.pay.base.core.models.paytoken.`TokenCheckoutState$Success`
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.core.models.paytoken.CheckoutParams
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutState
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.session.MerchantOrigin
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.token.CardNetwork
import com.yandex.pay.token.PaymentMethodType
import com.yandex.pay.token.PaymentToken
import com.yandex.pay.token.YPayResult
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds the checkout's dependencies and a state holder that callers see only as read-only.
 */
internal class TokenCheckoutInteractor(
    private val coroutineDispatchers: DefaultCoroutineDispatchers,
    private val baseConfigRepository: BaseConfigRepositoryImpl,
    private val merchantOrigin: MerchantOrigin,
    private val tokenData: TokenData,
    private val getCurrentDefaultCardUseCase: GetCurrentDefaultCardUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentDefaultCardUseCase,
    private val resultRepository: ITokenResultRepository,
    private val metrica: Metrica,
) {

    /**
     * Exposes the mutable state below as a read-only StateFlow, so callers can observe it but not
     * set it.
     */
    internal val tokenTransactionState: StateFlow<TokenCheckoutState>
        get() = internalTokenTransactionState
    /**
     * Holds NotStart until something sets another state.
     */
    private val internalTokenTransactionState = MutableStateFlow<TokenCheckoutState>(
        value = `TokenCheckoutState$NotStart`.INSTANCE
    )

    /**
     * A cold flow, so each collection runs the whole checkout again, and InProgress is the first
     * state it emits.
     */
    fun processFlow(): Flow<TokenCheckoutState> = flow<TokenCheckoutState> {
        try {
            emit(`TokenCheckoutState$InProgress`.INSTANCE)

            val card = getCurrentDefaultCardUseCase.execute(Unit)

            // Throws IllegalArgumentException when no card comes back or its id is null; the catch
            // below turns that into an Error state.
            val userCardId = requireNotNull((card as UserCard?)?.id)
            // This value, not the one passed into CheckoutParams, supplies the email in the saved
            // result.
            val billingContact = getCurrentSelectedBillingContactUseCase.execute(Unit) as BillingContact?

            val tokenCheckoutParams =
                CheckoutParams(
                    cardId = userCardId,
                    merchantOrigin = merchantOrigin,
                    merchantData = baseConfigRepository
                        .getCurrentMerchantData(),
                    tokenData = tokenData,
                    billingContact = getCurrentSelectedBillingContactUseCase.execute(Unit) as BillingContact?,
                )

            // getOrThrow rethrows a failed result's exception, which ends in the Error state.
            val result = checkoutUseCase.execute(tokenCheckoutParams).getOrThrow()

            // The save finishes before Success is emitted; if saving throws, the collector gets
            // Error instead of Success.
            resultRepository.save(YPayResult.Success(
                paymentToken = PaymentToken(result.paymentToken.value),
                paymentMethodType = PaymentMethodType.Card,
                lastFourDigits = result.lastFourDigits,
                // Maps the checkout result's network, by declaration order, onto the public enum
                cardNetwork = when (result.cardNetwork.ordinal) {
                    0 -> CardNetwork.AMEX
                    1 -> CardNetwork.DISCOVER
                    2 -> CardNetwork.HUMOCARD
                    3 -> CardNetwork.JCB
                    4 -> CardNetwork.MAESTRO
                    5 -> CardNetwork.MASTERCARD
                    6 -> CardNetwork.MIR
                    7 -> CardNetwork.UNIONPAY
                    8 -> CardNetwork.UNKNOWN
                    9 -> CardNetwork.UZCARD
                    10 -> CardNetwork.VISA
                    11 -> CardNetwork.VISAELECTRON
                    else -> throw NoWhenBranchMatchedException()
                },
                billingContact = billingContact?.baseContact?.email?.let {
                    // Only the email is carried over; with no contact or no email, the result's
                    // billingContact is null.
                    com.yandex.pay.token.BillingContact(it)
                },
            ))

            emit(`TokenCheckoutState$Success`.INSTANCE)
        } catch (e: Throwable) {
            // Every failure is reported first, then emitted as an Error that carries the
            // throwable. This covers a missing card, a failed checkout, an unmatched network and a
            // failed save.
            metrica.reportException(e, "Token checkout failed!")
            emit(`TokenCheckoutState$Error`(e))
        }
    }.flowOn(coroutineDispatchers.default)
}
