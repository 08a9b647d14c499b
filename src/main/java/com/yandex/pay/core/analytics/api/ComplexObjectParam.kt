/*
 * Unwraps each named ComplexValue into plain strings and nested maps, keeping the keys.
 */
package com.yandex.pay.core.analytics.api

public data class ComplexObjectParam(public val map: Map<String, ComplexValue>) {
    public fun unWrapArgs(): Map<String, Any?> = map.mapValues { it.value.unWrapArgs() }
}
