/*
 * Pairs a nullable completion text with its probability, kept from code shrinking.
 */
package ru.yandex.androidkeyboard.llama

import androidx.annotation.Keep

@Keep
data class CompletionResult(val text: String?, val prob: Float) {
    override fun toString(): String = super.toString()
}
