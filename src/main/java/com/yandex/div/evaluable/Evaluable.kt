package com.yandex.div.evaluable

import com.yandex.div.evaluable.internal.Parser
import com.yandex.div.evaluable.internal.Token
import com.yandex.div.evaluable.internal.Tokenizer

/** A parsed expression of a div card: a tree of values, variables and operators. */
sealed class Evaluable(val rawExpr: String) {
    /** Whether the value may be kept: false once a part of it can't be. */
    var isCacheable = true
        private set

    /** The names of the variables the expression reads. */
    abstract val variables: List<String>

    fun updateIsCacheable(cacheable: Boolean) {
        isCacheable = isCacheable && cacheable
    }

    fun eval(evaluator: Evaluator): Any = evalImpl(evaluator)

    protected abstract fun evalImpl(evaluator: Evaluator): Any

    override fun toString() = rawExpr

    class Value(val token: Token.Operand.Literal, rawExpr: String) : Evaluable(rawExpr) {
        override val variables: List<String> get() = emptyList()

        override fun evalImpl(evaluator: Evaluator): Any = when (token) {
            is Token.Operand.Literal.Num -> token.value
            is Token.Operand.Literal.Str -> token.value
            is Token.Operand.Literal.Bool -> token.value
        }
    }

    class Variable(val token: Token.Operand.Variable, rawExpr: String) : Evaluable(rawExpr) {
        override val variables: List<String> get() = listOf(token.name)

        override fun evalImpl(evaluator: Evaluator) = evaluator.evalVariable(this)
    }

    class Unary(val token: Token.Operator, val expression: Evaluable, rawExpr: String) : Evaluable(rawExpr) {
        override val variables: List<String> get() = expression.variables

        override fun evalImpl(evaluator: Evaluator) = evaluator.evalUnary(this)
    }

    class Binary(val token: Token.Operator.Binary, val left: Evaluable, val right: Evaluable, rawExpr: String) :
        Evaluable(rawExpr) {
        override val variables: List<String> get() = left.variables + right.variables

        override fun evalImpl(evaluator: Evaluator) = evaluator.evalBinary(this)
    }

    class Ternary(
        val token: Token.Operator,
        val firstExpression: Evaluable,
        val secondExpression: Evaluable,
        val thirdExpression: Evaluable,
        rawExpr: String,
    ) : Evaluable(rawExpr) {
        override val variables: List<String>
            get() = firstExpression.variables + secondExpression.variables + thirdExpression.variables

        override fun evalImpl(evaluator: Evaluator) = evaluator.evalTernary(this)
    }

    class Try(val token: Token.Operator, val tryExpression: Evaluable, val fallbackExpression: Evaluable, rawExpr: String) :
        Evaluable(rawExpr) {
        override val variables: List<String> get() = tryExpression.variables + fallbackExpression.variables

        override fun evalImpl(evaluator: Evaluator) = evaluator.evalTry(this)
    }

    /** A call of a function by name; for a method call the first argument is the receiver. */
    class FunctionCall(val token: Token.Function, val arguments: List<Evaluable>, rawExpr: String) : Evaluable(rawExpr) {
        override val variables: List<String> get() = arguments.flatMap { it.variables }

        override fun evalImpl(evaluator: Evaluator) = evaluator.evalFunctionCall(this)
    }

    class StringTemplate(val arguments: List<Evaluable>, rawExpr: String) : Evaluable(rawExpr) {
        override val variables: List<String> get() = arguments.flatMap { it.variables }

        override fun evalImpl(evaluator: Evaluator) = evaluator.evalStringTemplate(this)
    }

    companion object {
        /** Functions whose first argument names a variable rather than giving a value. */
        @JvmField
        val functionsWithVariableName: Set<String> = emptySet()

        /** Tokenizes and parses [expr]. */
        @JvmStatic
        fun prepare(expr: String): Evaluable = parse(expr, Tokenizer.tokenize(expr))

        /** Parses the [tokens] read from [expr]. */
        @JvmStatic
        fun parse(expr: String, tokens: List<Token>): Evaluable = Parser.parse(tokens, expr)
    }
}
