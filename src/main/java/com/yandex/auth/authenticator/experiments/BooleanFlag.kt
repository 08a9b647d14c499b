/*
 * Converts a boolean flag between its stored text, "1" or "0", and a Boolean; any other stored
 * text, null included, reads back as defaultValue.
 */
package com.yandex.auth.authenticator.experiments

class BooleanFlag(key: String, defaultValue: Boolean) : Flag<Boolean>(key, defaultValue, Flag.Type.BOOLEAN) {
    override fun deserialize(value: String?): Boolean = when (value) {
        "0" -> false
        "1" -> true
        else -> defaultValue
    }

    override fun serialize(value: Boolean?): String? {
        // A null value serializes to null, so nothing is written for it.
        if (value == null) return null
        if (value == true) {
            return "1"
        }
        if (value == false) {
            return "0"
        }
        return null
    }
}
