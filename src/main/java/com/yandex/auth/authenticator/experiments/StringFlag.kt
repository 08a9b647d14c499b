/*
 * A string flag stored unchanged. Deserializing null returns the default value, and any other
 * string is returned as is.
 */
package com.yandex.auth.authenticator.experiments

class StringFlag(
    key: String,
    defaultValue: String
): Flag<String>(key, defaultValue, Flag.Type.STRING) {
    override fun serialize(value: String?): String? {
        return value
    }

    override fun deserialize(value: String?): String {
        return value ?: defaultValue
    }
}
