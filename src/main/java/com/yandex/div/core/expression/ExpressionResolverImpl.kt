/*
 * Evaluates a card's expression strings against one variable controller and turns each failure
 * into a ParsingException that carries the expression key. get parses and evaluates the raw
 * string, then applies the optional converter. subscribeToExpression reruns a callback when named
 * variables change.
 */
package com.yandex.div.core.expression

import com.yandex.div.core.Disposable
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.evaluable.Evaluator
import com.yandex.div.evaluable.MissingVariableException
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div.json.expressions.ExpressionResolver

/**
 * Resolves the expressions of a card against [variableController]. An expression is a string
 * with "@{...}" parts: one whole part gives its own value, parts inside text give the text with
 * each value written in. The parts are read by the expression language of [Evaluable].
 */
class ExpressionResolverImpl(val variableController: DivVariableController) : ExpressionResolver {
    /**
     * Variables are looked up by name on each evaluation, so later value changes are seen; an
     * unknown name yields null here.
     */
    private val evaluator = Evaluator({ name -> variableController[name]?.getValue() })

    @Suppress("UNCHECKED_CAST")
    override fun <R, T : Any> get(expressionKey: String, rawExpression: String, converter: ((R) -> T)?): T {
        val value: Any = try {
            // The raw string is parsed again on every call.
            evaluator.eval(Evaluable.prepare(rawExpression))
        } catch (e: MissingVariableException) {
            throw ParsingException(
                ParsingExceptionReason.MISSING_VARIABLE, "Variable '${e.variableName}' is missing for key '$expressionKey'", e,
            )
        } catch (e: EvaluableException) {
            throw ParsingException(
                ParsingExceptionReason.INVALID_VALUE, "Expression '$rawExpression' for key '$expressionKey' failed: ${e.message}", e,
            )
        }
        return try {
            // Both casts are unchecked against erased type parameters, so the catch below only
            // sees what the converter throws. A value of another type fails only where the caller
            // uses it.
            if (converter != null) converter(value as R) else value as T
        } catch (e: Exception) {
            throw ParsingException(
                ParsingExceptionReason.INVALID_VALUE, "Value '$value' of '$rawExpression' for key '$expressionKey' is not valid", e,
            )
        }
    }

    override fun subscribeToExpression(rawExpression: String, variableNames: List<String>, callback: () -> Unit): Disposable {
        val observer: (Variable) -> Unit = { callback() }
        // Only names declared at the time of this call are watched: unknown names are dropped, and
        // later declarations are not picked up.
        val watched = variableNames.mapNotNull { variableController[it] }
        watched.forEach { it.addObserver(observer) }
        return Disposable { watched.forEach { it.removeObserver(observer) } }
    }
}
