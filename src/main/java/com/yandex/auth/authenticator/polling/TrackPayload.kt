/*
 * Wraps string key-value data that can be read only by key, and from wraps a push message's data
 * map.
 */
package com.yandex.auth.authenticator.polling

import com.yandex.auth.authenticator.push.PushMessage

data class TrackPayload(private val payload: Map<String, String>) {

    /**
     * A missing key gives null.
     */
    operator fun get(key: String) = payload[key]

    companion object {
        fun from(pushMessage: PushMessage) = TrackPayload(pushMessage.data)
    }
}
