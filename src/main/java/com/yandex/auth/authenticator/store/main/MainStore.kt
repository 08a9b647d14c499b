package com.yandex.auth.authenticator.store.main

import com.arkivanov.mvikotlin.core.store.Store
import com.yandex.auth.authenticator.store.main.intents.MainIntent

/**
 * Besides its state, the store publishes one-off labels (the MainLabel kinds), read by type.
 */
interface MainStore : Store<MainIntent, MainState, Any>
