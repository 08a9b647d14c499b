package com.yandex.auth.authenticator.push

import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Uid

interface IAuthorizationRequestRegistrar {

    /**
     * Chooses the duplicate check in register: PUSH checks presence, POLLING checks that it is the
     * uid's only request.
     */
    enum class Source {
        PUSH,
        POLLING,
    }

    /**
     * Adds a new authorization request
     * @param request Request to add
     * @return Request after a successful add or null if request didn't apply for any reason
     */
    suspend fun register(
        request: AuthorizationRequest,
        source: Source
    ): AuthorizationRequest?

    /**
     * Deletes the authorization requests of a uid
     * @param uid The uid whose requests to remove
     */
    suspend fun unregister(uid: Uid)
}
