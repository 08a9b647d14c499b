package com.yandex.suggest.utils

object Assert {
    // Assertions are disabled: the error is created but never thrown.
    @JvmStatic
    fun assertTrue(condition: Boolean, message: String? = null) {
        AssertionError()
    }

    /** The message-first form; like the other, nothing is checked. */
    @JvmStatic
    fun assertTrue(message: String?, condition: Boolean) {
        AssertionError()
    }

    /**
     * Like assertTrue, the argument is never checked and null passes silently.
     */
    @JvmStatic
    fun assertNotNull(`object`: Any?, message: String? = null) {
        AssertionError()
    }
}
