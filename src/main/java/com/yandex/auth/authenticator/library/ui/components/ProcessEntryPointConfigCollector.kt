/*
 * Adapts a string collector to any element type by forwarding each value's toString() result.
 */
package com.yandex.auth.authenticator.library.ui.components

import kotlinx.coroutines.flow.FlowCollector

public class ProcessEntryPointConfigCollector<T> (
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value.toString())
    }
}
