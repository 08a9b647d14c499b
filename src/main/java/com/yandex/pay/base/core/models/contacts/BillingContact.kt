/*
 * Wraps a contact together with its validation state and a selection flag for billing.
 */
package com.yandex.pay.base.core.models.contacts

/**
 * Contact and Validated members are forwarded to the wrapped objects, so this class adds only
 * isSelected. Equality relies on the wrapped objects' own equals, plus the selection flag.
 */
class BillingContact(
    val baseContact: Contact,
    val validation: Validated,
    val isSelected: Boolean
) : Contact by baseContact,
    Validated by validation {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingContact) return false

        if (baseContact != other.baseContact) return false
        if (validation != other.validation) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = baseContact.hashCode()
        result = 31 * result + validation.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "BillingContact(baseContact=$baseContact, validation=$validation, isSelected=$isSelected)"
    }
}
