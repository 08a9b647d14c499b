/*
 * Models named request parameters that render their values as strings. Booleans render as 1 or 0,
 * plain and nullable strings as text, and the deeplink parameter as one merged JSON object.
 */
package com.yandex.browser.lib.alice.web

import kotlin.reflect.KClass

sealed interface AliceRequestParam {
    val name: String

    fun valueString(): String

    data class BooleanParam(
        override val name: String,
        var value: Boolean = false
    ) : AliceRequestParam {
        override fun valueString(): String {
            return if (value) "1" else "0"
        }
    }

    class DeeplinkParam : AliceRequestParam {
        override val name: String = "alice_deeplink"

        /**
         * Must be assigned before valueString runs, or reading it throws
         * UninitializedPropertyAccessException. Keyed by class, so it holds at most one variable
         * per DeeplinkVariable type.
         */
        lateinit var value: Map<KClass<out DeeplinkVariable>, DeeplinkVariable>

        override fun valueString(): String {
            // Variables whose asJson is null are dropped, and with none left the result is an
            // empty string. Example: {a:1} then {a:2,b:3} give {a:2,b:3}, with later keys
            // overwriting earlier ones.
            return value.values
                .mapNotNull(DeeplinkVariable::asJson)
                .takeIf { it.isNotEmpty() }
                // Keys of later objects are copied into the first one; a failed copy keeps what was merged so far.
                ?.reduce { merged, json ->
                    runCatching {
                        json.keys().forEach { key ->
                            json.opt(key)?.let { merged.put(key, it) }
                        }
                        merged
                    }.getOrDefault(merged)
                }
                ?.toString()
                .orEmpty()
        }
    }

    data class NullStringParam(
        override val name: String = "set_text",
        var value: String? = null
    ) : AliceRequestParam {
        override fun valueString(): String {
            // A null value renders as an empty string, the same as an empty one.
            return value.orEmpty()
        }
    }

    data class StringParam(
        override val name: String,
        var value: String = ""
    ) : AliceRequestParam {
        override fun valueString(): String {
            return value
        }
    }
}
