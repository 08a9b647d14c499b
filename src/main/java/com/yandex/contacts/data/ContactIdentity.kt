/*
 * Value key made of a lookup key and a row id. Both equals and hashCode use only these two fields,
 * so identities can serve as map keys or set members.
 */
package com.yandex.contacts.data

class ContactIdentity(
    val lookupKey: String,
    val id: Long
) {
    override fun toString(): String {
        return "ContactIdentity(lookupKey=$lookupKey, id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactIdentity) return false

        if (lookupKey != other.lookupKey) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lookupKey.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
