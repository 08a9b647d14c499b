/*
 * Builds a checkout request from CheckoutParams, sends it through the API and maps the reply to a
 * TokenCheckoutResult. transformRequest wraps a CheckoutDto in a CheckoutRequest, and
 * performRequest casts its payload back to CheckoutRequest, so it expects exactly that object. The
 * payment sheet is filled from tokenData in the same way as the other sheet requests. The card id,
 * the merchant origin and an optional billing contact are added beside it.
 */
package com.yandex.pay.base.network.usecases.paytoken

import com.yandex.pay.base.network.converters.MerchantDataConverter
import com.yandex.pay.base.network.converters.CountryCodeConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.ContactConverter
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter
import com.yandex.pay.base.api.token.PaymentToken
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.paytoken.CheckoutParams
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutResult
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.CheckoutResponseDto
import com.yandex.pay.core.network.models.paytoken.CheckoutDto
import com.yandex.pay.core.network.models.paytoken.PaymentMethodTypeDto
import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import com.yandex.pay.core.network.request.paytoken.CheckoutRequest
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.payment.divkit.di.SelectModule

internal class BackendCheckoutUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val api: YPayApiImpl,
    private val merchantDataConverter: MerchantDataConverter,
    private val paymentSheetOrderConverter: PaymentSheetOrderConverter,
    private val paymentMethodConverter: SelectModule,
    private val contactConverter: ContactConverter,
    private val countryCodeConverter: CountryCodeConverter,
    private val currencyCodeConverter: CurrencyCodeConverter
) : BackendUseCase<Any?, Any?, Any?, Any>(dispatchers) {

    /**
     * Throws if the payload is null or is not a CheckoutRequest.
     */
    override suspend fun performRequest(payload: Any?): Result<Any?> = api.checkout(payload as CheckoutRequest)

    override fun transformRequest(payload: Any?): Any {
        payload as CheckoutParams
        val tokenData = payload.tokenData
        // The merchant origin and billing contact stay null when absent instead of failing, only a
        // present contact is converted, and the country code is the ordinal plus one, so ordinal 0
        // is sent as 1.
        return CheckoutRequest(
            CheckoutDto(
                cardId = payload.cardId,
                merchantOrigin = payload.merchantOrigin?.value,
                sheet = PaymentSheetDto(
                    countryCode = CountryCodeConverter.convert(tokenData.countryCode.ordinal + 1),
                    currencyCode = CurrencyCodeConverter.convert(tokenData.currencyCode),
                    merchantData = MerchantDataConverter.convert(payload.merchantData),
                    paymentSheetOrder = PaymentSheetOrderConverter.convert(tokenData.order),
                    paymentMethods = tokenData.paymentMethods.map { SelectModule.convert(it) }
                ),
                billingContact = payload.billingContact?.let { ContactConverter.convert(it) }
            )
        )
    }

    override fun transformResponse(payload: Any?): Any {
        // Throws on null or on any type other than CheckoutResponseDto.
        val response = payload as CheckoutResponseDto
        val token = PaymentToken(
            value = response.paymentToken
        )
        val paymentMethodInfo = response.paymentMethodInfo
        // The when has a single CARD branch and no else, so it compiles only while CARD is the
        // only payment method type; a new type needs its own branch here.
        return when (paymentMethodInfo.paymentMethodType) {
            // The network is found by exact string equality between each CardNetwork's stringCode
            // and the reply's code, taking the first match in declaration order.
            PaymentMethodTypeDto.CARD -> TokenCheckoutResult(
                paymentToken = token,
                lastFourDigits = paymentMethodInfo.lastFourDigits,
                // Unknown network codes fall back to UNKNOWN
                cardNetwork = CardNetwork.values().firstOrNull { it.stringCode == paymentMethodInfo.cardNetworkDto }
                    ?: CardNetwork.UNKNOWN
            )
        }
    }
}
