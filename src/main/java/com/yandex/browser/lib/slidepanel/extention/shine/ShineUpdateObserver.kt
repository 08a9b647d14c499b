/*
 * Adapter for expression observers: it ignores the changed value and has the handler re-evaluate
 * all of the ShineData into the drawable's config.
 */
package com.yandex.browser.lib.slidepanel.extention.shine

import com.yandex.div.json.expressions.ExpressionResolver

internal class ShineUpdateObserver(private val handler: DivShineExtensionHandler,
                          private val shineData: ShineData,
                          private val drawable: ShineDrawable,
                          private val expressionResolver: ExpressionResolver) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        handler.updateDrawable(shineData, drawable, expressionResolver)
    }
}
