package com.yandex.div.internal.parser

/** Whether a read value may be taken. */
fun interface ValueValidator<in T> {
    fun isValid(value: T): Boolean
}

/** Whether a read list may be taken. */
fun interface ListValidator<in T> {
    fun isValid(list: List<T>): Boolean
}

/** The type that a field must have, and the value it takes when missing. */
interface TypeHelper<T> {
    val typeDefault: T

    fun isTypeValid(value: Any): Boolean
}

private fun <T> typeHelper(default: T, check: (Any) -> Boolean) = object : TypeHelper<T> {
    override val typeDefault = default
    override fun isTypeValid(value: Any) = check(value)
}

@JvmField val TYPE_HELPER_BOOLEAN: TypeHelper<Boolean> = typeHelper(false) { it is Boolean }
@JvmField val TYPE_HELPER_INT: TypeHelper<Long> = typeHelper(0L) { it is Long }
@JvmField val TYPE_HELPER_DOUBLE: TypeHelper<Double> = typeHelper(0.0) { it is Double }
@JvmField val TYPE_HELPER_COLOR: TypeHelper<Int> = typeHelper(0) { it is Int }
@JvmField val TYPE_HELPER_STRING: TypeHelper<String> = typeHelper("") { it is String }
