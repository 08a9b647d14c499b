/*
 * Groups a person's contact data into per-kind lists, plus gender and source codes, under one
 * nullable guid. Every property has a default, so a blank record can be made with no arguments.
 * Equality compares the lists element by element through each model's own equals, so list order
 * matters.
 */
package com.yandex.browser.personalinfo.models

class PersonInfo(val guid: String? = null,
                 val names: List<Name> = arrayListOf(),
                 val emails: List<Email> = arrayListOf(),
                 val companies: List<Company> = arrayListOf(),
                 val phoneNumbers: List<PhoneNumber> = arrayListOf(),
                 val addresses: List<Address> = arrayListOf(),
                 val userNames: List<Username> = arrayListOf(),
                 var gender: Int = GENDER_NULL,
                 val source: Int = PERSONAL_INFO_SOURCE_INTERNAL
) {
    companion object {
        /**
         * Default gender when none is passed.
         */
        const val GENDER_NULL = 2
        /**
         * Default source when none is passed.
         */
        const val PERSONAL_INFO_SOURCE_INTERNAL = 0
    }

    override fun toString(): String {
        return "PersonInfo(guid=$guid, names=$names, emails=$emails, companies=$companies, phoneNumbers=$phoneNumbers, addresses=$addresses, userNames=$userNames, gender=$gender, source=$source)"
    }

    override fun hashCode(): Int {
        var result = guid?.hashCode() ?: 0
        // List hashCode depends on order and on each element's hashCode, so it stays consistent
        // with the list comparison in equals.
        result = 31 * result + names.hashCode()
        result = 31 * result + emails.hashCode()
        result = 31 * result + companies.hashCode()
        result = 31 * result + phoneNumbers.hashCode()
        result = 31 * result + addresses.hashCode()
        result = 31 * result + userNames.hashCode()
        result = 31 * result + gender
        result = 31 * result + source
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonInfo) return false

        if (guid != other.guid) return false
        if (names != other.names) return false
        if (emails != other.emails) return false
        if (companies != other.companies) return false
        if (phoneNumbers != other.phoneNumbers) return false
        if (addresses != other.addresses) return false
        if (userNames != other.userNames) return false
        if (gender != other.gender) return false
        if (source != other.source) return false

        return true
    }

    /**
     * A null guid marks a record that has no stored id yet. The default constructor always
     * produces one.
     */
    fun isNew() = guid == null
}
