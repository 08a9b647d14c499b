package com.yandex.passport.internal.flags

/**
 * A flag read from FlagRepository by [key]; [defaultValue] applies when no store holds a usable
 * value. Stored values are strings, as overrides write them.
 */
sealed class Flag<T>(val key: String, val defaultValue: T) {
    abstract fun deserialize(value: String): T?
}

class BooleanFlag(key: String, defaultValue: Boolean) : Flag<Boolean>(key, defaultValue) {
    override fun deserialize(value: String): Boolean? = value.toBooleanStrictOrNull()
}

class IntFlag(key: String, defaultValue: Int) : Flag<Int>(key, defaultValue) {
    override fun deserialize(value: String): Int? = value.toIntOrNull()
}

/** Stored as the constant's ordinal, the form in which saved experiments report it. */
class EnumFlag<E : Enum<E>>(key: String, defaultValue: E) : Flag<E>(key, defaultValue) {
    override fun deserialize(value: String): E? =
        value.toIntOrNull()?.let { defaultValue.declaringJavaClass.enumConstants.getOrNull(it) }
}

/** Stored as a JSON array of strings. */
class JsonArrayOfStringsFlag(key: String, defaultValue: List<String>) : Flag<List<String>>(key, defaultValue) {
    override fun deserialize(value: String): List<String>? = try {
        val array = org.json.JSONArray(value)
        List(array.length()) { array.getString(it) }
    } catch (e: org.json.JSONException) {
        null
    }
}
