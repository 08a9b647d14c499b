package com.yandex.div.json.expressions

import com.yandex.div.core.Disposable
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason

/** Gives the current values of the expressions of div cards and tells when they change. */
interface ExpressionResolver {
    /** The value of [rawExpression], passed through [converter] where given. */
    fun <R, T : Any> get(expressionKey: String, rawExpression: String, converter: ((R) -> T)?): T

    /** Calls [callback] whenever one of [variableNames] used by [rawExpression] changes. */
    fun subscribeToExpression(rawExpression: String, variableNames: List<String>, callback: () -> Unit): Disposable

    fun notifyResolveFailed(e: ParsingException) = Unit

    companion object {
        /** Resolves no expression: only constants can be read through it. */
        @JvmField
        val EMPTY: ExpressionResolver = object : ExpressionResolver {
            override fun <R, T : Any> get(expressionKey: String, rawExpression: String, converter: ((R) -> T)?): T =
                throw ParsingException(
                    ParsingExceptionReason.MISSING_VARIABLE,
                    "Expression '$rawExpression' for key '$expressionKey' can't be resolved without variables",
                )

            override fun subscribeToExpression(rawExpression: String, variableNames: List<String>, callback: () -> Unit) =
                Disposable.NULL
        }
    }
}
