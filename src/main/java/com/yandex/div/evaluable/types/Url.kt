package com.yandex.div.evaluable.types

/** A URL value of an expression. */
@JvmInline
value class Url(val value: String) {
    override fun toString(): String = value
}
