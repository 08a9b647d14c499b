/*
 * Callable wrappers that run a nullable list of DivAction objects against a Div2View when invoked;
 * a null list runs nothing.
 */
package com.yandex.browser.lib.slidepanel.extention.shine

import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction

internal class DivActionsRunner(
    private val actions: List<DivAction>?,
    private val div2View: Div2View,
    private val expressionResolver: ExpressionResolver,
) : () -> Unit {

    override operator fun invoke() {
        // isEnabled is evaluated on every call, so an action that was disabled when the runner was
        // built can still run later.
        actions
            ?.filter { it.isEnabled.evaluate(expressionResolver) }
            ?.forEach { div2View.handleAction(it) }
    }
}

internal class GestureActionsRunner(
    private val actions: List<DivAction>?,
    private val div2View: Div2View,
    private val expressionResolver: ExpressionResolver,
) : () -> Unit {

    override operator fun invoke() {
        actions?.forEach {
            val actionHandler = div2View.actionHandler
            // Only a true result counts as handled; a null handler or a false result passes the
            // action on to div2View.handleAction.
            if (actionHandler?.handleAction(it, div2View, expressionResolver) == true) {
                return@forEach
            }
            div2View.handleAction(it)
        }
    }
}
