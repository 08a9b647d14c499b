/*
 * Adds a "variables_state" entry to outgoing request payloads. The entry holds a snapshot of every
 * DivKit variable whose name starts with "expose.". Each variable is first serialized with
 * org.json and then converted recursively into kotlinx.serialization elements, so the resulting
 * payload map uses a single JSON type family.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import flex.core.loader.network.PayloadExtender
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

class CommonVariablesStateExtender(
    private val commonVariablesHolder: CommonVariablesHolder
) : PayloadExtender {
    /**
     * Returns a map with one key. For example, the variables "expose.tab" and "local.x" yield
     * {"variables_state": {"expose.tab": {...}}}, and "local.x" is dropped. If no name matches,
     * the inner object is empty rather than absent.
     */
    override fun formatExtraPayload(): Map<String, JsonElement> {
        return JsonObject(
            mapOf(
                "variables_state" to JsonObject(
                    commonVariablesHolder
                        .variablesController
                        .captureAllVariables()
                        .filter {
                            // The match is case-sensitive and includes the dot, so names such as
                            // "exposed.x" or a bare "expose" are excluded.
                            it.name.startsWith("expose.")
                        }
                        .associate {
                            // With associate, a repeated variable name keeps the JSON of the last
                            // captured variable.
                            it.name to it.writeToJSON().toJsonElement()
                        }
                )
            )
        )
    }

    /**
     * Converts each key's value recursively. Key order follows the JSONObject key iterator.
     */
    private fun JSONObject.toJsonElement(): JsonObject {
        return JsonObject(
            this.keys().asSequence().associateWith { key ->
                convertToJsonElement(this.get(key))
            }
        )
    }

    /**
     * Nested objects and arrays recurse, so nesting depth is bounded only by the call stack.
     */
    private fun convertToJsonElement(value: Any?): JsonElement {
        return when (value) {
            is JSONObject -> value.toJsonElement()
            is JSONArray -> {
                JsonArray(
                    List(value.length()) { index ->
                        convertToJsonElement(value.get(index))
                    }
                )
            }

            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            // JSONObject.NULL is matched by equality because it is a sentinel value, not a type.
            // Any value type not listed above throws IllegalArgumentException naming its class.
            JSONObject.NULL -> JsonNull
            else -> throw IllegalArgumentException("Unsupported type: ${value?.javaClass}")
        }
    }
}
