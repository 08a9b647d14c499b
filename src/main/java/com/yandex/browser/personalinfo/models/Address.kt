/*
 * Holds one postal address with a nullable guid and builds a one-line display string from it.
 * getAddress prefers the street, city and state, and falls back to the country name plus the zip
 * code only when those three are all blank. equals and hashCode cover every field, including guid,
 * so two addresses with the same text but different guids are unequal.
 */
package com.yandex.browser.personalinfo.models

import com.yandex.browser.cache.CacheRequestsQueue

class Address(val guid: String?,
              var addressLine1: String,
              val addressLine2: String,
              val addressLine3: String,
              var city: String,
              var state: String,
              var zipCode: String,
              var countryCode: String) {

    /**
     * A new address has a null guid and all-empty fields, which isNotEmpty reports as empty.
     */
    constructor() : this(null, "", "", "", "", "", "", "")

    /**
     * Blank parts are dropped before joining, so no doubled commas appear. For example,
     * addressLine1 "Main St 1", a blank city and state "CA" give "Main St 1, CA". If all three are
     * blank, countryCode "US" and zipCode "94000" give the name returned for "US", then ", 94000".
     * A null lookup becomes empty, and the result is "" when everything is blank.
     */
    fun getAddress(cacheRequestsQueue: CacheRequestsQueue): String =
            listOf(addressLine1, city, state).filter { it.isNotBlank() }.joinToString(", ").takeIf { it.isNotBlank() }
                    ?: listOf(cacheRequestsQueue.getCountryByCode(countryCode, "").orEmpty(), zipCode)
                            .filter { it.isNotBlank() }
                            .joinToString(", ")

    /**
     * addressLine2 and addressLine3 are not checked, so an address with text only in those lines
     * counts as empty.
     */
    fun isNotEmpty() = addressLine1.isNotBlank() || city.isNotBlank() || state.isNotBlank() || countryCode.isNotBlank() || zipCode.isNotBlank()

    override fun toString(): String {
        return "Address(guid=$guid, addressLine1=$addressLine1, addressLine2=$addressLine2, addressLine3=$addressLine3, city=$city, state=$state, zipCode=$zipCode, countryCode=$countryCode)"
    }

    override fun hashCode(): Int {
        var result = guid?.hashCode() ?: 0
        result = 31 * result + addressLine1.hashCode()
        result = 31 * result + addressLine2.hashCode()
        result = 31 * result + addressLine3.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + zipCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (guid != other.guid) return false
        if (addressLine1 != other.addressLine1) return false
        if (addressLine2 != other.addressLine2) return false
        if (addressLine3 != other.addressLine3) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zipCode != other.zipCode) return false
        if (countryCode != other.countryCode) return false

        return true
    }
}
