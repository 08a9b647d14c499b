/*
 * Describes one payment method entry for kotlinx.serialization, mapping each property to a
 * snake_case JSON key such as gateway_merchant_id. The secondary constructor supplies
 * PaymentMethodTypeDto.CARD for the type, so code building a card method passes only the merchant
 * id, gateway and the two allowed lists.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.api.GatewayDto
import com.yandex.pay.core.network.models.api.GatewayMerchantIdDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serializer builds instances through the primary constructor; no property has a default, so
 * decoding fails when any of the five keys, type included, is absent.
 */
@Serializable
public data class PaymentMethodDto(
    @SerialName("type") val methodType: PaymentMethodTypeDto,
    @SerialName("gateway_merchant_id") val gatewayMerchantId: GatewayMerchantIdDto,
    @SerialName("gateway") val gatewayDto: GatewayDto,
    @SerialName("allowed_auth_methods") val allowedAuthMethods: List<AuthMethodsDto>,
    @SerialName("allowed_card_networks") val allowedCardNetworks: List<CardNetworkDto>
) {
    // Card payment method; the type stays a required field in the serialized form.
    constructor(
        gatewayMerchantId: GatewayMerchantIdDto,
        gatewayDto: GatewayDto,
        allowedAuthMethods: List<AuthMethodsDto>,
        allowedCardNetworks: List<CardNetworkDto>
    ) : this(PaymentMethodTypeDto.CARD, gatewayMerchantId, gatewayDto, allowedAuthMethods, allowedCardNetworks)
}
