/*
 * Holds a person's name parts and an optional full name with a nullable guid. The parts can be
 * joined into a display name.
 */
package com.yandex.browser.personalinfo.models

class Name(
        val guid: String?,
        var firstName: String,
        var middleName: String,
        var lastName: String,
        var fullName: String) {

    constructor() : this(null, "", "", "", "")

    /**
     * Computed once, from the constructor values. Later writes to the var fields do not update it.
     * Example: only fullName "Ann Lee" gives true, and any non-blank part gives false.
     */
    val isOnlyFullNameAvailable = firstName.isBlank() && middleName.isBlank() && lastName.isBlank() && fullName.isNotBlank()

    /**
     * Keeps non-blank parts in first, middle, last order, trimmed. Example: " Ann ", "", "Lee"
     * gives ["Ann", "Lee"]. fullName is never included.
     */
    fun getFullNameList(): ArrayList<String> = listOf(firstName, middleName, lastName)
            .filter { it.isNotBlank() }
            .map { it.trim() }
            .let { ArrayList<String>(it) }

    /**
     * Example: ["Ann", "Lee"] gives "Ann Lee". It returns "" when every part is blank, even if
     * fullName is set.
     */
    fun constructFullName(): String {
        return getFullNameList().joinToString(separator = " ")
    }

    /**
     * Unlike isOnlyFullNameAvailable, this reads the current field values on each call.
     */
    fun isNotEmpty() = firstName.isNotBlank() || middleName.isNotBlank() || lastName.isNotBlank() || fullName.isNotBlank()

    override fun toString(): String {
        return "Name(guid=$guid, firstName=$firstName, middleName=$middleName, lastName=$lastName, fullName=$fullName)"
    }

    override fun hashCode(): Int {
        var result = guid?.hashCode() ?: 0
        result = 31 * result + firstName.hashCode()
        result = 31 * result + middleName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + fullName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Name) return false

        if (guid != other.guid) return false
        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (fullName != other.fullName) return false

        return true
    }
}
