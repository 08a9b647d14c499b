/*
 * Sends a payment sheet for validation and keeps nothing from the reply. transformRequest turns
 * ValidatePaymentSheetParams into the ValidatePaymentSheetRequest that performRequest casts and
 * sends, and transformResponse ignores the reply and returns Unit. The sheet is built from
 * tokenData and merchant data in the same way as in the checkout and cashback requests.
 */
package com.yandex.pay.base.network.usecases.paytoken

import com.yandex.pay.base.network.converters.MerchantDataConverter
import com.yandex.pay.base.network.converters.CountryCodeConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter
import com.yandex.pay.base.core.models.paytoken.ValidatePaymentSheetParams
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import com.yandex.pay.core.network.models.paytoken.ValidatePaymentSheetDto
import com.yandex.pay.core.network.request.paytoken.ValidatePaymentSheetRequest
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.payment.divkit.di.SelectModule

internal class BackendValidateUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val api: YPayApiImpl,
    private val merchantDataConverter: MerchantDataConverter,
    private val paymentSheetOrderConverter: PaymentSheetOrderConverter,
    private val paymentMethodConverter: SelectModule,
    private val countryCodeConverter: CountryCodeConverter,
    private val currencyCodeConverter: CurrencyCodeConverter
) : BackendUseCase<Any?, Any?, Any?, Any>(dispatchers) {

    /**
     * Throws if the payload is null or not a ValidatePaymentSheetRequest.
     */
    override suspend fun performRequest(payload: Any?): Result<Any?> = api.validatePaymentSheet(payload as ValidatePaymentSheetRequest)

    override fun transformRequest(payload: Any?): Any {
        payload as ValidatePaymentSheetParams
        // The merchant origin is passed as it is, not unwrapped through value as the checkout
        // request does.
        val origin = payload.merchantOrigin
        val tokenData = payload.tokenData
        // The country code is the enum's ordinal plus one, so ordinal 2 is sent as 3.
        return ValidatePaymentSheetRequest(
            ValidatePaymentSheetDto(
                merchantOrigin = origin,
                sheet = PaymentSheetDto(
                    countryCode = CountryCodeConverter.convert(tokenData.countryCode.ordinal + 1),
                    currencyCode = CurrencyCodeConverter.convert(tokenData.currencyCode),
                    merchantData = MerchantDataConverter.convert(payload.merchantData),
                    paymentSheetOrder = PaymentSheetOrderConverter.convert(tokenData.order),
                    paymentMethods = tokenData.paymentMethods.map { SelectModule.convert(it) }
                )
            )
        )
    }

    /**
     * Whatever the reply holds is discarded, so callers get only Unit from it.
     */
    override fun transformResponse(payload: Any?): Any = Unit
}
