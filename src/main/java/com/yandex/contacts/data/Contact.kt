/*
 * Holds one contact row: account, display and name parts, contact counts and a lookup key. It
 * implements Identifiable by building a ContactIdentity from lookupKey and id. Equality and
 * hashing compare values rather than references, so rows can be deduplicated in sets and maps.
 */
package com.yandex.contacts.data

class Contact(
    val timesContacted: Int,
    val id: Long,
    val contactId: Long,
    val lastTimeContacted: Long,
    val accountType: String,
    val accountName: String,
    val displayName: String,
    val firstName: String?,
    val middleName: String?,
    val secondName: String?,
    val lookupKey: String
) : Identifiable {
    /**
     * Compares every field except id, so two rows that differ only in id are equal. The javaClass
     * check keeps subclass instances unequal to a Contact.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Contact

        if (contactId != other.contactId) return false
        if (accountType != other.accountType) return false
        if (accountName != other.accountName) return false
        if (displayName != other.displayName) return false
        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (secondName != other.secondName) return false
        if (timesContacted != other.timesContacted) return false
        if (lastTimeContacted != other.lastTimeContacted) return false
        if (lookupKey != other.lookupKey) return false

        return true
    }

    /**
     * Combines the fields that equals compares with the 31-multiplier scheme, so equal contacts
     * hash equally; a null name part adds 0.
     */
    override fun hashCode(): Int {
        var result = contactId.hashCode()
        result = 31 * result + accountType.hashCode()
        result = 31 * result + accountName.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (secondName?.hashCode() ?: 0)
        result = 31 * result + timesContacted
        result = 31 * result + lastTimeContacted.hashCode()
        result = 31 * result + (lookupKey?.hashCode() ?: 0)
        return result
    }

    override fun identity(): ContactIdentity = ContactIdentity(lookupKey, id)
}
