/*
 * URL data is either an open Authorization subclass or a plain URL carrying a reason.
 */
package com.yandex.iot.web.state

sealed interface UrlData {

    val commonUrl: String

    abstract class Authorization : UrlData

    data class Plain(
        override val commonUrl: String,
        val reason: String
    ) : UrlData
}
