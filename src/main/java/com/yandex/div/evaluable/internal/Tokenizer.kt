package com.yandex.div.evaluable.internal

import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.evaluable.TokenizingException

/** Splits an expression's source into [Token]s. */
object Tokenizer {
    /** The tokenizer's cursor over [source], with the tokens read so far. */
    class TokenizationState(val source: CharArray) {
        var index = 0
            private set
        val tokens = ArrayList<Token>()

        /** The character at the cursor, or '\u0000' past the end. */
        fun currentChar(): Char = charAt(index)

        fun prevChar(): Char = charAt(index - 1)

        fun nextChar(): Char = charAt(index + 1)

        fun forward(steps: Int): Int {
            index += steps
            return index
        }

        private fun charAt(i: Int): Char = if (i in source.indices) source[i] else '\u0000'
    }

    /**
     * Builds the error for an unexpected character, naming the character and the cursor index.
     */
    @JvmStatic
    fun invalidToken(state: Tokenizer.TokenizationState): EvaluableException {
        return EvaluableException("Invalid token '${state.currentChar()}' at position ${state.index}", null)
    }

    /**
     * True when char is a quote that closes a literal. E.g. in it\'s the quote follows one
     * backslash and is not a closer, while in a\\' it follows two and is.
     */
    @JvmStatic
    fun isAtEndOfStringLiteral(char: Char, state: Tokenizer.TokenizationState): Boolean {
        if (char != '\'') return false
        val index = state.index
        val source = state.source
        // Backslashes are counted only while index is inside the source; at or past the end,
        // any quote counts as closing.
        if (index < source.size) {
            // An odd number of preceding backslashes escapes the quote
            var slashesPrevCount = 0
            var i = index - 1
            while (i > 0 && source[i] == '\\') {
                slashesPrevCount++
                i--
            }
            if (slashesPrevCount % 2 == 1) {
                return false
            }
        }
        return true
    }

    /**
     * Decides whether a char continues a number from its neighbours: digits always do, a sign
     * only right after e or E and before a digit, an exponent letter only between a digit and
     * a digit or sign, and a dot only before a digit. E.g. in 1e+5 the e, + and 5 all pass,
     * while the e in 1e fails.
     */
    @JvmStatic
    fun isDecimal(currentChar: Char, prevChar: Char, nextChar: Char): Boolean = when {
        currentChar.isDigit() -> true
        currentChar == '+' || currentChar == '-' -> (prevChar == 'e' || prevChar == 'E') && nextChar.isDigit()
        currentChar == 'E' || currentChar == 'e' ->
            prevChar.isDigit() && (nextChar.isDigit() || nextChar == '+' || nextChar == '-')
        currentChar == '.' -> nextChar.isDigit()
        else -> false
    }

    /**
     * True when the last token ends an operand, either a value or a right bracket, so a
     * following + or - is binary. E.g. after Num(2) or ) this is true, and after ( or on an
     * empty list it is false.
     */
    @JvmStatic
    fun isOperator(tokens: ArrayList<Token>): Boolean {
        return tokens.isNotEmpty() &&
            tokens.last() !is Token.Operator.Unary &&
            (tokens.last() is Token.Operand || tokens.last() is Token.Bracket.RightRound)
    }

    /**
     * Treats @{ as the start of an expression unless the @ directly follows a backslash, so
     * \@{ stays plain text.
     */
    @JvmStatic
    fun isStartOfExpression(char: Char, state: Tokenizer.TokenizationState): Boolean {
        return char == '@' && state.prevChar() != '\\' && state.nextChar() == '{'
    }

    /**
     * A sign is unary when it cannot be binary and the token before it is not already unary.
     * E.g. at the start, after ( or after *, a - is unary, but a second - right after a unary
     * minus is neither, and the caller throws.
     */
    @JvmStatic
    fun isUnaryOperator(tokens: ArrayList<Token>): Boolean {
        return !isOperator(tokens) && tokens.lastOrNull() !is Token.Operator.Unary
    }

