package com.yandex.auth.browser.api

/** The value of a success, or null for a failure. */
fun <T> PassportApiResult<T>.valueOrNull(): T? = (this as? PassportApiResult.Success<T>)?.value
