/*
 * Models a payment sheet as a serializable value holding country, currency, merchant data, an
 * order, a list of PaymentMethodDto entries and a version number. The secondary constructor fixes
 * the version at 2, so callers build a sheet from the other five values alone.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.api.CountryCodeDto
import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so all six keys are required when decoding; version is a plain Int
 * that the serializer accepts at any value, and only the secondary constructor pins it to 2. The
 * paymentMethods list is not checked for size here.
 */
@Serializable
public data class PaymentSheetDto(
    @SerialName("country_code") val countryCode: CountryCodeDto,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    @SerialName("merchant") val merchantData: MerchantDataDto,
    @SerialName("order") val paymentSheetOrder: OrderDto,
    @SerialName("payment_methods") val paymentMethods: List<PaymentMethodDto>,
    @SerialName("version") val version: Int
) {
    // Sheet of version 2; the version stays a required field in the serialized form.
    constructor(
        countryCode: CountryCodeDto,
        currencyCode: CurrencyCodeDto,
        merchantData: MerchantDataDto,
        paymentSheetOrder: OrderDto,
        paymentMethods: List<PaymentMethodDto>
    ) : this(countryCode, currencyCode, merchantData, paymentSheetOrder, paymentMethods, 2)
}