    /**
     * Consumes plain text from the cursor until end of input, an unescaped @{, or, inside a
     * literal, the closing quote. The slice goes through LiteralsEscaper.process, and an empty
     * result becomes null so callers test for text with a null check.
     */
    @JvmStatic
    fun processString(state: Tokenizer.TokenizationState, isWithinStringLiteral: Boolean): String? {
        val startIndex = state.index
        while (state.currentChar() != '\u0000' &&
            !isStartOfExpression(state.currentChar(), state) &&
            (!isWithinStringLiteral || !isAtEndOfStringLiteral(state.currentChar(), state))
        ) {
            state.forward(1)
        }
        val endIndex = state.index
        val value = LiteralsEscaper.process(state.source.concatToString(startIndex, endIndex))
        if (value.isNotEmpty()) {
            return value
        }
        return null
    }

    /**
     * Tokenizes one run of text with embedded @{...} expressions and appends the tokens to
     * acc. Text alone becomes one Str literal, text mixed with expressions is wrapped as
     * StringTemplate.Start, the pieces and End, and at top level a lone expression adds its
     * tokens directly. A quote inside an expression recurses with isWithinStringLiteral true,
     * and that call consumes both quotes.
     */
    @JvmStatic
    fun processStringTemplate(
        state: Tokenizer.TokenizationState,
        acc: MutableList<Token>,
        isWithinStringLiteral: Boolean,
    ) {
        val source = state.source
        if (isWithinStringLiteral) {
            state.forward(1) // skip opening '
        }
        val stringTemplateTokens = ArrayList<Token>()
        // Leading text, up to the first expression, end of input or the closing quote.
        val string = processString(state, isWithinStringLiteral)

        // End of input: inside a literal the closing quote is missing, which is an error; at
        // top level any text becomes a single Str token.
        if (state.currentChar() == '\u0000') {
            if (isWithinStringLiteral) {
                throw TokenizingException("''' expected at end of string literal at ${state.index}", null)
            }
            if (string != null) {
                acc += Token.Operand.Literal.Str(string)
            }
            return
        }

        // A literal with no expression ends here, and '' still yields an empty Str, because a
        // literal always produces a token, unlike top-level text.
        if (isAtEndOfStringLiteral(state.currentChar(), state)) {
            acc += Token.Operand.Literal.Str(string ?: "")
            state.forward(1) // skip closing '
            return
        }

        // Text before the first @{ opens the template now, so it comes before the expression.
        // E.g. Hi @{x} yields Start, Str with the text before @, StartOfExpression,
        // Variable(x), EndOfExpression, End.
        if (string != null && isStartOfExpression(state.currentChar(), state)) {
            stringTemplateTokens += Token.StringTemplate.Start
            stringTemplateTokens += Token.Operand.Literal.Str(string)
        }

        // One pass per expression; the text between consecutive expressions is added after
        // each closing brace.
        while (isStartOfExpression(state.currentChar(), state)) {
            val expressionTokens = ArrayList<Token>()
            if (isStartOfExpression(state.currentChar(), state)) {
                state.forward(2) // skip '@{'
                // Reads tokens until the closing brace; running out of input leaves the loop,
                // and that is reported below.
                while (state.currentChar() != '\u0000' && state.currentChar() != '}') {
                    when (state.currentChar()) {
                        '!' -> when {
                            // ! forms != or the try operator !:, and otherwise logical not,
                            // but only in unary position; anything else throws.
                            state.nextChar() == '=' -> {
                                expressionTokens += Token.Operator.Binary.Equality.NotEqual
                                state.forward(2)
                            }

                            state.nextChar() == ':' -> {
                                expressionTokens += Token.Operator.Try
                                state.forward(2)
                            }

                            isUnaryOperator(expressionTokens) -> {
                                expressionTokens += Token.Operator.Unary.Not
                                state.forward(1)
                            }

                            else -> throw invalidToken(state)
                        }

                        '/' -> {
                            expressionTokens += Token.Operator.Binary.Factor.Division
                            state.forward(1)
                        }

                        ':' -> {
                            expressionTokens += Token.Operator.TernaryElse
                            state.forward(1)
                        }

                        '|' -> {
                            // A single | or & is not an operator, so a lone one throws instead
                            // of being read as a bitwise operator.
                            if (state.nextChar() != '|') throw invalidToken(state)
                            expressionTokens += Token.Operator.Binary.Logical.Or
                            state.forward(2)
                        }

                        '%' -> {
                            expressionTokens += Token.Operator.Binary.Factor.Modulo
                            state.forward(1)
                        }

                        '&' -> {
                            if (state.nextChar() != '&') throw invalidToken(state)
                            expressionTokens += Token.Operator.Binary.Logical.And
                            state.forward(2)
                        }

                        '\'' -> processStringTemplate(state, expressionTokens, true)

                        '(' -> {
                            expressionTokens += Token.Bracket.LeftRound
                            state.forward(1)
                        }

                        ')' -> {
                            expressionTokens += Token.Bracket.RightRound
                            state.forward(1)
                        }

                        '*' -> {
                            expressionTokens += Token.Operator.Binary.Factor.Multiplication
                            state.forward(1)
                        }

                        '+' -> {
                            // Unary is tested first. After an operand or ) the sign is binary,
                            // and at the start or after an operator it is unary; otherwise it
                            // throws.
                            val operator = when {
                                isUnaryOperator(expressionTokens) -> Token.Operator.Unary.Plus
                                isOperator(expressionTokens) -> Token.Operator.Binary.Sum.Plus
                                else -> throw invalidToken(state)
                            }
                            expressionTokens += operator
                            state.forward(1)
                        }

                        ',' -> {
                            expressionTokens += Token.Function.ArgumentDelimiter
                            state.forward(1)
                        }

                        '-' -> {
                            val operator = when {
                                isUnaryOperator(expressionTokens) -> Token.Operator.Unary.Minus
                                isOperator(expressionTokens) -> Token.Operator.Binary.Sum.Minus
                                else -> throw invalidToken(state)
                            }
                            expressionTokens += operator
                            state.forward(1)
                        }

                        '<' -> {
                            // When = follows, it is consumed together with < or > as one
                            // two-character comparison.
                            if (state.nextChar() == '=') {
                                expressionTokens += Token.Operator.Binary.Comparison.LessOrEqual
                                state.forward(2)
                            } else {
                                expressionTokens += Token.Operator.Binary.Comparison.Less
                                state.forward(1)
                            }
                        }

                        '=' -> {
                            // A single = is not accepted; only == forms a token.
                            if (state.nextChar() != '=') throw invalidToken(state)
                            expressionTokens += Token.Operator.Binary.Equality.Equal
                            state.forward(2)
                        }

                        '>' -> {
                            if (state.nextChar() == '=') {
                                expressionTokens += Token.Operator.Binary.Comparison.GreaterOrEqual
                                state.forward(2)
                            } else {
                                expressionTokens += Token.Operator.Binary.Comparison.Greater
                                state.forward(1)
                            }
                        }

                        '?' -> {
                            expressionTokens += Token.Operator.TernaryIf
                            state.forward(1)
                        }

                        else -> {
                            val current = state.currentChar()
                            // Whitespace between tokens is skipped and produces no token.
                            if (current == ' ' || current == '\t' || current == '\r' || current == '\n') {
                                state.forward(1)
                                continue
                            }

                            // Number
                            if (isDecimal(state.currentChar(), state.prevChar(), state.nextChar())) {
                                val startIndex = state.index
                                val isNegative = expressionTokens.lastOrNull() is Token.Operator.Unary.Minus
                                if (isNegative) expressionTokens.removeLastOrNull()

                                // The first character is already known to be numeric, so
                                // do-while steps past it before reading more digits.
                                do {
                                    state.forward(1)
                                } while (state.currentChar().isDigit())

                                // Integer case: the literal did not start with a dot, and no
                                // dot or exponent follows the digits. E.g. 42 becomes
                                // Num(42L), and a value outside the Long range fails
                                // toLongOrNull and throws.
                                if (source.getOrElse(startIndex) { '\u0000' } != '.' &&
                                    !isDecimal(state.currentChar(), state.prevChar(), state.nextChar())
                                ) {
                                    val endIndex = state.index
                                    val literal = if (isNegative) {
                                        "-" + source.concatToString(startIndex, endIndex)
                                    } else {
                                        source.concatToString(startIndex, endIndex)
                                    }
                                    val value = literal.toLongOrNull()
                                        ?: throw EvaluableException("Value $literal can't be converted to Integer type.", null)
                                    expressionTokens += Token.Operand.Literal.Num(value)
                                    continue
                                }

                                // Decimal case: keeps consuming while isDecimal accepts the
                                // character, then parses a Double. E.g. 1.5e3 gives 1500.0 and
                                // .5 gives 0.5.
                                while (isDecimal(state.currentChar(), state.prevChar(), state.nextChar())) {
                                    state.forward(1)
                                }
                                val endIndex = state.index
                                val literal = if (isNegative) {
                                    "-" + source.concatToString(startIndex, endIndex)
                                } else {
                                    source.concatToString(startIndex, endIndex)
                                }
                                val value = literal.toDoubleOrNull()
                                    ?: throw EvaluableException("Value $literal can't be converted to Number type.", null)
                                expressionTokens += Token.Operand.Literal.Num(value)
                                continue
                            }

                            // Variable|Function
                            val first = state.currentChar()
                            // An identifier starts with a letter or underscore and may hold
                            // dot-separated parts; functionDotIndex records where the part
                            // after the last dot begins.
                            if (first in 'a'..'z' || first in 'A'..'Z' || first == '_') {
                                val startIndex = state.index
                                var functionDotIndex: Int? = null

                                do {
                                    val partStartIndex = state.index
                                    while (true) {
                                        val c = state.currentChar()
                                        if (!(c in 'a'..'z' || c in 'A'..'Z' || c == '_' || c in '0'..'9')) break
                                        state.forward(1)
                                    }

                                    if (state.currentChar() == '.') {
                                        val afterDotIndex = state.index + 1
                                        functionDotIndex = afterDotIndex
                                        state.forward(1)
                                        // afterDotIndex minus partStartIndex is the part's
                                        // length plus one, so 1 means a dot with no name
                                        // before it; e.g. a..b throws here.
                                        if (afterDotIndex - partStartIndex <= 1) {
                                            throw EvaluableException("Unexpected token: .", null)
                                        }
                                    }

                                    // Keeps going while another name character follows or the
                                    // cursor sits on a further dot.
                                    val next = state.currentChar()
                                } while (next in 'a'..'z' || next in 'A'..'Z' || next == '_' || next in '0'..'9' ||
                                    state.currentChar() == '.'
                                )

                                var endIndex = state.index
                                // Whitespace before ( is skipped so fn (x) still reads as a
                                // call, while endIndex stays at the end of the name.
                                while (true) {
                                    val c = state.currentChar()
                                    if (!(c == ' ' || c == '\t' || c == '\r' || c == '\n')) break
                                    state.forward(1)
                                }

                                var functionToken: Token.Function? = null
                                // Without a dot, e.g. max(, only a Function token is added.
                                // With one, e.g. obj.len(, the part after the last dot names
                                // the function and endIndex moves back to that dot, giving
                                // Variable(obj), Dot, Function(len).
                                if (state.currentChar() == '(') {
                                    functionToken = Token.Function(
                                        source.concatToString(functionDotIndex ?: startIndex, endIndex)
                                    )
                                    if (functionDotIndex == null) {
                                        expressionTokens += functionToken
                                        continue
                                    }
                                    endIndex = functionDotIndex - 1
                                }

                                val variableName = source.concatToString(startIndex, endIndex)
                                // true and false become Bool literals rather than variables,
                                // including when they are the receiver of a method call.
                                val booleanToken = when (variableName) {
                                    "true" -> Token.Operand.Literal.Bool(true)
                                    "false" -> Token.Operand.Literal.Bool(false)
                                    else -> null
                                }
                                if (booleanToken == null) {
                                    // A name ending in a dot, such as a., throws instead of
                                    // becoming a variable.
                                    if (source.getOrElse(endIndex - 1) { '\u0000' } == '.') {
                                        throw EvaluableException("Unexpected token: .", null)
                                    }
                                    expressionTokens += Token.Operand.Variable(variableName)
                                } else {
                                    expressionTokens += booleanToken
                                }

                                if (functionToken != null) {
                                    expressionTokens += Token.Operator.Dot
                                    expressionTokens += functionToken
                                }
                                continue
                            }

                            // Any other character must be a standalone dot, e.g. between ) and
                            // a method call, which becomes a Dot operator; everything else
                            // throws invalidToken.
                            if (state.currentChar() != '.') {
                                throw invalidToken(state)
                            }
                            state.forward(1)
                            expressionTokens += Token.Operator.Dot
                        }
                    }
                }

                // The inner loop stopped at end of input, so the closing brace is missing.
                if (state.currentChar() != '}') {
                    throw TokenizingException("'}' expected at end of expression at ${state.index}", null)
                }

                state.forward(1) // skip closing }
            }

            // Text after this expression, up to the next @{, end of input or the closing
            // quote.
            val nextString = processString(state, isWithinStringLiteral)
            // A top-level lone expression has no text before or after it and no further @{, so
            // its tokens go straight into acc; e.g. @{a + 1} yields Variable(a), Binary.Plus,
            // Num(1).
            if (!isWithinStringLiteral && stringTemplateTokens.isEmpty() && nextString == null &&
                !isStartOfExpression(state.currentChar(), state)
            ) {
                acc += expressionTokens
                return
            }
            // Start is added only now when the template began with an expression instead of
            // text.
            if (stringTemplateTokens.isEmpty()) {
                stringTemplateTokens += Token.StringTemplate.Start
            }
            stringTemplateTokens += Token.StringTemplate.StartOfExpression
            stringTemplateTokens += expressionTokens
            stringTemplateTokens += Token.StringTemplate.EndOfExpression

            if (nextString != null) {
                stringTemplateTokens += Token.Operand.Literal.Str(nextString)
            }
        }

        // After the last expression a literal must sit on its closing quote; anything else,
        // end of input included, throws.
        if (isWithinStringLiteral && !isAtEndOfStringLiteral(state.currentChar(), state)) {
            throw TokenizingException("''' expected at end of string literal at ${state.index}", null)
        }

        // End is appended only when a template was opened, so plain expressions never get a
        // stray End.
        if (stringTemplateTokens.isNotEmpty()) {
            acc += stringTemplateTokens
            acc += Token.StringTemplate.End
        }

        if (isWithinStringLiteral) {
            state.forward(1) // skip closing '
        }
    }

    /**
     * Entry point of the tokenizer: one TokenizationState wraps the source characters,
     * processStringTemplate fills its token list at top level, and that same list is returned.
     */
    @JvmStatic
    fun tokenize(source: String): MutableList<Token> {
        val sourceCharArray = source.toCharArray()
        val state = Tokenizer.TokenizationState(sourceCharArray)
        val tokens = state.tokens
        try {
            processStringTemplate(state, tokens, false)
            return tokens
        } catch (e: EvaluableException) {
            // Structural errors, a missing } or quote, are rewrapped with the full source
            // text. Other EvaluableExceptions, such as bad numbers or unexpected characters,
            // propagate unchanged.
            if (e is TokenizingException) {
                throw EvaluableException("Error tokenizing '${String(sourceCharArray)}'.", e)
            }
            throw e
        }
    }
}
