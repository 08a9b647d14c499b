package jason.statham.tools

import jason.statham.model.JasonArray
import jason.statham.model.JasonBoolean
import jason.statham.model.JasonFloat64
import jason.statham.model.JasonInt64
import jason.statham.model.JasonNode
import jason.statham.model.JasonObject
import jason.statham.model.JasonString

/**
 * The node for a value that script code computed: strings, whole numbers (as Int64), other
 * numbers (as Float64), booleans, lists and maps with string keys; a node stays as it is.
 */
fun wrapNode(value: Any?): JasonNode = when (value) {
    is JasonNode -> value
    is String -> JasonString(value)
    is Boolean -> JasonBoolean(value)
    is Long, is Int, is Short, is Byte -> JasonInt64((value as Number).toLong())
    is Number -> JasonFloat64(value.toDouble())
    is List<*> -> JasonArray(value.map(::wrapNode))
    is Map<*, *> -> JasonObject(value.entries.associate { (key, item) -> key.toString() to wrapNode(item) })
    else -> error("Cannot wrap $value into a node")
}
