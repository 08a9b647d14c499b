package com.yandex.experiments.filter.parser

import android.text.TextUtils
import java.io.IOException
import java.io.StreamTokenizer

/** Reads the words of an experiment filter from [tokenizer], joining "not in" into one word. */
class FilterWordReader(private val tokenizer: StreamTokenizer) {

    @Throws(IOException::class)
    fun getNextWord(): String {
        val builder = StringBuilder()
        while (tokenizer.nextToken() != StreamTokenizer.TT_EOF) {
            var word: String? = null
            when (tokenizer.ttype) {
                StreamTokenizer.TT_WORD -> {
                    val value = tokenizer.sval
                    if ("not" == value) {
                        // Spaces after "not" are skipped. If the next word is another "not", both
                        // are consumed and nothing is emitted, so a double negation vanishes.
                        do {
                            tokenizer.nextToken()
                        } while (tokenizer.ttype == ' '.code)
                        // A second "not" cancels the first one
                        if (tokenizer.ttype != StreamTokenizer.TT_WORD || "not" != tokenizer.sval) {
                            // pushBack then nextToken reads the same token again only to look at
                            // its sval. The second pushBack leaves that token for the next turn of
                            // the loop.
                            tokenizer.pushBack()
                            tokenizer.nextToken()
                            val next = tokenizer.sval
                            tokenizer.pushBack()
                            // "not" before "in" stays in the gathered text, so the caller gets it
                            // as one word. Any other "not" becomes the "!" token.
                            if (!TextUtils.isEmpty(next) && next == "in") {
                                builder.append("not ")
                            } else {
                                word = "!"
                            }
                        }
                    } else {
                        val current = builder.toString().trim { it <= ' ' }
                        if (FilterParser.OPERATIONS.contains(value) && !TextUtils.isEmpty(current)) {
                            tokenizer.pushBack()
                            word = current
                        } else if (FilterParser.OPERATIONS.contains(value) && TextUtils.isEmpty(current)) {
                            word = value
                        } else {
                            builder.append(value)
                        }
                    }
                }
                // nval is a double and only its integer part is appended, so 3.7 becomes "3".
                StreamTokenizer.TT_NUMBER -> builder.append(tokenizer.nval.toInt())
                '!'.code -> {
                    // Spaces after '!' are skipped. A second '!' is consumed with the first, so
                    // "!!" emits nothing.
                    do {
                        tokenizer.nextToken()
                    } while (tokenizer.ttype == ' '.code)
                    // "!!" cancels out, "!=" stays part of the word
                    if (tokenizer.ttype != '!'.code) {
                        tokenizer.pushBack()
                        tokenizer.nextToken()
                        val next = tokenizer.ttype.toChar()
                        tokenizer.pushBack()
                        // For "!=" the '!' joins the gathered text. The '=' then comes through the
                        // default branch on the next turn.
                        if (next != '=') {
                            word = "!"
                        } else {
                            builder.append('!')
                        }
                    }
                }
                else -> {
                    val symbol = tokenizer.ttype.toChar().toString()
                    if (FilterParser.OPERATIONS.contains(symbol)) {
                        word = builder.toString().trim { it <= ' ' }
                        if (TextUtils.isEmpty(word)) {
                            word = symbol
                        } else {
                            tokenizer.pushBack()
                        }
                    } else {
                        builder.append(symbol)
                    }
                }
            }
            // A blank result does not end the call. The loop goes on reading.
            if (!TextUtils.isEmpty(word)) {
                return word!!
            }
        }
        return builder.toString().trim { it <= ' ' }
    }
}
