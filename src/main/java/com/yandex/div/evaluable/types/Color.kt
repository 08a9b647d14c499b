package com.yandex.div.evaluable.types

/** A colour value of an expression, as an ARGB int. */
@JvmInline
value class Color(val value: Int) {
    override fun toString(): String = "#" + Integer.toHexString(value).padStart(8, '0').uppercase()
}
