/*
 * A typed flag keyed by a string, with a default value and a type tag. Subclasses define how
 * values convert to and from stored strings.
 */
package com.yandex.auth.authenticator.experiments

sealed class Flag<T>(
    val key: String,
    val defaultValue: T,
    val type: Type
) {
    abstract fun serialize(value: T?): String?
    abstract fun deserialize(value: String?): T?

    fun serializeWithKey(value: T): Pair<String, String?> {
        return key to serialize(value)
    }

    enum class Type {
        BOOLEAN,
        INT,
        STRING
    }
}
