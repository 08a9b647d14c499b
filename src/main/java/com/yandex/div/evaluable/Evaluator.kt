/*
 * Evaluates a parsed expression tree. eval hands each node back to its own eval, which calls the
 * matching eval* method here. Each method evaluates the children it needs, then passes their
 * isCacheable to the node's updateIsCacheable, so a node's cacheability comes only from children
 * that actually ran. Reading a variable passes false. Type and operand errors are raised as
 * EvaluableException, which evalTry catches to run a fallback and tell the optional warningSender.
 */
package com.yandex.div.evaluable

import com.yandex.div.evaluable.internal.Token
import com.yandex.div.evaluable.types.Color
import com.yandex.div.evaluable.types.DateTime
import com.yandex.div.evaluable.types.Url

/**
 * Evaluates [Evaluable] trees. Values are typed: Long, Double, Boolean, String, [Color], [Url],
 * [DateTime] and the values of variables; operators take operands of one type and never convert.
 * Names are read through [variableProvider]; the expressions of the cards call no functions.
 */
class Evaluator @JvmOverloads constructor(
    private val variableProvider: (String) -> Any?,
    private val warningSender: WarningSender? = null,
) {
    /**
     * This is the single entry point: the node calls back into the eval* method that matches its
     * kind.
     */
    fun eval(evaluable: Evaluable): Any = evaluable.eval(this)

    /**
     * Passes false because a variable's value can change between evaluations. A provider that
     * returns null, for any name, ends in MissingVariableException.
     */
    internal fun evalVariable(variable: Evaluable.Variable): Any {
        variable.updateIsCacheable(false)
        return variableProvider(variable.token.name) ?: throw MissingVariableException(variable.token.name)
    }

    /**
     * No conversion happens: !1 or -true throws, and unary plus returns a Long or Double
     * unchanged, so +'a' throws as well.
     */
    internal fun evalUnary(unary: Evaluable.Unary): Any {
        val value = eval(unary.expression)
        unary.updateIsCacheable(unary.expression.isCacheable)
        return when {
            unary.token == Token.Operator.Unary.Not && value is Boolean -> !value
            unary.token == Token.Operator.Unary.Minus && value is Long -> -value
            unary.token == Token.Operator.Unary.Minus && value is Double -> -value
            unary.token == Token.Operator.Unary.Plus && (value is Long || value is Double) -> value
            else -> throw EvaluableException(
                "Failed to evaluate [${unary.rawExpr}]. A ${typeName(value)} is not expected after a unary ${unary.token}.",
            )
        }
    }

    /**
     * Outside && and ||, both operands must have the same runtime class. So 1 + 2.0 throws, and so
     * does 1 == 1.0, because the class check runs before equality.
     */
    internal fun evalBinary(binary: Evaluable.Binary): Any {
        val left = eval(binary.left)
        binary.updateIsCacheable(binary.left.isCacheable)
        // && and || read the right operand only when the left one doesn't decide.
        if (binary.token is Token.Operator.Binary.Logical) {
            // This is the left value that settles the result without the right side: true for ||
            // and false for &&. For example, false && x returns false and never evaluates x, so
            // x's errors are skipped and its cacheability is not reported.
            val decided = binary.token == Token.Operator.Binary.Logical.Or
            if (left !is Boolean) throw operandError(binary, left)
            if (left == decided) return left
            val right = evalRight(binary)
            if (right !is Boolean) throw operandError(binary, right)
            return right
        }
        val right = evalRight(binary)
        if (left.javaClass != right.javaClass) {
            throw EvaluableException(
                "Failed to evaluate [${binary.rawExpr}]. Operator '${binary.token}' cannot be applied to different types: " +
                    "${typeName(left)} and ${typeName(right)}.",
            )
        }
        // Equality needs only matching classes, so strings, colors, URLs and booleans can all use
        // == and !=.
        return when (val token = binary.token) {
            Token.Operator.Binary.Equality.Equal -> left == right
            Token.Operator.Binary.Equality.NotEqual -> left != right
            is Token.Operator.Binary.Comparison -> compare(binary, token, left, right)
            // Plus joins strings, so 'a' + 'b' gives ab. Booleans, colors, URLs and dates fall to
            // the operand error.
            Token.Operator.Binary.Sum.Plus -> when (left) {
                is String -> left + right as String
                is Long -> left + right as Long
                is Double -> left + right as Double
                else -> throw operandError(binary, left)
            }
            else -> arithmetic(binary, left, right)
        }
    }

    private fun evalRight(binary: Evaluable.Binary): Any {
        val value = eval(binary.right)
        binary.updateIsCacheable(binary.right.isCacheable)
        return value
    }

    /**
     * Only Long, Double and DateTime are ordered, and DateTime orders by timestamp alone.
     * Comparing strings, booleans, colors or URLs throws.
     */
    private fun compare(binary: Evaluable.Binary, token: Token.Operator.Binary.Comparison, left: Any, right: Any): Boolean {
        val order = when (left) {
            is Long -> left.compareTo(right as Long)
            is Double -> left.compareTo(right as Double)
            is DateTime -> left.compareTo(right as DateTime)
            else -> throw operandError(binary, left)
        }
        return when (token) {
            Token.Operator.Binary.Comparison.Less -> order < 0
            Token.Operator.Binary.Comparison.LessOrEqual -> order <= 0
            Token.Operator.Binary.Comparison.Greater -> order > 0
            Token.Operator.Binary.Comparison.GreaterOrEqual -> order >= 0
        }
    }

    private fun arithmetic(binary: Evaluable.Binary, left: Any, right: Any): Any {
        val token = binary.token
        if (left is Long && right is Long) {
            // Only Division and Modulo reach this check with a zero divisor, so 7 / 0 and 7 % 0
            // throw while 7 * 0 and 7 - 0 do not. Long results follow Kotlin: 7 / 2 is 3, -7 % 2
            // is -1, and overflow wraps.
            if (right == 0L && token != Token.Operator.Binary.Factor.Multiplication && token != Token.Operator.Binary.Sum.Minus) {
                throw EvaluableException("Failed to evaluate [${binary.rawExpr}]. Division by zero is not supported.")
            }
            return when (token) {
                Token.Operator.Binary.Sum.Minus -> left - right
                Token.Operator.Binary.Factor.Multiplication -> left * right
                Token.Operator.Binary.Factor.Division -> left / right
                else -> left % right
            }
        }
        if (left is Double && right is Double) {
            // The same zero check applies to doubles, so 1.0 / 0.0 throws instead of giving
            // infinity.
            if (right == 0.0 && token != Token.Operator.Binary.Factor.Multiplication && token != Token.Operator.Binary.Sum.Minus) {
                throw EvaluableException("Failed to evaluate [${binary.rawExpr}]. Division by zero is not supported.")
            }
            return when (token) {
                Token.Operator.Binary.Sum.Minus -> left - right
                Token.Operator.Binary.Factor.Multiplication -> left * right
                Token.Operator.Binary.Factor.Division -> left / right
                else -> left % right
            }
        }
        // Classes already match here, so only same-type non-numeric operands get this far, such as
        // 'a' - 'b'.
        throw operandError(binary, left)
    }

    /**
     * A non-Boolean condition throws before either branch runs. Otherwise only the chosen branch
     * is evaluated and reported for cacheability.
     */
    internal fun evalTernary(ternary: Evaluable.Ternary): Any {
        val condition = eval(ternary.firstExpression)
        ternary.updateIsCacheable(ternary.firstExpression.isCacheable)
        if (condition !is Boolean) {
            throw EvaluableException("Failed to evaluate [${ternary.rawExpr}]. Ternary must be called with a Boolean value as a condition.")
        }
        val branch = if (condition) ternary.secondExpression else ternary.thirdExpression
        val value = eval(branch)
        ternary.updateIsCacheable(branch.isCacheable)
        return value
    }

    /**
     * Only EvaluableException is caught, and an error in the fallback propagates. When the try
     * side fails, only the fallback's cacheability is reported.
     */
    internal fun evalTry(tryEvaluable: Evaluable.Try): Any = try {
        eval(tryEvaluable.tryExpression).also { tryEvaluable.updateIsCacheable(tryEvaluable.tryExpression.isCacheable) }
    } catch (e: EvaluableException) {
        warningSender?.send(tryEvaluable)
        eval(tryEvaluable.fallbackExpression).also { tryEvaluable.updateIsCacheable(tryEvaluable.fallbackExpression.isCacheable) }
    }

    /**
     * Every call fails, including the method calls that Parser builds from a.f().
     */
    internal fun evalFunctionCall(call: Evaluable.FunctionCall): Any =
        throw EvaluableException("Failed to evaluate [${call.rawExpr}]. Unknown function name: ${call.token.name}.")

    /**
     * Joins each part's toString with no separator. An empty template gives an empty string, and a
     * Color part prints as #AARRGGBB.
     */
    internal fun evalStringTemplate(template: Evaluable.StringTemplate): Any =
        template.arguments.joinToString("") { part ->
            eval(part).also { template.updateIsCacheable(part.isCacheable) }.toString()
        }

    private fun operandError(evaluable: Evaluable, value: Any) = EvaluableException(
        "Failed to evaluate [${evaluable.rawExpr}]. A ${typeName(value)} is not expected here.",
    )

    /**
     * These are the names used in error messages: Long is called Integer and Double is called
     * Number.
     */
    private fun typeName(value: Any): String = when (value) {
        is Long -> "Integer"
        is Double -> "Number"
        is Boolean -> "Boolean"
        is String -> "String"
        is Color -> "Color"
        is Url -> "Url"
        is DateTime -> "DateTime"
        else -> value.javaClass.simpleName
    }
}
