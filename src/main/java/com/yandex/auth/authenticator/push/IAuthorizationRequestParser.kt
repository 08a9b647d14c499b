package com.yandex.auth.authenticator.push

import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.polling.PollingType
import com.yandex.auth.authenticator.polling.TrackPayload

/**
 * Turns a track payload of a given polling type into an authorization request, with null meaning
 * no request was produced.
 */
interface IAuthorizationRequestParser {

    /**
     * Parses data received by push messaging
     */
    fun parse(payload: TrackPayload, type: PollingType): AuthorizationRequest?
}
