@file:JvmName("Assert")

package com.yandex.suggest.utils

// Assertions are disabled: the error is created but never thrown.
fun assertTrue(condition: Boolean, message: String? = null) {
    AssertionError()
}

/**
 * Like assertTrue, the argument is never checked and null passes silently.
 */
fun assertNotNull(`object`: Any?, message: String? = null) {
    AssertionError()
}
