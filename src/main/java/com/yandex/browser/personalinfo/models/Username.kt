/*
 * Holds a username with a nullable guid. Equality and hash cover both fields, so the same name
 * under different guids is unequal.
 */
package com.yandex.browser.personalinfo.models

class Username(val guid: String?,
               var name: String) {

    override fun toString(): String {
        return "Username(guid=$guid, name=$name)"
    }

    override fun hashCode(): Int {
        // A null guid hashes as 0, which matches equals treating two null guids as equal.
        var result = guid?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Username) return false

        if (guid != other.guid) return false
        if (name != other.name) return false

        return true
    }
}
