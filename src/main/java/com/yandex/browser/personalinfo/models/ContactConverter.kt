package com.yandex.browser.personalinfo.models

import org.chromium.personal_data.mojom.Contact

/**
 * Turns a personal-data Contact into a PersonInfo; moved with its body unchanged from
 * com.yandex.bricks.Hooks, beside its two callers.
 */
object ContactConverter {

    @JvmStatic
    fun convert(contact: Contact?): PersonInfo? {
        return contact?.run {
            PersonInfo(
                guid,
                names.map { name ->
                    Name(
                        name.guid,
                        name.firstName,
                        name.middleName,
                        name.lastName,
                        name.fullName,
                    )
                },
                emails.map { email ->
                    Email(
                        email.guid,
                        email.email,
                    )
                },
                companies.map { company ->
                    Company(
                        company.guid,
                        company.companyName,
                    )
                },
                phoneNumbers.map { phoneNumber ->
                    PhoneNumber(
                        phoneNumber.guid,
                        phoneNumber.normalizedNumber,
                    )
                },
                addresses.map { address ->
                    Address(
                        address.guid,
                        address.addressLine1,
                        address.addressLine2,
                        address.addressLine3,
                        address.city,
                        address.state,
                        address.zipCode,
                        address.countryCode,
                    )
                },
                userNames.map { userName ->
                    Username(
                        userName.guid,
                        userName.userName,
                    )
                },
                gender,
                if (isFromYandexId) 1 else 0,
            )
        }
    }
}
