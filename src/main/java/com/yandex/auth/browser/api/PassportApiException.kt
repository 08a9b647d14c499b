package com.yandex.auth.browser.api

/** A failure of a passport call; type tells its kind to the callers that sort failures. */
class PassportApiException(cause: Throwable?, val type: Int) : Exception(cause)
