/*
 * Builds and sends a cashback request for a payment token, then converts the reply.
 * transformRequest maps TokenCashbackParams into a CashbackRequestDto, performRequest sends that
 * DTO through api.getCashback, and transformResponse passes the CashbackResponseDto to
 * contactConverter. Each method casts its untyped payload, so it must receive the expected type or
 * it throws ClassCastException.
 */
package com.yandex.pay.base.network.usecases.cashback

import com.yandex.pay.base.network.converters.MerchantDataConverter
import com.yandex.pay.base.network.converters.CountryCodeConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.paytoken.TokenCashbackParams
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.cashback.v1.CashbackRequestDto
import com.yandex.pay.core.network.models.cashback.v1.CashbackResponseDto
import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.payment.divkit.di.SelectModule
import com.yandex.pay.data.metrica.`BoltTypeHolder_Factory$CashbackConverter`

internal class BackendGetTokenCashbackUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val api: YPayApiImpl,
    private val merchantDataConverter: MerchantDataConverter,
    private val paymentSheetOrderConverter: PaymentSheetOrderConverter,
    private val contactConverter: `BoltTypeHolder_Factory$CashbackConverter`,
    private val paymentMethodConverter: SelectModule,
    private val currencyCodeConverter: CurrencyCodeConverter,
    private val countryCodeConverter: CountryCodeConverter,
) : BackendUseCase<Any?, Any?, Any?, Any>(dispatchers) {

    /**
     * The Result from getCashback is returned unchanged, so any failure it carries reaches the
     * caller as is.
     */
    override suspend fun performRequest(payload: Any?): Result<Any?> {
        return api.getCashback(payload as CashbackRequestDto)
    }

    override fun transformRequest(payload: Any?): Any {
        payload as TokenCashbackParams
        // The country code is passed as the enum's ordinal plus one, not as the enum itself. For
        // example, a UserCard with id "c1" gives paymentMethodId "c1" and tokenized true.
        return CashbackRequestDto(
            sheet = PaymentSheetDto(
                countryCode = CountryCodeConverter.convert(payload.tokenData.countryCode.ordinal + 1),
                currencyCode = CurrencyCodeConverter.convert(payload.tokenData.currencyCode),
                merchantData = MerchantDataConverter.convert(payload.merchantData),
                paymentSheetOrder = PaymentSheetOrderConverter.convert(payload.tokenData.order),
                paymentMethods = payload.tokenData.paymentMethods.map { SelectModule.convert(it) },
            ),
            paymentMethodId = when (val method = payload.paymentMethod) {
                is UserCard -> method.id
                is UserSbpToken -> null
                // An SBP token and a missing payment method both send no paymentMethodId.
                null -> null
            },
            // Only a card with an id counts as tokenized
            tokenized = when (val method = payload.paymentMethod) {
                is UserCard -> method.id
                is UserSbpToken -> null
                // tokenized is true only when the method is a UserCard with a non-null id, so an
                // SBP token or a null method gives false.
                null -> null
            } != null,
        )
    }

    /**
     * The cast throws if the response is not a CashbackResponseDto.
     */
    override fun transformResponse(payload: Any?): Any {
        return contactConverter.convert(payload as CashbackResponseDto)
    }
}
