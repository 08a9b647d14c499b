package com.yandex.div.core.extension

import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase

/** Passes each element to the extension handlers that match it. */
class DivExtensionController(private val handlers: List<DivExtensionHandler>) {
    fun hasExtensions(div: DivBase) = !div.extensions.isNullOrEmpty() && handlers.any { it.matches(div) }

    /** Lets the matching handlers prepare [div] before it is bound, e.g. load what it needs. */
    fun preprocessExtensions(div: DivBase, resolver: ExpressionResolver) {
        if (!hasExtensions(div)) return
        handlers.filter { it.matches(div) }.forEach { it.preprocess(div, resolver) }
    }
}
