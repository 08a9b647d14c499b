package com.yandex.div.evaluable

/** Gives the value stored under a name, or null when none is stored. */
fun interface StoredValueProvider {
    fun get(name: String): Any?
}
