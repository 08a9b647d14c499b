/*
 * Contract for reading typed flags, overriding raw values by key, and rebuilding current values.
 */
package com.yandex.auth.authenticator.experiments

interface FlagRepository {
    operator fun <T> get(flag: Flag<T>): T

    fun override(key: String, value: String?)

    fun update()
}
