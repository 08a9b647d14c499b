package androidx.compose.material

import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.BooleanJSONItem
import com.yandex.xplat.common.DoubleJSONItem
import com.yandex.xplat.common.IntegerJSONItem
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.common.YSError

/**
 * The name of a JSON item kind, as the item classes name it: 1 integer, 2 double, 3 string,
 * 4 boolean, 5 null, 6 map, 7 array.
 */
fun JSONItemKindToString(kind: Int): String = when (kind) {
    1 -> "integer"
    2 -> "double"
    3 -> "string"
    4 -> "boolean"
    5 -> "null"
    6 -> "map"
    7 -> "array"
    else -> "unknown($kind)"
}

/** The item written as JSON text, for error messages. */
fun JSONItemGetDebugDescription(item: JSONItem): String = when (item) {
    is IntegerJSONItem -> item.value.toString()
    is DoubleJSONItem -> item.value.toString()
    is StringJSONItem -> quote(item.value)
    is BooleanJSONItem -> item.value.toString()
    is MapJSONItem -> item.value.entries.joinToString(",", "{", "}") { (key, value) ->
        quote(key) + ":" + JSONItemGetDebugDescription(value)
    }
    is ArrayJSONItem -> item.value.joinToString(",", "[", "]") { JSONItemGetDebugDescription(it) }
    else -> "null"
}

/** The plain value of the item: Long, Double, String, Boolean, a map or a list of such values, or null. */
fun JSONItemGetValue(item: JSONItem): Any? = when (item) {
    is IntegerJSONItem -> item.value
    is DoubleJSONItem -> item.value
    is StringJSONItem -> item.value
    is BooleanJSONItem -> item.value
    is MapJSONItem -> item.value.mapValues { JSONItemGetValue(it.value) }
    is ArrayJSONItem -> item.value.map { JSONItemGetValue(it) }
    else -> null
}

/** Runs [decoder] on [item]; a [YSError] that it throws becomes the error of the result. */
fun <T> decodeJSONItem(item: JSONItem, decoder: (JSONItem) -> T): Result =
    try {
        Result(decoder(item), null)
    } catch (error: YSError) {
        Result(null, error)
    }

private fun quote(text: String): String = buildString {
    append('"')
    for (c in text) {
        when (c) {
            '"' -> append("\\\"")
            '\\' -> append("\\\\")
            '\n' -> append("\\n")
            else -> append(c)
        }
    }
    append('"')
}
