/*
 * Singleton lifecycle intents with no payload: started, resumed and paused.
 */
package com.yandex.auth.authenticator.store.main.intents

internal object ApplicationIntents {
    object Started : MainIntent
    object Resumed : MainIntent
    object Paused : MainIntent
}
