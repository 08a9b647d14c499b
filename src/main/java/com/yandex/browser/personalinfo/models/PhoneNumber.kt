/*
 * Holds one phone number string with a nullable guid, and compares and hashes on both fields.
 */
package com.yandex.browser.personalinfo.models

class PhoneNumber(val guid: String?,
                  var normalizedNumber: String) {

    /**
     * The no-arg form has a null guid and an empty number, which equals any other such no-arg
     * instance.
     */
    constructor() : this(null, "")

    override fun toString(): String {
        return "PhoneNumber(guid=$guid, normalizedNumber=$normalizedNumber)"
    }

    override fun hashCode(): Int {
        var result = guid?.hashCode() ?: 0
        result = 31 * result + normalizedNumber.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumber) return false

        if (guid != other.guid) return false
        if (normalizedNumber != other.normalizedNumber) return false

        return true
    }
}
