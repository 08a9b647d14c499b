/*
 * An integer flag stored as decimal text. Deserializing a missing or non-numeric string returns
 * the default value.
 */
package com.yandex.auth.authenticator.experiments

class IntFlag(
    key: String,
    defaultValue: Int
): Flag<Int>(key, defaultValue, Flag.Type.INT) {
    override fun serialize(value: Int?): String? {
        return value?.toString()
    }

    override fun deserialize(value: String?): Int {
        return value?.toIntOrNull() ?: defaultValue
    }
}
