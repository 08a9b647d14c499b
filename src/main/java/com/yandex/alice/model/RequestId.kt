/*
 * Wraps a request identifier string as an inline value with labelled toString.
 */
package com.yandex.alice.model

@JvmInline
value class RequestId(val stringValue: String) {

    override fun toString(): String = "RequestId(stringValue=$stringValue)"
}
