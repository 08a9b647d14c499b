/*
 * Wraps a string map, giving nullable lookup by key and a conversion to the polling TrackPayload.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.auth.authenticator.polling.TrackPayload

class PassportTrackPayload(private val payload: Map<String, String>) {

    operator fun get(key: String): String? = payload[key]

    /**
     * A getter, so every read builds a new TrackPayload from the same map.
     */
    internal val xTrackPayload: TrackPayload get() = TrackPayload(payload)
}
