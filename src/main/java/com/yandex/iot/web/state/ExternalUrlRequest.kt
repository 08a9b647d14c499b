/*
 * An external URL request is either empty or pending with a URL.
 */
package com.yandex.iot.web.state

sealed interface ExternalUrlRequest {

    object Empty : ExternalUrlRequest

    data class Pending(val url: String) : ExternalUrlRequest
}
