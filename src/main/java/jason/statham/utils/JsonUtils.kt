package jason.statham.utils

import org.json.JSONArray
import org.json.JSONObject

/** JSON text of the values that expressions work on: strings, numbers, booleans, lists and maps. */
object JsonUtils {
    /** The list or map as JSON text; nested lists and maps become JSON arrays and objects. */
    @JvmStatic
    fun toJsonString(value: Any?): String = when (value) {
        is List<*> -> JSONArray(value).toString()
        is Map<*, *> -> JSONObject(value).toString()
        else -> stringify(value)
    }

    /** Any value as JSON text, as error messages show it: a string is quoted, null is null. */
    @JvmStatic
    fun stringify(value: Any?): String = when (value) {
        null -> "null"
        is String -> JSONObject.quote(value)
        is List<*>, is Map<*, *> -> toJsonString(value)
        else -> value.toString()
    }
}
