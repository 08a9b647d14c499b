package com.yandex.alice.model

/**
 * Names one response of the assistant; toString names the wrapper so logs show more than the bare
 * string.
 */
@JvmInline
value class ResponseId(val stringValue: String) {

    override fun toString(): String = "ResponseId(stringValue=$stringValue)"
}
