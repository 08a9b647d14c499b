/*
 * A plain contact record implementing Contact, with an id, the service that owns it, and optional
 * name, surname, email and phone. Equality compares all six fields, so two contacts with the same
 * id but a different phone are not equal. hashCode folds the same six fields with the multiplier
 * 31 and counts each null optional field as 0.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

class BaseContact(
    override val id: ContactId,
    override val ownerService: ContactOwnerService,
    override val name: String?,
    override val surname: String?,
    override val email: String?,
    override val phone: String?
) : Contact {

    /**
     * Only another BaseContact can be equal; a different Contact implementation holding identical
     * values is not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseContact) return false

        if (this.id != other.id) return false
        if (this.ownerService != other.ownerService) return false
        if (this.name != other.name) return false
        if (this.surname != other.surname) return false
        if (this.email != other.email) return false
        if (this.phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + ownerService.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (surname?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BaseContact(id=$id, ownerService=$ownerService, name=$name, surname=$surname, email=$email, phone=$phone)"
    }
}
