/*
 * Kotlin property delegate that backs a String property of AliceWebUriParams with the Directives
 * entry of a deeplink parameter's variable map, keyed by the variable's class.
 */
package com.yandex.browser.lib.alice.web

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps the deeplink's Directives variable; reads "" when the deeplink holds none.
 */
class DirectivesDelegate(
    private val deeplink: AliceRequestParam.DeeplinkParam
) : ReadWriteProperty<AliceWebUriParams, String> {

    override fun getValue(thisRef: AliceWebUriParams, property: KProperty<*>): String {
        return (deeplink.value[DeeplinkVariable.Directives::class] as? DeeplinkVariable.Directives)?.directives.orEmpty()
    }

    override fun setValue(thisRef: AliceWebUriParams, property: KProperty<*>, value: String) {
        // Builds a copy of the map and reassigns value instead of changing it in place, so the old
        // map is left untouched; put replaces any earlier Directives entry and keeps key order.
        deeplink.value = LinkedHashMap(deeplink.value).apply {
            put(DeeplinkVariable.Directives::class, DeeplinkVariable.Directives(value))
        }
    }
}
