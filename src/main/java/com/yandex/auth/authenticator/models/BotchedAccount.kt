/*
 * Open account holder whose equality and hash both cover login, issuer, name, uid and type, with
 * two nulls counting as equal.
 */
package com.yandex.auth.authenticator.models

open class BotchedAccount(
    val login: Login?,
    val issuer: Issuer?,
    val name: String?,
    val uid: Uid?,
    val type: AccountType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain
        // BotchedAccount, even with identical fields.
        if (javaClass != other?.javaClass) return false

        other as BotchedAccount
        return when {
            login != other.login -> false
            issuer != other.issuer -> false
            name != other.name -> false
            uid != other.uid -> false
            type != other.type -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Null properties contribute zero, and multiplying by 31 before each addition makes field
        // order affect the hash.
        var result = login?.hashCode() ?: 0
        result = 31 * result + (issuer?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }
}
