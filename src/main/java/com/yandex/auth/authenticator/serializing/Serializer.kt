/*
 * Two-way conversion between a value of type T and its string form.
 */
package com.yandex.auth.authenticator.serializing

interface Serializer<T> {
    fun deserialize(value: String): T
    fun serialize(value: T): String
}
