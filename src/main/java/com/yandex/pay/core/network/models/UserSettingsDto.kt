/*
 * Carries the user's saved card, address, billing and shipping contact choices plus an onboarding
 * flag.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys still decode; the shipping contact comes from
 * "contact_id", and onboarding is false when absent but null when sent as null.
 */
@Serializable
internal data class UserSettingsDto(
    @SerialName("card_id") val cardId: CardId? = null,
    @SerialName("address_id") val addressId: String? = null,
    @SerialName("billing_contact_id") val billingContactId: ContactId? = null,
    @SerialName("contact_id") val shippingContactId: ContactId? = null,
    @SerialName("is_checkout_onboarded") val isCheckoutOnboarded: Boolean? = false,
)
