/*
 * Holds one intent with no payload, the singleton LoadServices.
 */
package com.yandex.auth.authenticator.store.main.intents

internal object ServiceIntents {
    object LoadServices : MainIntent
}
