package com.yandex.auth.authenticator.storage

/**
 * String-keyed store of strings, booleans, ints and longs; each setter reports success through its
 * Boolean result.
 */
interface IVault {
    fun allKeys(): List<String>?

    fun existsObject(forKey: String): Boolean

    fun deleteObject(forKey: String): Boolean

    /**
     * Returns `true` if the update was successful, `false` otherwise.
     */
    operator fun set(key: String, stringValue: String): Boolean

    /**
     * Returns `true` if the update was successful, `false` otherwise.
     */
    operator fun set(key: String, booleanValue: Boolean): Boolean

    /**
     * Returns `true` if the update was successful, `false` otherwise.
     */
    operator fun set(key: String, intValue: Int): Boolean

    /**
     * Returns `true` if the update was successful, `false` otherwise.
     */
    operator fun set(key: String, longValue: Long): Boolean

    /**
     * Typed getters return nullable values, so every caller must handle null.
     */
    fun string(forKey: String): String?

    fun bool(forKey: String): Boolean?

    fun int_(forKey: String): Int?

    fun long_(forKey: String): Long?

    /**
     * Returns true if no object has been stored in the vault
     */
    fun isEmpty(): Boolean
}
