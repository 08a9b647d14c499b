package com.yandex.chatlist

/** The assertions of UtilsKt, for Kotlin callers that import them by name. */
fun assertNotNull(value: Any?, message: String?) = UtilsKt.assertNotNull(value, message)

fun assertTrue(message: String?, condition: Boolean) = UtilsKt.assertTrue(message, condition)
