/*
 * Exception that carries an error code, a message and an optional ad unit id.
 */
package com.yandex.browser.ads

data class AdRequestException(
    val code: Int,
    override val message: String,
    val adUnitId: String?,
) : Exception()
