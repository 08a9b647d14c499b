package com.yandex.pay.base.core.models.settings

import com.yandex.pay.core.network.models.contacts.ContactId

@OptIn(ExperimentalStdlibApi::class)
data class UserSettings(
    val isCheckoutOnboarded: Boolean?,
    val paymentMethodId: String?,
    val addressId: String?,
    // Java readers (the settings-state lambdas) get the boxed ids. A boxed copy or constructor
    // (@JvmExposeBoxed on the class) crashes Kotlin 2.2.21's backend for these nullable ids.
    @get:JvmExposeBoxed val shippingContactId: ContactId?,
    @get:JvmExposeBoxed val billingContactId: ContactId?
) {
    // Hashes the fields in their logical order, with the onboarding flag last
    override fun hashCode(): Int {
        // The hash order differs from the declaration order, but the same five fields as the
        // generated equals are hashed, so equal settings still hash alike.
        var result = paymentMethodId?.hashCode() ?: 0
        result = 31 * result + (addressId?.hashCode() ?: 0)
        result = 31 * result + (shippingContactId?.hashCode() ?: 0)
        result = 31 * result + (billingContactId?.hashCode() ?: 0)
        return 31 * result + (isCheckoutOnboarded?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Only a non-null id is wrapped as "Id(value=...)"; a null id prints as "null".
        val paymentMethod = if (paymentMethodId == null) "null" else "Id(value=$paymentMethodId)"
        return "UserSettings(paymentMethodId=$paymentMethod, addressId=$addressId, " +
            "shippingContactId=$shippingContactId, billingContactId=$billingContactId, " +
            "isCheckoutOnboarded=$isCheckoutOnboarded)"
    }
}
