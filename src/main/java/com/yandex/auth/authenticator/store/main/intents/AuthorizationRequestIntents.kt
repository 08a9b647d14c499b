/*
 * Intents for loading, storing, deleting and rejecting authorization requests, where deletion can
 * name a whole request or only its uid.
 */
package com.yandex.auth.authenticator.store.main.intents

import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Uid

internal object AuthorizationRequestIntents {

    object LoadAuthorizationRequests : MainIntent

    class StoreAuthorizationRequest(
        val authorizationRequest: AuthorizationRequest,
        val source: Source
    ) : MainIntent {
        /**
         * Records whether the stored request arrived by push or by polling.
         */
        enum class Source {
            PUSH,
            POLLING
        }
    }

    class DeleteAuthorizationRequest(val authorizationRequest: AuthorizationRequest) : MainIntent

    class DeleteAuthorizationRequestByUid(val uid: Uid) : MainIntent

    class NotMe(val authorizationRequest: AuthorizationRequest) : MainIntent
}
