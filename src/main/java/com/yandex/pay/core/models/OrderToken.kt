/*
 * Wraps an order token string with equality and hashing by value, so two instances holding the
 * same string count as the same key.
 */
package com.yandex.pay.core.models

public class OrderToken(public val value: String) {
    override fun equals(other: Any?): Boolean {
        return other is OrderToken && value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "OrderToken(value=$value)"
}
