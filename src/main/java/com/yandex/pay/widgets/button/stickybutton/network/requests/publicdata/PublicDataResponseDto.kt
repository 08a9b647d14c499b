/*
 * A kotlinx.serialization DTO that carries the list of available payment method strings. Its
 * equality and hash are based only on that list.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.publicdata

import kotlinx.serialization.Serializable

@Serializable
class PublicDataResponseDto(
    val availablePaymentMethods: List<String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicDataResponseDto) return false
        if (availablePaymentMethods != other.availablePaymentMethods) return false
        return true
    }

    /**
     * Delegates to the list's hash, which matches the list comparison in equals, so equal lists in
     * the same order give equal hashes.
     */
    override fun hashCode(): Int {
        return availablePaymentMethods.hashCode()
    }

    override fun toString(): String {
        return "PublicDataResponseDto(availablePaymentMethods=$availablePaymentMethods)"

    }
}
