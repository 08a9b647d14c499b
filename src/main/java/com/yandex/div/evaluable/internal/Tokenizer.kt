package com.yandex.div.evaluable.internal

import androidx.tracing.TraceApp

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

    fun tokenize(input: String): List<Token> = TraceApp.tokenize(input)
}
