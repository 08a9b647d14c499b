package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

/**
 * Contact information
 * @param id contact identifier
 * @param name first name
 * @param surname last name
 * @param phone phone
 * @param email email
 * @param ownerService identifier of contact information owner service
 */
interface Contact {

    /**
     * Only getters are declared; no method here changes a contact.
     */
    val id: ContactId

    val name: String?

    val surname: String?

    val phone: String?

    val email: String?

    val ownerService: ContactOwnerService

    companion object {
        /** The id's plain value, for Java readers (Java can't call a value-class getter). */
        @JvmStatic
        fun idValue(contact: Contact): String = contact.id.value

        /** The owner service's plain value, for Java readers. */
        @JvmStatic
        fun ownerServiceValue(contact: Contact): String = contact.ownerService.value
    }
}
