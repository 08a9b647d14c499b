/*
 * Plain conversion functions for raw JSON values, shaped to fit the converter parameters of
 * JsonParser.
 */
package com.yandex.div.internal.parser

import android.graphics.Color
import android.net.Uri

// Conversions of raw JSON values; each gives null for a value it can't convert.

@JvmField
val ANY_TO_BOOLEAN: (Any) -> Boolean? = { value ->
    when (value) {
        is Boolean -> value
        is Number -> when (value.toInt()) {
            // Numbers are truncated to Int first, so 1.7 gives true, 0.5 gives false and 2 gives
            // null.
            0 -> false
            1 -> true
            else -> null
        }
        else -> null
    }
}

@JvmField
val ANY_TO_URI: (Any) -> Uri? = { value -> (value as? String)?.let(Uri::parse) ?: (value as? Uri) }

@JvmField
val NUMBER_TO_INT: (Number) -> Long? = { it.toLong() }

@JvmField
val NUMBER_TO_DOUBLE: (Number) -> Double? = { it.toDouble() }

@JvmField
val STRING_TO_COLOR_INT: (Any) -> Int? = { value ->
    when (value) {
        is String -> try {
            // An unparsable colour string gives null instead of throwing. Int values and
            // expression Color values pass through as ARGB ints.
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            null
        }
        is Int -> value
        is com.yandex.div.evaluable.types.Color -> value.value
        else -> null
    }
}
