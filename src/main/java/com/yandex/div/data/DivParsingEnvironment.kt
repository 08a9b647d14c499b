package com.yandex.div.data

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parsing of div cards with their templates. A template is an element under a name; an element
 * whose "type" names a template takes the template's fields, then its own. A template field
 * "$x": "y" takes the element's field "y" as "x".
 */
open class DivParsingEnvironment(override val logger: ParsingErrorLogger) : ParsingEnvironment {
    private val templates = LinkedHashMap<String, JSONObject>()

    /** Stores each template of [json], keyed by name; a broken one is logged and skipped. */
    fun parseTemplates(json: JSONObject) {
        parseTemplatesWithResultAndDependencies(json)
    }

    /** Stores the templates of [json] and gives, for each stored one, the templates it rests on. */
    fun parseTemplatesWithResultAndDependencies(json: JSONObject): Map<String, Set<String>> {
        val dependencies = LinkedHashMap<String, Set<String>>()
        for (name in json.keys()) {
            val template = json.optJSONObject(name)
            if (template == null) {
                logger.logTemplateError(
                    ParsingException(ParsingExceptionReason.INVALID_VALUE, "Template '$name' is not an object"), name,
                )
                continue
            }
            templates[name] = template
        }
        for (name in json.keys()) {
            if (templates.containsKey(name)) dependencies[name] = chain(name)
        }
        return dependencies
    }

    /** The names of the templates that [name] builds on, itself included. */
    private fun chain(name: String): Set<String> {
        val names = LinkedHashSet<String>()
        var current: String? = name
        while (current != null && templates.containsKey(current) && names.add(current)) {
            current = templates[current]?.optString("type")
        }
        return names
    }

    /** [json] with every template it names applied, at every depth. */
    fun resolve(json: JSONObject): JSONObject {
        val merged = expand(json, HashSet())
        val result = JSONObject()
        for (key in merged.keys()) result.put(key, resolveValue(merged.get(key)))
        return result
    }

    private fun resolveValue(value: Any): Any = when (value) {
        is JSONObject -> resolve(value)
        is JSONArray -> JSONArray().also { array ->
            for (i in 0 until value.length()) array.put(resolveValue(value.get(i)))
        }
        else -> value
    }

    private fun expand(json: JSONObject, seen: MutableSet<String>): JSONObject {
        val type = json.optString("type")
        val template = templates[type] ?: return json
        if (!seen.add(type)) {
            throw ParsingException(ParsingExceptionReason.DEPENDENCY_FAILED, "Template '$type' refers to itself")
        }
        val base = expand(template, seen)
        val result = JSONObject()
        for (key in base.keys()) {
            if (key.startsWith("$")) {
                val field = base.optString(key)
                if (json.has(field)) result.put(key.substring(1), json.get(field))
            } else if (!result.has(key)) {
                result.put(key, base.get(key))
            }
        }
        for (key in json.keys()) if (key != "type") result.put(key, json.get(key))
        return result
    }
}
