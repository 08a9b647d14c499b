/*
 * Holds one email string with a nullable guid, and compares and hashes on both fields.
 */
package com.yandex.browser.personalinfo.models

class Email(val guid: String?,
            var email: String) {

    /**
     * The no-arg form has a null guid and an empty email.
     */
    constructor() : this(null, "")

    override fun toString(): String {
        return "Email(guid=$guid, email=$email)"
    }

    override fun hashCode(): Int {
        var result = guid?.hashCode() ?: 0
        result = 31 * result + email.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Email) return false

        if (guid != other.guid) return false
        if (email != other.email) return false

        return true
    }
}
