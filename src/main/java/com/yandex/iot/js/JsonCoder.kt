package com.yandex.iot.js

import kotlinx.serialization.json.Json

@JvmField
val jsonCoder = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
    allowStructuredMapKeys = true
}

/**
 * Inherits jsonCoder settings; invalid nulls and unknown enum values decode to property defaults.
 */
val coercingJsonCoder = Json(jsonCoder) {
    coerceInputValues = true
    explicitNulls = false
}

/** Quotes this JSON text as one JSON string, the form in which the page takes results. */
fun String.escape(): String = "\"" + replace("\\", "\\\\").replace("\"", "\\\"") + "\""

@JvmName("escapeText")
fun escape(text: String): String = text.escape()
