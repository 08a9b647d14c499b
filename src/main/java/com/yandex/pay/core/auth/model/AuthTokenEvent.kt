package com.yandex.pay.core.auth.model

/** A change of the saved auth token: [`AuthTokenEvent$SavedToken`] when one is saved, [ClearedToken] on logout. */
interface AuthTokenEvent {
    data object ClearedToken : AuthTokenEvent
}
