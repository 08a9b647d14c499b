package flex.parser

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Puts parameter values in place of %%%name%%% placeholders in a JSON element (the role that
 * DecoderError held as its kind 11; moved here, bodies unchanged).
 */
class PlaceholderResolver {
    /** Whole-value placeholder. */
    private val wholeValuePattern = Regex("%%%(?<paramName>.*)%%%")

    // Embedded form: [^%]* stops at the first '%', so "%%%a%%% %%%b%%%" gives two
    // matches, "a" and "b".
    private val embeddedPattern = Regex("%%%(?<paramName>[^%]*)%%%")

    fun tryResolveNestedStringPrimitive(
        primitive: JsonPrimitive,
        parameters: LinkedHashMap<String, Any?>,
    ): JsonPrimitive? {
        val primitiveString = primitive.content
        // With no parameters the same primitive comes back, not null. Callers then see it as a
        // replacement.
        if (parameters.isEmpty()) return primitive
        buildString {
            var lastEnd = 0
            embeddedPattern.findAll(primitiveString)
                .forEach { matchResult: MatchResult ->
                    val matchRange = matchResult.range
                    val paramValue = matchResult.groups["paramName"]?.value

                    // A placeholder with no parameter value is skipped without moving lastEnd, so
                    // its original text is copied through unchanged. For example, "Hi %%%name%%%
                    // %%%x%%%" with name = "Bob" gives "Hi Bob %%%x%%%".
                    val replacement: String = paramValue?.let { parameters[it] }?.let { resolved ->
                        when (resolved) {
                            is String -> resolved
                            is Number -> resolved.toString()
                            is Boolean -> resolved.toString()
                            else -> resolved.toString()
                        }
                    } ?: return@forEach
                    append(primitiveString, lastEnd, matchRange.first)
                    append(replacement)
                    lastEnd = matchRange.last + 1
                }
            // Copies the tail after the last replaced match, or the whole string if nothing was
            // replaced.
            append(primitiveString, lastEnd, primitiveString.length)
        }.takeIf { it != primitiveString }?.let { sourceString ->
            return@tryResolveNestedStringPrimitive JsonPrimitive(sourceString)
        }

        // Null means nothing changed. resolveElement uses that to keep the original element and
        // skip copying its parents.
        return null
    }

    fun resolveElement(
        element: JsonElement,
        parameters: LinkedHashMap<String, Any?>
    ): JsonElement? {
        when (element) {
            is JsonPrimitive -> {
                val paramName =
                    wholeValuePattern.matchEntire(element.content)?.groups?.get("paramName")?.value
                // Only a value that is exactly one placeholder keeps the parameter's own JSON
                // type, so an Int stays numeric. Any other value falls back to string
                // substitution.
                return if (paramName != null) {
                    when (val primitiveValue = parameters[paramName]) {
                        is Boolean -> JsonPrimitive(primitiveValue)
                        is Float -> JsonPrimitive(primitiveValue)
                        is Double -> JsonPrimitive(primitiveValue)
                        is Int -> JsonPrimitive(primitiveValue)
                        is Long -> JsonPrimitive(primitiveValue)
                        is String -> JsonPrimitive(primitiveValue)
                        else -> tryResolveNestedStringPrimitive(element, parameters)
                    }
                } else {
                    tryResolveNestedStringPrimitive(element, parameters)
                }
            }

            is JsonObject -> {
                // Copy-on-write: the map is copied only on the first changed child. If no child
                // changes, null is returned and the unchanged object is shared.
                var newObject: MutableMap<String, JsonElement>? = null
                element.forEach { (k, v) ->
                    val newEl = resolveElement(v, parameters)
                    if (newEl != null) {
                        if (newObject == null) newObject = element.toMutableMap()
                        newObject!![k] = newEl
                    }
                }
                return newObject?.let { JsonObject(it) }
            }

            is JsonArray -> {
                // Same copy-on-write rule as for objects. Indexes match because the copy keeps the
                // original order and size.
                var newArray: MutableList<JsonElement>? = null
                element.forEachIndexed { i, el ->
                    val newEl = resolveElement(el, parameters)
                    if (newEl != null) {
                        if (newArray == null) newArray = element.toMutableList()
                        newArray!![i] = newEl
                    }
                }
                return newArray?.let { JsonArray(it) }
            }
        }
    }
}
