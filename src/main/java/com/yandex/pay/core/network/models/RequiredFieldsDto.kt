/*
 * Groups the billing and shipping required-field flags under the billing_contact and
 * shipping_contact JSON keys; either section may be absent and then stays null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RequiredFieldsDto(
    @SerialName("billing_contact")
    val billingFields: RequiredBillingFieldsDto? = null,
    @SerialName("shipping_contact")
    val shippingFields: RequiredShippingFieldsDto? = null,
)
