/*
 * Pairs an HTTP code, -1 when absent, with an optional failure.
 */
package com.yandex.browser.rtm.net

data class Response(val httpCode: Int = -1, val error: Throwable? = null)
