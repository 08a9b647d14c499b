/*
 * Models a tree of strings and nested objects that unwraps recursively into plain values.
 */
package com.yandex.pay.core.analytics.api

public sealed interface ComplexValue {
    public data class StringParam(val value: String) : ComplexValue
    public data class Object(val map: LinkedHashMap<String, ComplexValue>) : ComplexValue

    /**
     * Recursion stops at StringParam, and mapValues keeps each Object's key order.
     */
    public fun unWrapArgs(): Any? {
        return when (this) {
            is StringParam -> value
            is Object -> map.mapValues { it.value.unWrapArgs() }
        }
    }
}
