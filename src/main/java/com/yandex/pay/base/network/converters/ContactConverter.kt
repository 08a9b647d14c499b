package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.contacts.BaseContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.core.network.models.ContactDto

/** Maps contacts to their DTOs and back. */
public class ContactConverter {

    public companion object {
        @JvmStatic
        public fun convert(contact: Contact) : ContactDto {
            return ContactDto(
               id = contact.id,
               ownerService = contact.ownerService,
               firstName = contact.name.nullIfEmpty(),
               lastName = contact.surname.nullIfEmpty(),
               phoneNumber = contact.phone?.firstBNormedPhone().nullIfEmpty(),
               email = contact.email.nullIfEmpty()
            )
        }

        @JvmStatic
        public fun reverse(contact: ContactDto) : BaseContact {
            // The arguments are positional, with email before phoneNumber, so this order must
            // follow BaseContact's constructor. Fields nulled by convert stay null.
            return BaseContact(
                contact.id,
                contact.ownerService,
                contact.firstName,
                contact.lastName,
                contact.email,
                contact.phoneNumber
            )
        }

        /**
         * Only the space character is removed inside the number. Tabs and other separators are
         * kept.
         */
        private fun String.firstBNormedPhone() = trim().replace(" ", "")

        private fun String?.nullIfEmpty(): String? {
            if(isNullOrEmpty()) return null
            return this
        }
    }
}
