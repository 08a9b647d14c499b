/*
 * Holds one phone-number row, tied to a contact by contactId and lookupKey, and exposes a
 * ContactIdentity built from lookupKey and its own id. Equality and hashing cover contactId, type,
 * number, lookup key and account type, but not id.
 */
package com.yandex.contacts.data

class Phone(
    val id: Long,
    val contactId: Long,
    val phoneType: String,
    val phoneNumber: String,
    val lookupKey: String,
    val accountType: String
) : Identifiable {
    /**
     * The javaClass comparison makes a Phone unequal to an instance of any subclass.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Phone

        if (contactId != other.contactId) return false
        if (phoneType != other.phoneType) return false
        if (phoneNumber != other.phoneNumber) return false
        if (lookupKey != other.lookupKey) return false
        if (accountType != other.accountType) return false

        return true
    }

    /**
     * Hashes the same five fields, in the same order, that equals compares.
     */
    override fun hashCode(): Int {
        var result = contactId.hashCode()
        result = 31 * result + phoneType.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + lookupKey.hashCode()
        result = 31 * result + accountType.hashCode()
        return result
    }

    override fun identity(): ContactIdentity = ContactIdentity(lookupKey, id)
}
