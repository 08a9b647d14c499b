/*
 * Keeps a single shared mutable map from string keys to values of any type. get casts unchecked,
 * and closeableForKey returns a Closeable whose close removes the entry.
 */
package com.yandex.auth.authenticator.navigation

import java.io.Closeable

object ScreenTransitionDataHolder {
    private val data = mutableMapOf<String, Any>()

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? {
        // Because of erasure the cast does not check T, so a wrong type fails only where the
        // result is used.
        return data[key] as T?
    }

    operator fun <T : Any> set(key: String, value: T) {
        data[key] = value
    }

    operator fun contains(key: String) = data.contains(key)

    fun remove(key: String) {
        data.remove(key)
    }

    fun closeableForKey(key: String): Closeable {
        return object : Closeable {
            override fun close() {
                remove(key)
            }
        }
    }
}
