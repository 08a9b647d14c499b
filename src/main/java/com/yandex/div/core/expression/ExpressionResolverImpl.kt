package com.yandex.div.core.expression

import com.yandex.div.core.Disposable
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div.json.expressions.ExpressionResolver

/**
 * Resolves the expressions of a card against [variableController]. An expression is a string
 * with "@{name}" parts: one whole part gives the variable's own value, parts inside text give
 * the text with each value written in.
 */
class ExpressionResolverImpl(val variableController: DivVariableController) : ExpressionResolver {

    @Suppress("UNCHECKED_CAST")
    override fun <R, T : Any> get(expressionKey: String, rawExpression: String, converter: ((R) -> T)?): T {
        val whole = WHOLE.matchEntire(rawExpression)
        val value: Any = if (whole != null) {
            valueOf(whole.groupValues[1].trim(), expressionKey)
        } else {
            PART.replace(rawExpression) { valueOf(it.groupValues[1].trim(), expressionKey).toString() }
        }
        return try {
            if (converter != null) converter(value as R) else value as T
        } catch (e: Exception) {
            throw ParsingException(
                ParsingExceptionReason.INVALID_VALUE, "Value '$value' of '$rawExpression' for key '$expressionKey' is not valid", e,
            )
        }
    }

    override fun subscribeToExpression(rawExpression: String, variableNames: List<String>, callback: () -> Unit): Disposable {
        val observer: (Variable) -> Unit = { callback() }
        val watched = variableNames.mapNotNull { variableController[it] }
        watched.forEach { it.addObserver(observer) }
        return Disposable { watched.forEach { it.removeObserver(observer) } }
    }

    private fun valueOf(name: String, key: String): Any = variableController[name]?.getValue()
        ?: throw ParsingException(ParsingExceptionReason.MISSING_VARIABLE, "Variable '$name' is missing for key '$key'")

    private companion object {
        val WHOLE = Regex("@\\{([^{}]*)}")
        val PART = Regex("@\\{([^{}]*)}")
    }
}
