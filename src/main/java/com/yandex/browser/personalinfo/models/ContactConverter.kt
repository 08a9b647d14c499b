package com.yandex.browser.personalinfo.models

import org.chromium.personal_data.mojom.Contact
import org.chromium.personal_data.mojom.Address as ContactAddress
import org.chromium.personal_data.mojom.Company as ContactCompany
import org.chromium.personal_data.mojom.Email as ContactEmail
import org.chromium.personal_data.mojom.Name as ContactName
import org.chromium.personal_data.mojom.PhoneNumber as ContactPhoneNumber
import org.chromium.personal_data.mojom.Username as ContactUsername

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

    /**
     * The reverse of [convert] above, for CreateInfoAsync's create and update calls: field for
     * field, source 1 sets isFromYandexId; modificationTime stays null (a nullable field).
     */
    @JvmStatic
    fun convert(personInfo: PersonInfo?): Contact? {
        return personInfo?.let { info ->
            Contact(0).apply {
                guid = info.guid
                names = info.names.map { name ->
                    ContactName(0).apply {
                        guid = name.guid
                        firstName = name.firstName
                        middleName = name.middleName
                        lastName = name.lastName
                        fullName = name.fullName
                    }
                }.toTypedArray()
                emails = info.emails.map { email ->
                    ContactEmail(0).apply {
                        guid = email.guid
                        this.email = email.email
                    }
                }.toTypedArray()
                companies = info.companies.map { company ->
                    ContactCompany(0).apply {
                        guid = company.guid
                        companyName = company.name
                    }
                }.toTypedArray()
                phoneNumbers = info.phoneNumbers.map { phoneNumber ->
                    ContactPhoneNumber(0).apply {
                        guid = phoneNumber.guid
                        normalizedNumber = phoneNumber.normalizedNumber
                    }
                }.toTypedArray()
                addresses = info.addresses.map { address ->
                    ContactAddress(0).apply {
                        guid = address.guid
                        addressLine1 = address.addressLine1
                        addressLine2 = address.addressLine2
                        addressLine3 = address.addressLine3
                        city = address.city
                        state = address.state
                        zipCode = address.zipCode
                        countryCode = address.countryCode
                    }
                }.toTypedArray()
                userNames = info.userNames.map { userName ->
                    ContactUsername(0).apply {
                        guid = userName.guid
                        this.userName = userName.name
                    }
                }.toTypedArray()
                gender = info.gender
                isFromYandexId = info.source == 1
            }
        }
    }
}
