/*
 * Supplies the JSON readers that every model class in the package builds on. The core is
 * expression; its two variants add a default or make the key required, and the TO_* converters
 * turn raw JSON values into field types. list and readList read arrays of objects, and readList
 * also catches and logs a child element that fails.
 */
package com.yandex.div2

import android.graphics.Color
import android.net.Uri
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import org.json.JSONArray
import org.json.JSONObject

// Reading of div JSON shared by the model classes of this package.

internal fun <T : Any> JSONObject.expression(key: String, convert: (Any) -> T): Expression<T>? {
    val raw = opt(key) ?: return null
    // JSON null counts as absent, so callers see null, the default or a missing-value error, never
    // a null constant.
    if (raw == JSONObject.NULL) return null
    if (Expression.mayBeExpression(raw)) {
        return Expression.MutableExpression<Any, T>(key, raw as String, convert)
    }
    return try {
        Expression.constant(convert(raw))
    } catch (e: Exception) {
        // Any exception from the converter becomes an invalid-value error that carries this
        // object, the key and the raw value.
        throw invalidValue(this, key, raw, e)
    }
}

internal fun <T : Any> JSONObject.expression(key: String, default: T, convert: (Any) -> T): Expression<T> =
    expression(key, convert) ?: Expression.constant(default)

internal fun <T : Any> JSONObject.requiredExpression(key: String, convert: (Any) -> T): Expression<T> =
    expression(key, convert) ?: throw missingValue(key, this)

internal val TO_STRING: (Any) -> String = { it.toString() }
/**
 * Numbers are truncated, so 2.9 gives 2. Strings must be whole integers: "42" gives 42.
 */
internal val TO_LONG: (Any) -> Long = { if (it is Number) it.toLong() else it.toString().toLong() }
internal val TO_DOUBLE: (Any) -> Double = { if (it is Number) it.toDouble() else it.toString().toDouble() }
/**
 * Any number with a non-zero integer part is true, and 0.5 gives false. Strings must be exactly
 * "true" or "false".
 */
internal val TO_BOOLEAN: (Any) -> Boolean = {
    when (it) {
        is Boolean -> it
        is Number -> it.toInt() != 0
        else -> it.toString().toBooleanStrict()
    }
}
internal val TO_URI: (Any) -> Uri = { Uri.parse(it.toString()) }
internal val TO_COLOR: (Any) -> Int = { if (it is Number) it.toInt() else Color.parseColor(it.toString()) }

internal fun <T> JSONObject.list(key: String, read: (JSONObject) -> T): List<T>? {
    val array: JSONArray = optJSONArray(key) ?: return null
    // Entries that are not objects, and null results of read, are dropped; the order is kept.
    return (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let(read) }
}

internal fun JSONObject.string(key: String): String? = if (has(key) && !isNull(key)) getString(key) else null

/**
 * A child that throws is logged through this environment's logger and left out, rather than
 * failing the parent.
 */
internal fun ParsingEnvironment.readList(json: JSONObject, key: String): List<Div>? = json.list(key) { item ->
    try {
        Div.fromJson(this, item)
    } catch (e: Exception) {
        logger.logError(e)
        null
    }
}?.filterNotNull()
