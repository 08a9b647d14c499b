/*
 * Gives a list either as fixed values or as one expression per item, read through the same
 * evaluate and observe calls.
 */
package com.yandex.div.json.expressions

import com.yandex.div.core.Disposable

/** A list of values of a div card, each a constant or an expression. */
interface ExpressionList<T : Any> {
    fun evaluate(resolver: ExpressionResolver): List<T>

    fun observe(resolver: ExpressionResolver, callback: (List<T>) -> Unit): Disposable
}

class ConstantExpressionList<T : Any>(val values: List<T>) : ExpressionList<T> {
    override fun evaluate(resolver: ExpressionResolver) = values

    /**
     * Constant values never change, so the callback is never called.
     */
    override fun observe(resolver: ExpressionResolver, callback: (List<T>) -> Unit) = Disposable.NULL
}

class MutableExpressionList<T : Any>(
    val key: String,
    val expressions: List<Expression<T>>,
) : ExpressionList<T> {
    /**
     * Items are evaluated in order, and an item that throws fails the whole list.
     */
    override fun evaluate(resolver: ExpressionResolver) = expressions.map { it.evaluate(resolver) }

    override fun observe(resolver: ExpressionResolver, callback: (List<T>) -> Unit): Disposable {
        // Any item's change re-evaluates the whole list and passes it on; the returned disposable
        // closes every item subscription.
        val subscriptions = expressions.map { it.observe(resolver) { callback(evaluate(resolver)) } }
        return Disposable { subscriptions.forEach { it.close() } }
    }
}
