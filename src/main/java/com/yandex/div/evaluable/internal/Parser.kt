/*
 * Builds an expression tree by recursive descent over the token list. Each method handles one
 * precedence level and calls the next higher one for its operands. A private State holds the
 * tokens and one cursor that every method advances, so the calls must nest in this order. Each
 * node also records the raw expression for error messages.
 */
package com.yandex.div.evaluable.internal

import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.EvaluableException

/**
 * Builds an [Evaluable] tree from tokens by precedence, lowest first: try (!:), ternary (? :),
 * ||, &&, equality, comparison, sum, factor, unary, method call (.), then operands, brackets,
 * function calls and string templates.
 */
object Parser {
    private class State(val tokens: List<Token>, val rawExpr: String) {
        var index = 0

        fun current(): Token? = tokens.getOrNull(index)

        /**
         * The cursor moves even when this throws at the end of the list.
         */
        fun next(): Token = tokens.getOrNull(index++) ?: throw EvaluableException("Expression expected")

        fun expect(token: Token) {
            if (current() != token) throw EvaluableException("'$token' expected")
            index++
        }
    }

    fun parse(tokens: List<Token>, rawExpression: String): Evaluable {
        if (tokens.isEmpty()) throw EvaluableException("Expression expected")
        val state = State(tokens, rawExpression)
        val result = parseTry(state)
        // Leftover tokens are rejected: for 1 2, the tree for 1 is built, then the remaining 2
        // fails the parse.
        if (state.current() != null) throw EvaluableException("Expression expected")
        return result
    }

    private fun parseTry(state: State): Evaluable {
        val first = parseTernary(state)
        if (state.current() != Token.Operator.Try) return first
        state.next()
        // The right side is parsed as another try, so a !: b !: c groups as a !: (b !: c).
        return Evaluable.Try(Token.Operator.Try, first, parseTry(state), state.rawExpr)
    }

    private fun parseTernary(state: State): Evaluable {
        // The condition is parsed as a binary expression, so a try used as a condition needs
        // brackets. Branches can hold further ternaries: a ? b : c ? d : e puts the second ternary
        // in the else branch.
        val condition = parseBinary(state, 0)
        if (state.current() != Token.Operator.TernaryIf) return condition
        state.next()
        val onTrue = parseTernary(state)
        state.expect(Token.Operator.TernaryElse)
        val onFalse = parseTernary(state)
        return Evaluable.Ternary(Token.Operator.TernaryIf, condition, onTrue, onFalse, state.rawExpr)
    }

    /** The binary levels, lowest precedence first. */
    private val LEVELS: List<(Token) -> Boolean> = listOf(
        { it == Token.Operator.Binary.Logical.Or },
        { it == Token.Operator.Binary.Logical.And },
        { it is Token.Operator.Binary.Equality },
        { it is Token.Operator.Binary.Comparison },
        { it is Token.Operator.Binary.Sum },
        { it is Token.Operator.Binary.Factor },
    )

    /**
     * Each level loops over its own operators and takes operands from the next level, which makes
     * them left-associative. For example, 8 - 3 - 2 builds (8 - 3) - 2, giving 3. Past the last
     * level it parses unary operands.
     */
    private fun parseBinary(state: State, level: Int): Evaluable {
        if (level == LEVELS.size) return parseUnary(state)
        var left = parseBinary(state, level + 1)
        while (true) {
            val token = state.current()
            // Any token outside this level stops the loop and is left for a lower level or the
            // caller.
            if (token !is Token.Operator.Binary || !LEVELS[level](token)) return left
            state.next()
            left = Evaluable.Binary(token, left, parseBinary(state, level + 1), state.rawExpr)
        }
    }

    private fun parseUnary(state: State): Evaluable {
        val token = state.current()
        if (token is Token.Operator.Unary) {
            state.next()
            // Unary operators nest, so !!a becomes Not(Not(a)). Because unary binds tighter than
            // factor, -2 * 3 negates only the 2.
            return Evaluable.Unary(token, parseUnary(state), state.rawExpr)
        }
        return parseMethodCalls(state)
    }

    private fun parseMethodCalls(state: State): Evaluable {
        var receiver = parsePrimary(state)
        while (state.current() == Token.Operator.Dot) {
            state.next()
            val function = state.next() as? Token.Function ?: throw EvaluableException("Method expected after .")
            // The receiver becomes the first argument: a.f(b) builds f(a, b), and a.f().g() builds
            // g(f(a)).
            receiver = Evaluable.FunctionCall(function, listOf(receiver) + parseArguments(state), state.rawExpr)
        }
        return receiver
    }

    private fun parsePrimary(state: State): Evaluable = when (val token = state.next()) {
        is Token.Operand.Literal -> Evaluable.Value(token, state.rawExpr)
        is Token.Operand.Variable -> Evaluable.Variable(token, state.rawExpr)
        is Token.Function -> Evaluable.FunctionCall(token, parseArguments(state), state.rawExpr)
        // A bracketed group starts again at the lowest level and must be followed by a closing
        // bracket.
        Token.Bracket.LeftRound -> parseTry(state).also { state.expect(Token.Bracket.RightRound) }
        Token.StringTemplate.Start -> parseStringTemplate(state)
        else -> throw EvaluableException("Unexpected token: $token")
    }

    private fun parseArguments(state: State): List<Evaluable> {
        state.expect(Token.Bracket.LeftRound)
        val arguments = ArrayList<Evaluable>()
        // An empty argument list is accepted. A comma right before the closing bracket is not,
        // because another expression is then required.
        if (state.current() == Token.Bracket.RightRound) {
            state.next()
            return arguments
        }
        while (true) {
            arguments += parseTry(state)
            when (state.next()) {
                Token.Function.ArgumentDelimiter -> continue
                Token.Bracket.RightRound -> return arguments
                else -> throw EvaluableException("')' expected after function arguments")
            }
        }
    }

    /** Reads the parts of a template up to its end: text pieces and embedded expressions. */
    private fun parseStringTemplate(state: State): Evaluable {
        val parts = ArrayList<Evaluable>()
        while (true) {
            when (val token = state.next()) {
                // Text pieces and embedded expressions are kept in source order, and each embedded
                // expression must end with its end marker.
                Token.StringTemplate.End -> return Evaluable.StringTemplate(parts, state.rawExpr)
                is Token.Operand.Literal.Str -> parts += Evaluable.Value(token, state.rawExpr)
                Token.StringTemplate.StartOfExpression -> {
                    parts += parseTry(state)
                    state.expect(Token.StringTemplate.EndOfExpression)
                }
                else -> throw EvaluableException("Unexpected token in string template: $token")
            }
        }
    }
}
